/*
 * Helpers that write the config file and PNG icons into the config folder under the working
 * directory, and read ids back from loaded categories. All tests share these files, so each test
 * writes whatever it relies on.
 */
package com.hp.apothicattributescategories.client;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.neoforged.fml.loading.FMLPaths;

/**
 * The game folder that the tests run in (the working directory): its config file and icons.
 */
final class TestGame {

    static final Path CONFIG_DIR = FMLPaths.CONFIGDIR.get();
    static final Path CONFIG_FILE = CONFIG_DIR.resolve("apothic_attributes_categories.json");
    static final Path ICONS_DIR = CONFIG_DIR.resolve("apothic_attributes_categories_icons");
    /**
     * These are the ids, in this order, that the tests expect when no usable config exists.
     */
    static final List<String> DEFAULT_IDS =
            List.of("all", "combat", "defense", "survival", "mobility", "magic", "other");

    /** Each write gets a modified time of its own, however fast the writes follow each other. */
    private static long modifiedMillis = 1_000_000_000_000L;

    private TestGame() {
    }

    static void clearConfig() throws IOException {
        if (Files.exists(CONFIG_DIR)) {
            try (Stream<Path> files = Files.walk(CONFIG_DIR)) {
                // Reverse order lists the files in a folder before the folder itself, so each
                // folder is empty when it is deleted. The config folder itself is removed last.
                for (Path file : files.sorted(Comparator.reverseOrder()).toList()) {
                    Files.delete(file);
                }
            }
        }
    }

    static void writeConfig(String json) throws IOException {
        Files.createDirectories(CONFIG_DIR);
        Files.writeString(CONFIG_FILE, json);
        // Stepping a whole second each time keeps the times distinct even on file systems that
        // store coarse timestamps.
        Files.setLastModifiedTime(CONFIG_FILE, FileTime.fromMillis(modifiedMillis += 1000));
    }

    static Path writePng(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        // A 1×1 transparent ARGB image is enough to make a decodable PNG.
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), "png", file.toFile());
        return file;
    }

    static List<String> ids(List<CategoryDefinition> categories) {
        return categories.stream().map(CategoryDefinition::id).toList();
    }
}
