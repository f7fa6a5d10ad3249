package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Stand-in for the game's built-in registries. Items default to air; attributes have no default.
 */
public final class BuiltInRegistries {

    public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.fromNamespaceAndPath("minecraft", "air"));
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(null);

    static {
        // As the game does at start-up, the vanilla items are registered with the registry.
        Object bootstrap = Items.AIR;
    }

    private BuiltInRegistries() {
    }
}
