/*
 * Starts from an empty config folder. The first category lookup must write the default file and
 * the icons folder and return the seven default ids. The written file must have a _readme entry
 * and seven categories.
 */
package com.hp.apothicattributescategories.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultConfigTest {

    @Test
    void firstUseWritesTheDefaultConfigAndIconsFolderThenReadsIt() throws IOException {
        TestGame.clearConfig();

        List<CategoryDefinition> categories = CategoryRegistry.getCategories();

        assertEquals(TestGame.DEFAULT_IDS, TestGame.ids(categories));
        assertTrue(Files.isDirectory(TestGame.ICONS_DIR));
        JsonObject written = JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)).getAsJsonObject();
        assertTrue(written.has("_readme"));
        assertEquals(7, written.getAsJsonArray("categories").size());

        // The mod's English translations hold every name the defaults use.
        try (Reader lang = new InputStreamReader(getClass().getResourceAsStream(
                "/assets/apothic_attributes_categories/lang/en_us.json"), StandardCharsets.UTF_8)) {
            JsonObject translations = JsonParser.parseReader(lang).getAsJsonObject();
            for (CategoryDefinition def : categories) {
                // The stub Component's getString returns the key itself, so this checks that every
                // default name is a translation key found in en_us.json.
                assertTrue(translations.has(def.displayName().getString()), def.id());
            }
        }
    }
}
