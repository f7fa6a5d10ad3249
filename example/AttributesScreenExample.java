import com.hp.apothicattributescategories.ApothicAttributesCategories;
import com.hp.apothicattributescategories.client.CategoryDefinition;
import com.hp.apothicattributescategories.client.CategoryRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;

/**
 * Plays the game's part, in the working directory as the game folder: registers the attribute ids
 * given as arguments, starts the mod as the loader does, then lists the categories and classifies
 * the attributes as the attributes screen does.
 */
public final class AttributesScreenExample {

    public static void main(String[] args) {
        List<Attribute> attributes = new ArrayList<>();
        for (String arg : args) {
            ResourceLocation id = ResourceLocation.tryParse(arg);
            if (id == null) {
                throw new IllegalArgumentException("Not an attribute id: " + arg);
            }
            attributes.add(Registry.register(BuiltInRegistries.ATTRIBUTE, id, new Attribute()));
        }

        new ApothicAttributesCategories(BusBuilder.builder().build(), new ModContainer());

        for (CategoryDefinition def : CategoryRegistry.getCategories()) {
            ResourceLocation texture = CategoryRegistry.getIconTexture(def);
            System.out.printf("category %s: name %s, icon %s, texture %s%n", def.id(), def.displayName().getString(),
                    BuiltInRegistries.ITEM.getKey(CategoryRegistry.getIcon(def).getItem()),
                    texture == null ? "none" : texture);
        }
        for (int i = 0; i < args.length; i++) {
            System.out.println(args[i] + " -> " + CategoryRegistry.resolveCategory(attributes.get(i)));
        }
    }
}
