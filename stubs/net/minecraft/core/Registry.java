package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's registries: values registered under ids and looked up both ways.
 * An unknown id gives the value under the default id, if the registry has one.
 */
public final class Registry<T> {

    private final Map<ResourceLocation, T> byId = new HashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final ResourceLocation defaultId;

    public Registry(ResourceLocation defaultId) {
        this.defaultId = defaultId;
    }

    public static <T> T register(Registry<T> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public boolean containsKey(ResourceLocation id) {
        return this.byId.containsKey(id);
    }

    public T get(ResourceLocation id) {
        return this.byId.getOrDefault(id, this.defaultId == null ? null : this.byId.get(this.defaultId));
    }

    public ResourceLocation getKey(T value) {
        return this.byValue.get(value);
    }
}
