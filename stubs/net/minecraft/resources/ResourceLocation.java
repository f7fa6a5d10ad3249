package net.minecraft.resources;

import java.util.regex.Pattern;

/**
 * Stand-in for the game's ResourceLocation: a "namespace:path" id, equal by value.
 */
public final class ResourceLocation {

    private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
    private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");

    private final String namespace;
    private final String path;

    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        ResourceLocation id = tryParse(namespace + ":" + path);
        if (id == null) {
            // This stub throws IllegalArgumentException, while the game throws its own
            // ResourceLocationException.
            throw new IllegalArgumentException("Invalid resource location: " + namespace + ":" + path);
        }
        return id;
    }

    /**
     * Parses "namespace:path", or a bare "path" in the "minecraft" namespace; null when invalid.
     */
    public static ResourceLocation tryParse(String id) {
        int colon = id.indexOf(':');
        // An empty namespace, as in ":path", gives null here, but the game reads it as
        // "minecraft".
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (!NAMESPACE.matcher(namespace).matches() || !PATH.matcher(path).matches()) {
            return null;
        }
        return new ResourceLocation(namespace, path);
    }

    public String getNamespace() {
        return this.namespace;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.namespace + ":" + this.path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation id && toString().equals(id.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
