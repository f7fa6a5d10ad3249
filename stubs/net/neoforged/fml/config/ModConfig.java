package net.neoforged.fml.config;

/**
 * Stand-in for the loader's ModConfig: only its types.
 */
public final class ModConfig {

    private ModConfig() {
    }

    public enum Type {
        CLIENT
    }
}
