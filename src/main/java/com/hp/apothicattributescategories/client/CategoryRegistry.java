/*
 * Reads an ordered list of attribute categories from a JSON file in the loader's config directory
 * and sorts attributes into those categories for the client, writing a default file on first use.
 * Both getCategories and resolveCategory go through ensureLoaded, which reloads the file whenever
 * its modification time differs from the recorded one. Each load runs sanitize and then
 * applyCategories. applyCategories releases old dynamic textures, clears every cache and rebuilds
 * the exact, namespace and keyword maps. computeCategory checks those maps in that priority order.
 * Icon stacks and icon textures are cached per category id until the next reload, and local PNG
 * icons are registered as dynamic textures.
 */
package com.hp.apothicattributescategories.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hp.apothicattributescategories.ApothicAttributesCategories;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads (and statically reloads) the vertical-category configuration on the client side,
 * and provides multi-strategy, cached attribute classification.
 */
public final class CategoryRegistry {

    private static final Logger LOGGER = LoggerFactory.getLogger(CategoryRegistry.class);
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping()
            .create();

    private static final String CONFIG_FILE_NAME = "apothic_attributes_categories.json";
    private static final String ICONS_DIR_NAME = "apothic_attributes_categories_icons";

    /**
     * Current categories in display order, replaced as a whole on each load. Both the sanitized
     * and the default lists are unmodifiable and contain "all" and "other".
     */
    private static List<CategoryDefinition> categories = Collections.emptyList();
    /**
     * Maps an attribute id to a category id. It is filled lazily by resolveCategory and emptied by
     * applyCategories, so every cached answer refers to the current category list.
     */
    private static final Map<ResourceLocation, String> ATTRIBUTE_CACHE = new HashMap<>();
    // Caches (including the ItemStack for each category) are invalidated whenever the config is reloaded.
    private static final Map<String, ItemStack> ICON_CACHE = new HashMap<>();
    /**
     * A stored empty Optional records that a category resolved to no texture. That result is then
     * returned as null without another lookup or file read until the next reload.
     */
    private static final Map<String, Optional<ResourceLocation>> TEXTURE_CACHE = new HashMap<>();
    /**
     * Every texture id registered by loadLocalTexture since the last reload, kept so
     * releaseDynamicTextures can hand them back to the texture manager.
     */
    private static final Set<ResourceLocation> DYNAMIC_TEXTURES = new HashSet<>();
    /**
     * Keyed by category id. Only categories whose matching list is non-empty get an entry, so a
     * lookup can return null.
     */
    private static final Map<String, Set<String>> EXACT_MAP = new HashMap<>();
    private static final Map<String, Set<String>> NAMESPACE_MAP = new HashMap<>();
    private static final Map<String, List<String>> KEYWORD_MAP = new HashMap<>();

    /**
     * Modification time of the config as last successfully read or written. While it is null, any
     * existing file counts as changed.
     */
    private static FileTime lastModified = null;
    /**
     * Flipped before the first load starts, so the first-time setup runs once even if that load
     * falls back to defaults.
     */
    private static boolean initialized = false;
    /**
     * Incremented for every PNG loaded and appended to the texture id. A re-registered icon
     * therefore gets a fresh id instead of one released earlier.
     */
    private static int dynamicVersion = 0;

    private CategoryRegistry() {
    }

