package net.neoforged.neoforge.common;

/**
 * Stand-in for the loader's ModConfigSpec: a config spec, here with no values.
 */
public final class ModConfigSpec {

    private ModConfigSpec() {
    }

    public static final class Builder {
        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }
}
