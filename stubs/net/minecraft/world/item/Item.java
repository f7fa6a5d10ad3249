package net.minecraft.world.item;

/**
 * Stand-in for the game's Item: a plain item, named by its registry id.
 */
public class Item {
}
