/*
 * Registers the client-side category config spec with the mod container when the loader constructs
 * the mod, so its values are read from that config file.
 */
package com.hp.apothicattributescategories;

import com.hp.apothicattributescategories.config.CategoryClientConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * Mod entry point for Apothic Attributes Categories.
 */
@Mod(ApothicAttributesCategories.MOD_ID)
public final class ApothicAttributesCategories {

    /**
     * Mod id. It is also the namespace of the dynamic icon texture ids generated by the category
     * registry.
     */
    public static final String MOD_ID = "apothic_attributes_categories";

    public ApothicAttributesCategories(IEventBus modEventBus, ModContainer modContainer) {
        // Register the client-side config.
        modContainer.registerConfig(ModConfig.Type.CLIENT, CategoryClientConfig.SPEC);
    }
}
