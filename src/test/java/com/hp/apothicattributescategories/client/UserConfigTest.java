/*
 * Writes a hand-made config full of untidy entries. The file must stay exactly as written, while
 * the loaded categories come back cleaned.
 */
package com.hp.apothicattributescategories.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class UserConfigTest {

    @Test
    void userFileIsKeptAndReadCleanedBySanitize() throws IOException {
        TestGame.clearConfig();
        String json = """
                {"categories": [
                  {"id": " Fire ", "name": null, "icon": " minecraft:shield ",
                   "keywords": [" Flame ", "  ", null], "namespaces": ["Hot_Mod"]},
                  {"id": "  ", "name": "blank id"},
                  {"id": "FIRE", "name": "repeated id"},
                  {"id": "water", "name": " Water ", "attributes": [" MyMod:Wet "]}
                ]}""";
        TestGame.writeConfig(json);

        List<CategoryDefinition> categories = CategoryRegistry.getCategories();

        assertEquals(json, Files.readString(TestGame.CONFIG_FILE));
        // " Fire " and "FIRE" become the same id once trimmed and lowercased, so the later one is
        // dropped. The blank id is dropped as well.
        assertEquals(List.of("all", "fire", "water", "other"), TestGame.ids(categories));
        CategoryDefinition fire = categories.get(1);
        // A null name becomes empty, and blank or null keywords are removed. Ids, icons,
        // namespaces, attributes and keywords are trimmed and lowercased, while the name " Water "
        // is only trimmed.
        assertEquals(new CategoryDefinition("fire", "", "minecraft:shield", "",
                List.of(), List.of("hot_mod"), List.of("flame")), fire);
        assertEquals(new CategoryDefinition("water", "Water", "", "",
                List.of("mymod:wet"), List.of(), List.of()), categories.get(2));
    }
}
