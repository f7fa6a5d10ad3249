/*
 * Only eight items are registered here, while the game's Items registers every vanilla item.
 */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's Items: air, book and the items that the default categories name as icons.
 */
public final class Items {

    public static final Item AIR = register("air");
    public static final Item BOOK = register("book");
    public static final Item COMPASS = register("compass");
    public static final Item DIAMOND_SWORD = register("diamond_sword");
    public static final Item SHIELD = register("shield");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item IRON_PICKAXE = register("iron_pickaxe");
    public static final Item AMETHYST_SHARD = register("amethyst_shard");

    private Items() {
    }

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath("minecraft", name), new Item());
    }
}
