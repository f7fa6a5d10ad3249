package net.minecraft.network.chat;

/**
 * Stand-in for the game's Component: literal text or a translation key. No translations are
 * loaded, so a translatable component's string is its key.
 */
public record Component(String text, boolean translatable) {

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public String getString() {
        return this.text;
    }
}
