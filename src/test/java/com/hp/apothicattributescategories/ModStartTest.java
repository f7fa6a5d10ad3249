/*
 * Checks that the mod can be found and started the way the loader does it. The bundled mods.toml
 * must name the mod id, and the @Mod annotation must carry the same id. Building the mod with an
 * event bus and a container must register the client config spec.
 */
package com.hp.apothicattributescategories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.hp.apothicattributescategories.config.CategoryClientConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void loaderFindsAndConstructsTheModWhichRegistersItsClientConfig() throws IOException {
        // getResourceAsStream gives null when the toml is not on the test classpath, so a missing
        // file fails here with a NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(toml.contains("modId=\"" + ApothicAttributesCategories.MOD_ID + "\""));
        }
        assertEquals(ApothicAttributesCategories.MOD_ID, ApothicAttributesCategories.class.getAnnotation(Mod.class).value());

        ModContainer container = new ModContainer();
        new ApothicAttributesCategories(BusBuilder.builder().build(), container);
        assertSame(CategoryClientConfig.SPEC, container.getConfig(ModConfig.Type.CLIENT));
    }
}
