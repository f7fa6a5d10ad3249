package com.hp.apothicattributescategories.client;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * A category entry.
 * <p>
 * Matching priority: exact attribute id > namespace > keywords > "other".
 */
public record CategoryDefinition(
        String id,
        String name,
        String icon,
        String iconTexture,
        List<String> attributes,
        List<String> namespaces,
        List<String> keywords
) {
    public static final String ID_ALL = "all";
    public static final String ID_OTHER = "other";

    /**
     * Resolve a display component; supports "lang:&lt;key&gt;" to pull translations straight
     * from the language resources.
     */
    public Component displayName() {
        // For example, "lang:foo.bar" becomes a translatable "foo.bar" rather than literal text.
        if (this.name != null && this.name.startsWith("lang:")) {
            return Component.translatable(this.name.substring("lang:".length()));
        }
        if (this.name != null && !this.name.isBlank()) {
            return Component.literal(this.name);
        }
        // With no name, the key is derived from the id, e.g. id "combat" gives
        // "apothic_attributes_categories.category.combat".
        return Component.translatable("apothic_attributes_categories.category." + this.id);
    }

    /**
     * The explicit texture spec, or empty when the category has none configured.
     */
    public String resolvedTextureSpec() {
        // iconTexture wins over icon. An icon counts as a texture only if it looks like a file or
        // path, e.g. "file:a.png" or "x/y"; "minecraft:shield" yields "".
        if (this.iconTexture != null && !this.iconTexture.isBlank()) {
            return this.iconTexture.trim();
        }
        if (this.icon != null) {
            String trimmed = this.icon.trim();
            if (trimmed.startsWith("file:") || trimmed.endsWith(".png") || trimmed.contains("/")) {
                return trimmed;
            }
        }

        return "";
    }

    public ItemStack createIconStack() {
        // If the icon is a texture path rather than an item id, show a default item stack.
        if (this.icon != null && !this.icon.isBlank()) {
            String trimmed = this.icon.trim();
            // These are the same path tests as resolvedTextureSpec, so a path-like icon never
            // becomes an item.
            if (!trimmed.startsWith("file:") && !trimmed.endsWith(".png") && !trimmed.contains("/")) {
                ResourceLocation loc = ResourceLocation.tryParse(trimmed);
                // An unparseable id, an unregistered id or AIR all fall through to the book.
                if (loc != null && BuiltInRegistries.ITEM.containsKey(loc)) {
                    Item item = BuiltInRegistries.ITEM.get(loc);
                    if (item != Items.AIR) {
                        return new ItemStack(item);
                    }
                }
            }
        }
        return new ItemStack(Items.BOOK);
    }

    /**
     * "all" and "other" are skipped during classification, so matching rules never assign an
     * attribute to them.
     */
    public boolean isSpecial() {
        return ID_ALL.equals(this.id) || ID_OTHER.equals(this.id);
    }
}
