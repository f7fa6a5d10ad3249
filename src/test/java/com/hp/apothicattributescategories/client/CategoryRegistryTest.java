/*
 * Runs CategoryRegistry against the config file and icon folders under the working directory,
 * using TestGame's helpers. Each test writes the config it needs, then checks the loaded
 * categories, how attributes are sorted into them, their icon items and their icon textures. In
 * every loaded list the tests expect an "all" entry first and "other" last, with the file's
 * categories between them. Textures are checked in the one texture manager that every test shares.
 */
package com.hp.apothicattributescategories.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class CategoryRegistryTest {

    /**
     * The stub client has a single instance with a single texture manager, so a texture loaded in
     * one test stays visible in the others.
     */
    private static final TextureManager TEXTURES = Minecraft.getInstance().getTextureManager();

    @Test
    void unusableFileGivesTheDefaultsAndAnUnparsedOneIsReadAgainUntilItParses() throws IOException {
        // These are three unusable files: parsed but with no categories, parsed with no categories
        // key, and JSON that does not parse. Each must give the default ids.
        for (String unusable : List.of("{\"categories\": []}", "{}", "{\"categories\": [")) {
            TestGame.writeConfig(unusable);
            assertEquals(TestGame.DEFAULT_IDS, TestGame.ids(CategoryRegistry.getCategories()), unusable);
        }
        // Mended in place under the unparsed file's modified time: read all the same.
        FileTime unparsed = Files.getLastModifiedTime(TestGame.CONFIG_FILE);
        // The old time is set back only after writing, because writeString itself stamps the
        // current time.
        Files.writeString(TestGame.CONFIG_FILE, config("{\"id\": \"mended\"}"));
        Files.setLastModifiedTime(TestGame.CONFIG_FILE, unparsed);
        assertEquals(List.of("all", "mended", "other"), TestGame.ids(CategoryRegistry.getCategories()));
    }

    @Test
    void editedFileIsReadAgainWithItsCachesClearedAndLoadedTexturesReleased() throws IOException {
        // The PNG sits in the icons folder, and the config names it with the file: prefix.
        TestGame.writePng(TestGame.ICONS_DIR.resolve("hot.png"));
        Attribute heat = attribute("mymod:heat");
        TestGame.writeConfig(config(
                "{\"id\": \"hot\", \"icon\": \"minecraft:shield\", \"iconTexture\": \"file:hot.png\", \"keywords\": [\"heat\"]}"));
        // Index 1 is the file's first category, because the "all" entry comes before it.
        CategoryDefinition before = CategoryRegistry.getCategories().get(1);
        assertEquals("hot", CategoryRegistry.resolveCategory(heat));
        assertSame(Items.SHIELD, CategoryRegistry.getIcon(before).getItem());
        ResourceLocation texture = CategoryRegistry.getIconTexture(before);
        // Resolving a file: texture loads it into the texture manager under the id that is
        // returned.
        assertNotNull(TEXTURES.getTexture(texture));

        TestGame.writeConfig(config(
                "{\"id\": \"hot\", \"icon\": \"minecraft:compass\", \"iconTexture\": \"file:hot.png\", \"keywords\": [\"fire\"]}"));
        // Reading the edited file gives a new definition, and the old one is kept to check what
        // happened to its texture.
        CategoryDefinition after = CategoryRegistry.getCategories().get(1);

        // The keyword is now "fire", so mymod:heat matches nothing and falls to "other". The
        // earlier "hot" result must therefore have been dropped.
        assertEquals("other", CategoryRegistry.resolveCategory(heat));
        assertSame(Items.COMPASS, CategoryRegistry.getIcon(after).getItem());
        // The old texture id has been released from the manager, and the reloaded texture is
        // expected under a new id.
        assertNull(TEXTURES.getTexture(texture));
        assertNotEquals(texture, CategoryRegistry.getIconTexture(after));
    }

    @Test
    void attributeMatchesExactIdThenNamespaceThenPathKeywordInCategoryOrder() throws IOException {
        // Broad rules are listed first to show that the kind of rule outranks list order.
        // mymod:power is named exactly only by the last category, yet it still wins.
        TestGame.writeConfig(config(
                "{\"id\": \"all\", \"keywords\": [\"power\"]}",
                "{\"id\": \"keyword\", \"keywords\": [\"power\"]}",
                "{\"id\": \"later_keyword\", \"keywords\": [\"pow\"]}",
                "{\"id\": \"namespace\", \"namespaces\": [\"mymod\"]}",
                "{\"id\": \"exact\", \"attributes\": [\"mymod:power\"]}"));

        assertEquals("exact", CategoryRegistry.resolveCategory(attribute("mymod:power")));
        // mymod:power_up has no exact entry, so the namespace rule for mymod beats the "power"
        // keyword listed earlier.
        assertEquals("namespace", CategoryRegistry.resolveCategory(attribute("mymod:power_up")));
        // The path max_power contains both "power" and "pow". The file's own "all" category is
        // never chosen, and "keyword" beats "later_keyword" by coming first.
        assertEquals("keyword", CategoryRegistry.resolveCategory(attribute("othermod:max_power")));
        // Keywords are matched only against the path "speed", and no category lists the namespace
        // "power", so nothing matches.
        assertEquals("other", CategoryRegistry.resolveCategory(attribute("power:speed")));
        // An attribute that was never registered has no id, and it resolves to "other".
        assertEquals("other", CategoryRegistry.resolveCategory(new Attribute()));
    }

    @Test
    void displayNameIsATranslationKeyLiteralTextOrDerivedFromTheId() {
        // The "lang:" prefix makes the rest of the name a translation key.
        assertEquals(Component.translatable("my.key"), definition("a", "lang:my.key", "", "").displayName());
        assertEquals(Component.literal("Fire"), definition("a", "Fire", "", "").displayName());
        // A blank name falls back to a translation key built from the id, so "fire" gives
        // apothic_attributes_categories.category.fire.
        assertEquals(Component.translatable("apothic_attributes_categories.category.fire"),
                definition("fire", " ", "", "").displayName());
    }

    @Test
    void iconIsTheRegisteredItemOrElseABook() {
        assertSame(Items.SHIELD, icon("minecraft:shield"));
        // Each of these falls back to a book: a file: path, a bare png name, a valid but
        // unregistered id, an invalid id, air and empty text. An unregistered id would otherwise
        // get air from the item registry's default.
        for (String notAnItem : List.of("file:shield", "shield.png", "minecraft:item/shield", "Not Valid!",
                "mymod:unknown", "minecraft:air", "")) {
            assertSame(Items.BOOK, icon(notAnItem), notAnItem);
        }
    }

    @Test
    void iconTextureIsAResourcePathOrALocalPngRegisteredUnderADynamicId() throws IOException {
        // A definition with only an item icon gets no texture.
        assertNull(CategoryRegistry.getIconTexture(definition("plain", "", "minecraft:shield", "")));
        String resource = "minecraft:textures/mob_effect/strength.png";
        // A valid resource path in iconTexture comes back as the parsed id.
        assertEquals(ResourceLocation.tryParse(resource),
                CategoryRegistry.getIconTexture(definition("resource", "", "", resource)));

        TestGame.writePng(TestGame.CONFIG_DIR.resolve("cat.png"));
        ResourceLocation cat = CategoryRegistry.getIconTexture(definition("my cat!", "", "", "file:cat.png"));
        // The dynamic id is built from the category id with spaces and "!" turned into
        // underscores, then one more underscore and some digits. So "my cat!" gives
        // category_my_cat__ followed by a number.
        assertTrue(cat.toString().matches("apothic_attributes_categories:dynamic/category_my_cat__\\d+"), cat.toString());
        assertNotNull(TEXTURES.getTexture(cat));

        TestGame.writePng(TestGame.ICONS_DIR.resolve("bare.png"));
        // A bare png file name without the file: prefix is also found in the icons folder.
        assertNotNull(CategoryRegistry.getIconTexture(definition("bare", "", "", "bare.png")));
        Path absolute = TestGame.writePng(Path.of("elsewhere", "absolute.png").toAbsolutePath());
        // The absolute path is given as the icon, not as iconTexture, and it still gives a
        // texture.
        assertNotNull(CategoryRegistry.getIconTexture(definition("absolute", "", absolute.toString(), "")));
    }

    @Test
    void localPngIsLookedUpInConfigBeforeIconsAndAMissIsRemembered() throws IOException {
        // config/ comes first: there the file is not an image, so the icons folder's is never read.
        Files.writeString(TestGame.CONFIG_DIR.resolve("both.png"), "not an image");
        TestGame.writePng(TestGame.ICONS_DIR.resolve("both.png"));
        assertNull(CategoryRegistry.getIconTexture(definition("both", "", "", "file:both.png")));

        CategoryDefinition missing = definition("missing", "", "", "file:later.png");
        // The first lookup misses. Because the miss is remembered for this category, the PNG
        // written afterwards is still not picked up.
        assertNull(CategoryRegistry.getIconTexture(missing));
        TestGame.writePng(TestGame.ICONS_DIR.resolve("later.png"));
        assertNull(CategoryRegistry.getIconTexture(missing));
    }

    /**
     * Wraps the category objects in the file's top-level "categories" array.
     */
    private static String config(String... categories) {
        return "{\"categories\": [" + String.join(",", categories) + "]}";
    }

    /**
     * Registers a new Attribute under the parsed id, so each call gives an attribute that the
     * registry can name.
     */
    private static Attribute attribute(String id) {
        return Registry.register(BuiltInRegistries.ATTRIBUTE, ResourceLocation.tryParse(id), new Attribute());
    }

    /**
     * The arguments follow the record's order: id, name, icon, iconTexture, then empty lists for
     * attributes, namespaces and keywords.
     */
    private static CategoryDefinition definition(String id, String name, String icon, String iconTexture) {
        return new CategoryDefinition(id, name, icon, iconTexture, List.of(), List.of(), List.of());
    }

    /** Each call gets a category id of its own, as the icon cache is kept by id. */
    private static Item icon(String icon) {
        return CategoryRegistry.getIcon(definition("icon " + icon, "", icon, "")).getItem();
    }
}