    /**
     * Ensure the config is loaded. A lightweight last-modified-time check is performed on each
     * call so that after in-game edits to the config file and reopening the GUI,
     * the config reloads automatically, with no restart or resource reload required.
     */
    public static void ensureLoaded() {
        Path path = getConfigPath();

        // First call: create the icons directory, write defaults if the file is absent, then load
        // without any timestamp check.
        if (!initialized) {
            initialized = true;
            ensureIconsDir();
            if (!Files.exists(path)) {
                writeDefaultConfig(path);
            }
            loadFromDisk(path);
            return;
        }

        // Later calls reload only when the file exists and its timestamp differs from the recorded
        // one. A deleted file keeps the current categories, and an IOException here leaves the
        // previous state in place.
        try {
            if (Files.exists(path)) {
                FileTime current = Files.getLastModifiedTime(path);
                if (lastModified == null || !current.equals(lastModified)) {
                    loadFromDisk(path);
                }
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns the current unmodifiable list after a possible reload.
     */
    public static List<CategoryDefinition> getCategories() {
        ensureLoaded();
        return categories;
    }

    /**
     * Builds the stack once per category id. This does not call ensureLoaded; a reload empties the
     * cache through applyCategories.
     */
    public static ItemStack getIcon(CategoryDefinition def) {
        return ICON_CACHE.computeIfAbsent(def.id(), id -> def.createIconStack());
    }

    /**
     * A null from get means "not yet resolved". A present but empty Optional means "resolved to
     * nothing".
     */
    public static ResourceLocation getIconTexture(CategoryDefinition def) {
        Optional<ResourceLocation> cached = TEXTURE_CACHE.get(def.id());
        if (cached != null) {
            return cached.orElse(null);
        }
        ResourceLocation resolved = resolveIconTexture(def);
        TEXTURE_CACHE.put(def.id(), Optional.ofNullable(resolved));
        return resolved;
    }

    /**
     * Resolve an attribute's category, using caching.
     */
    public static String resolveCategory(Attribute attribute) {
        // A reload here clears ATTRIBUTE_CACHE first, so the classification below always uses the
        // new maps.
        ensureLoaded();
        ResourceLocation id = BuiltInRegistries.ATTRIBUTE.getKey(attribute);
        // An attribute with no registry key is reported as "other" without being cached.
        if (id == null) {
            return CategoryDefinition.ID_OTHER;
        }
        return ATTRIBUTE_CACHE.computeIfAbsent(id, CategoryRegistry::computeCategory);
    }

    // ==================== Icon Texture Resolution ====================

    private static ResourceLocation resolveIconTexture(CategoryDefinition def) {
        // Empty spec gives null, which getIconTexture caches as empty. A "file:" prefix or a spec
        // with no colon is loaded as a local file.
        String spec = def.resolvedTextureSpec();
        if (spec.isEmpty()) {
            return null;
        }
        if (spec.startsWith("file:")) {
            return loadLocalTexture(def.id(), spec.substring("file:".length()).trim());
        }
        if (!spec.contains(":")) {
            // Bare path: resolve as a local file under the config or icons directory.
            return loadLocalTexture(def.id(), spec);
        }
        // A parseable spec such as "minecraft:textures/mob_effect/strength.png" is returned as-is,
        // without checking that the texture exists. A spec with a colon that fails to parse, such
        // as a drive-letter path with uppercase letters or backslashes, is tried as a local file.
        ResourceLocation loc = ResourceLocation.tryParse(spec);
        if (loc != null) {
            return loc;
        }
        // Not a valid resource path: fall back to a local file.
        return loadLocalTexture(def.id(), spec);
    }

    /**
     * Loads a local PNG file and registers it as a dynamic texture under a generated id.
     * Relative paths are looked up in the config directory first, then in the icons directory.
     */
    private static ResourceLocation loadLocalTexture(String categoryId, String rawPath) {
        // Also reached with "file:" followed only by spaces, since the caller trims the remainder.
        if (rawPath == null || rawPath.isBlank()) {
            return null;
        }
        final Path configDir = FMLPaths.CONFIGDIR.get().toAbsolutePath().normalize();
        Path filePath = Path.of(rawPath);

        // Absolute paths are used unchanged. "my_icon.png" becomes config/my_icon.png if that is a
        // regular file, otherwise config/apothic_attributes_categories_icons/my_icon.png.
        if (!filePath.isAbsolute()) {
            Path direct = configDir.resolve(rawPath).normalize();
            if (Files.isRegularFile(direct)) {
                filePath = direct;
            } else {
                filePath = configDir.resolve(ICONS_DIR_NAME).resolve(rawPath).normalize();
            }
        }

        // A missing file is only logged. The null result is cached as empty, so the file is not
        // checked again until the config reloads.
        if (!Files.isRegularFile(filePath)) {
            LOGGER.warn("Custom category icon file not found for '{}': {}", categoryId, filePath);
            return null;
        }

        try (InputStream in = Files.newInputStream(filePath)) {
            NativeImage image = NativeImage.read(in);
            DynamicTexture texture = new DynamicTexture(image);
            // Category ids are lowercased by sanitize but may still hold characters invalid in a
            // resource path, and each of them becomes '_'. Example: id "fire&ice" with
            // dynamicVersion at 2 registers as "dynamic/category_fire_ice_3".
            String safeId = categoryId.replaceAll("[^a-z0-9_.-]", "_");
            ResourceLocation texLoc = ResourceLocation.fromNamespaceAndPath(
                    ApothicAttributesCategories.MOD_ID,
                    "dynamic/category_" + safeId + "_" + (++dynamicVersion));
            // Once registered, the texture is tracked in DYNAMIC_TEXTURES so the next
            // applyCategories releases it.
            Minecraft.getInstance().getTextureManager().register(texLoc, texture);
            DYNAMIC_TEXTURES.add(texLoc);
            return texLoc;
        } catch (IOException e) {
            LOGGER.error("Failed to load custom category icon '{}' from {}", categoryId, filePath, e);
            return null;
        }
    }

    /**
     * Unregister the previously loaded custom icon textures from the TextureManager before
     * each config reload, preventing GPU resource leaks.
     */
    private static void releaseDynamicTextures() {
        if (DYNAMIC_TEXTURES.isEmpty()) {
            return;
        }
        Minecraft mc = Minecraft.getInstance();
        // The id set is cleared even when the texture manager is unavailable, so ids are never
        // released twice.
        if (mc != null && mc.getTextureManager() != null) {
            for (ResourceLocation loc : DYNAMIC_TEXTURES) {
                mc.getTextureManager().release(loc);
            }
        }
        DYNAMIC_TEXTURES.clear();
    }

    // ==================== Internal: Classification & Loading ====================

    private static String computeCategory(ResourceLocation id) {
        // All three forms are lowercased because cleanList lowercases every configured attribute,
        // namespace and keyword.
        String fullId = id.toString().toLowerCase(Locale.ROOT);
        String namespace = id.getNamespace().toLowerCase(Locale.ROOT);
        String path = id.getPath().toLowerCase(Locale.ROOT);

        // 1) Exact attribute match
        for (CategoryDefinition def : categories) {
            // The "all" and "other" categories are skipped in every pass, so match lists
            // configured on them never apply.
            if (def.isSpecial()) {
                continue;
            }
            Set<String> exacts = EXACT_MAP.get(def.id());
            if (exacts != null && exacts.contains(fullId)) {
                return def.id();
            }
        }

        // 2) Namespace match
        for (CategoryDefinition def : categories) {
            if (def.isSpecial()) {
                continue;
            }
            Set<String> namespaces = NAMESPACE_MAP.get(def.id());
            if (namespaces != null && namespaces.contains(namespace)) {
                return def.id();
            }
        }

        // 3) Path keyword match
        for (CategoryDefinition def : categories) {
            if (def.isSpecial()) {
                continue;
            }
            List<String> keywords = KEYWORD_MAP.get(def.id());
            if (keywords != null) {
                for (String keyword : keywords) {
                    if (path.contains(keyword)) {
                        return def.id();
                    }
                }
            }
        }

        // Reached when no pass matched, including when no category has any match lists.
        return CategoryDefinition.ID_OTHER;
    }

    private static Path getConfigPath() {
        return FMLPaths.CONFIGDIR.get().resolve(CONFIG_FILE_NAME);
    }

    /**
     * Failure is ignored. Relative icon lookups just find no file in the missing directory.
     */
    private static void ensureIconsDir() {
        try {
            Files.createDirectories(FMLPaths.CONFIGDIR.get().resolve(ICONS_DIR_NAME));
        } catch (IOException ignored) {
        }
    }

    /**
     * lastModified is updated only after a successful read, even when the file lists no
     * categories. After an IOException or a JSON error the stored time still differs from the
     * file's, so every ensureLoaded call retries until the file is readable.
     */
    private static void loadFromDisk(Path path) {
        List<CategoryDefinition> loaded = null;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            ConfigFileData data = GSON.fromJson(reader, ConfigFileData.class);
            if (data != null && data.categories != null && !data.categories.isEmpty()) {
                loaded = sanitize(data.categories);
            } else {
                LOGGER.error("No categories in {}, falling back to default categories", path);
            }
            lastModified = Files.getLastModifiedTime(path);
        } catch (IOException | JsonParseException e) {
            LOGGER.error("Failed to read {}, falling back to default categories", path, e);
        }

        // Defaults cover a missing, unreadable, malformed or empty file.
        if (loaded == null || loaded.isEmpty()) {
            loaded = createDefaultCategories();
        }
        applyCategories(loaded);
    }

    /**
     * Entries with a null or blank id are dropped. Ids are trimmed and lowercased, and the first
     * occurrence wins, so " Combat " and "combat" keep only the first entry. A missing "all" is
     * inserted first and a missing "other" appended last. A user-placed "other" stays where it is.
     */
    private static List<CategoryDefinition> sanitize(List<CategoryEntry> entries) {
        List<CategoryDefinition> result = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        boolean hasAll = false;
        boolean hasOther = false;

        for (CategoryEntry entry : entries) {
            if (entry == null || entry.id == null || entry.id.isBlank()) {
                continue;
            }
            String id = entry.id.trim().toLowerCase(Locale.ROOT);
            if (!seen.add(id)) {
                continue;
            }
            if (CategoryDefinition.ID_ALL.equals(id)) {
                hasAll = true;
            }
            if (CategoryDefinition.ID_OTHER.equals(id)) {
                hasOther = true;
            }

            // Null strings become "" and names keep their case, since "lang:" keys are
            // case-sensitive. Only the match lists are lowercased.
            result.add(new CategoryDefinition(
                    id,
                    entry.name == null ? "" : entry.name.trim(),
                    entry.icon == null ? "" : entry.icon.trim(),
                    entry.iconTexture == null ? "" : entry.iconTexture.trim(),
                    cleanList(entry.attributes),
                    cleanList(entry.namespaces),
                    cleanList(entry.keywords)
            ));
        }

        if (!hasAll) {
            result.add(0, defaultAllCategory());
        }
        if (!hasOther) {
            result.add(defaultOtherCategory());
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Null or blank items are dropped and the rest trimmed and lowercased. A null or empty list
     * becomes an empty one, so the lists are never null.
     */
    private static List<String> cleanList(List<String> input) {
        if (input == null || input.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> cleaned = new ArrayList<>();
        for (String item : input) {
            if (item != null && !item.isBlank()) {
                cleaned.add(item.trim().toLowerCase(Locale.ROOT));
            }
        }
        return Collections.unmodifiableList(cleaned);
    }

    /**
     * Old textures are released before TEXTURE_CACHE is cleared. Later getIconTexture calls reload
     * local PNGs under new versioned ids.
     */
    private static void applyCategories(List<CategoryDefinition> list) {
        // Release the previously loaded custom-icon textures before replacing the collection.
        releaseDynamicTextures();
        categories = list;
        ATTRIBUTE_CACHE.clear();
        ICON_CACHE.clear();
        TEXTURE_CACHE.clear();
        EXACT_MAP.clear();
        NAMESPACE_MAP.clear();
        KEYWORD_MAP.clear();

        for (CategoryDefinition def : list) {
            if (!def.attributes().isEmpty()) {
                // Exact ids and namespaces are copied into hash sets for membership tests.
                // Keywords are kept as lists because they are scanned with substring checks.
                EXACT_MAP.put(def.id(), new HashSet<>(def.attributes()));
            }
            if (!def.namespaces().isEmpty()) {
                NAMESPACE_MAP.put(def.id(), new HashSet<>(def.namespaces()));
            }
            if (!def.keywords().isEmpty()) {
                KEYWORD_MAP.put(def.id(), def.keywords());
            }
        }
    }

    // ==================== Default Config Generation ====================

    private static void writeDefaultConfig(Path path) {
        // Serializes the default categories plus a _readme array. Gson writes the ConfigFileData
        // field names as the JSON keys.
        ConfigFileData fileData = new ConfigFileData();
        fileData._readme = List.of(
                "You can add, remove, or reorder categories here. Changes reload automatically when reopening the Attributes GUI.",
                "name: literal display text (e.g. \"Elemental\") or \"lang:<translation_key>\".",
                "icon: item ID (e.g. \"minecraft:diamond_sword\").",
                "iconTexture: optional 16x16 texture path, either a resource path (e.g. \"minecraft:textures/mob_effect/strength.png\") or a local PNG under config/" + ICONS_DIR_NAME + "/ (e.g. \"file:my_icon.png\").",
                "attributes / namespaces / keywords: matching priority is exact attributes -> namespaces -> path keywords -> other.",
                "可在此自由新增、删改或调整分类顺序，保存后重新打开属性界面自动热重载；iconTexture 支持资源路径或 config/" + ICONS_DIR_NAME + "/ 下的本地 PNG 图片。"
        );
        fileData.categories = new ArrayList<>();
        for (CategoryDefinition def : createDefaultCategories()) {
            CategoryEntry entry = new CategoryEntry();
            entry.id = def.id();
            entry.name = def.name();
            entry.icon = def.icon();
            entry.iconTexture = def.iconTexture();
            entry.attributes = new ArrayList<>(def.attributes());
            entry.namespaces = new ArrayList<>(def.namespaces());
            entry.keywords = new ArrayList<>(def.keywords());
            fileData.categories.add(entry);
        }

        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(fileData, writer);
            }
            // Recording the time here matches the file just written, though the first ensureLoaded
            // still reads the file right after. On failure the error is logged and the following
            // load falls back to defaults.
            lastModified = Files.getLastModifiedTime(path);
        } catch (IOException e) {
            LOGGER.error("Failed to write default {}", path, e);
        }
    }

    /**
     * Match lists are empty because computeCategory never matches special categories.
     */
    private static CategoryDefinition defaultAllCategory() {
        return new CategoryDefinition(CategoryDefinition.ID_ALL,
                "lang:apothic_attributes_categories.category.all",
                "minecraft:book", "",
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    private static CategoryDefinition defaultOtherCategory() {
        return new CategoryDefinition(CategoryDefinition.ID_OTHER,
                "lang:apothic_attributes_categories.category.other",
                "minecraft:compass", "",
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Order matters: it is the display order and also the priority order within each matching
     * pass. It runs all, combat, defense, survival, mobility, magic, other.
     */
    private static List<CategoryDefinition> createDefaultCategories() {
        List<CategoryDefinition> defaults = new ArrayList<>();
        defaults.add(defaultAllCategory());

        defaults.add(new CategoryDefinition("combat",
                "lang:apothic_attributes_categories.category.combat",
                "minecraft:diamond_sword", "",
                List.of(
                        "minecraft:generic.attack_damage",
                        "minecraft:generic.attack_speed",
                        "minecraft:generic.attack_knockback",
                        "minecraft:player.sweeping_damage_ratio",
                        "apothic_attributes:armor_pierce",
                        "apothic_attributes:armor_shred",
                        "apothic_attributes:prot_pierce",
                        "apothic_attributes:prot_shred",
                        "apothic_attributes:crit_chance",
                        "apothic_attributes:crit_damage",
                        "apothic_attributes:arrow_damage",
                        "apothic_attributes:arrow_velocity",
                        "apothic_attributes:draw_speed",
                        "apothic_attributes:cold_damage",
                        "apothic_attributes:fire_damage",
                        "apothic_attributes:current_hp_damage",
                        "apothic_attributes:life_steal",
                        "apothic_attributes:overheal",
                        "apothic_attributes:projectile_damage"
                ),
                Collections.emptyList(),
                List.of("attack", "damage", "crit", "arrow", "draw_speed",
                        "pierce", "shred", "sweep", "life_steal", "overheal",
                        "projectile", "ranged", "melee")
        ));

        defaults.add(new CategoryDefinition("defense",
                "lang:apothic_attributes_categories.category.defense",
                "minecraft:shield", "",
                List.of(
                        "minecraft:generic.armor",
                        "minecraft:generic.armor_toughness",
                        "minecraft:generic.knockback_resistance",
                        "minecraft:generic.explosion_knockback_resistance",
                        "minecraft:generic.burning_time",
                        "apothic_attributes:dodge_chance",
                        "apothic_attributes:ghost_health"
                ),
                Collections.emptyList(),
                List.of("armor", "toughness", "dodge", "resistance", "burn",
                        "shield", "parry", "block_chance", "thorns", "mitigation",
                        "ward", "defen")
        ));

        defaults.add(new CategoryDefinition("survival",
                "lang:apothic_attributes_categories.category.survival",
                "minecraft:golden_apple", "",
                List.of(
                        "minecraft:generic.max_health",
                        "minecraft:generic.max_absorption",
                        "minecraft:generic.oxygen_bonus",
                        "minecraft:generic.luck",
                        "minecraft:generic.fall_damage_multiplier",
                        "minecraft:generic.safe_fall_distance",
                        "apothic_attributes:healing_received",
                        "apothic_attributes:experience_gained"
                ),
                Collections.emptyList(),
                List.of("health", "absorption", "heal", "regen", "oxygen",
                        "breath", "luck", "experience", "fall", "hunger",
                        "saturation", "stamina")
        ));

        defaults.add(new CategoryDefinition("mobility",
                "lang:apothic_attributes_categories.category.mobility",
                "minecraft:iron_pickaxe", "",
                List.of(
                        "minecraft:generic.movement_speed",
                        "minecraft:generic.flying_speed",
                        "minecraft:generic.jump_strength",
                        "minecraft:generic.gravity",
                        "minecraft:generic.step_height",
                        "minecraft:generic.movement_efficiency",
                        "minecraft:generic.water_movement_efficiency",
                        "minecraft:generic.scale",
                        "minecraft:player.sneaking_speed",
                        "minecraft:player.block_break_speed",
                        "minecraft:player.mining_efficiency",
                        "minecraft:player.submerged_mining_speed",
                        "minecraft:player.block_interaction_range",
                        "minecraft:player.entity_interaction_range",
                        "neoforge:swim_speed",
                        "neoforge:creative_flight",
                        "apothic_attributes:elytra_flight",
                        "apothic_attributes:mining_speed"
                ),
                Collections.emptyList(),
                List.of("speed", "movement", "jump", "gravity", "step",
                        "swim", "flight", "fly", "mining", "break_speed",
                        "interaction_range", "reach", "scale", "climb")
        ));

        // Magic matches by mod namespace and keywords only, with no exact attribute ids.
        defaults.add(new CategoryDefinition("magic",
                "lang:apothic_attributes_categories.category.magic",
                "minecraft:amethyst_shard", "",
                Collections.emptyList(),
                List.of("irons_spellbooks", "ars_nouveau", "botania", "bloodmagic",
                        "mahoutsukai", "malum", "traveloptics", "iss_magicfromtheeast"),
                List.of("spell", "mana", "magic", "cast", "cooldown",
                        "arcane", "eldritch", "evocation", "holy", "lightning",
                        "summon", "elemental", "soul")
        ));

        defaults.add(defaultOtherCategory());
        return Collections.unmodifiableList(defaults);
    }

    /**
     * Serialized config file structure. The field names map directly to the JSON field names.
     */
    private static final class ConfigFileData {
        List<String> _readme;
        List<CategoryEntry> categories;
    }

    /**
     * Raw entry as read from JSON. Any field may be null until sanitize turns it into a
     * CategoryDefinition.
     */
    private static final class CategoryEntry {
        String id;
        String name;
        String icon;
        String iconTexture;
        List<String> attributes;
        List<String> namespaces;
        List<String> keywords;
    }
}
