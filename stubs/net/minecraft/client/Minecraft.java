package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

/**
 * Stand-in for the game client: only its texture manager.
 */
public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    private final TextureManager textureManager = new TextureManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public TextureManager getTextureManager() {
        return this.textureManager;
    }
}
