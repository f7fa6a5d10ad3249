package com.hp.apothicattributescategories.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The client config. Categories live in their own JSON file, so it defines no values.
 */
public final class CategoryClientConfig {

    public static final ModConfigSpec SPEC = new ModConfigSpec.Builder().build();

    private CategoryClientConfig() {
    }
}
