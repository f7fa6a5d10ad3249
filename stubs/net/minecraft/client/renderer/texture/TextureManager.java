package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's TextureManager: keeps and drops textures by id (nothing is uploaded).
 */
public final class TextureManager {

    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public void register(ResourceLocation id, DynamicTexture texture) {
        this.textures.put(id, texture);
    }

    public void release(ResourceLocation id) {
        this.textures.remove(id);
    }

    public DynamicTexture getTexture(ResourceLocation id) {
        return this.textures.get(id);
    }
}
