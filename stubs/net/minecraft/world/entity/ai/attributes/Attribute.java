package net.minecraft.world.entity.ai.attributes;

/**
 * Stand-in for the game's Attribute: a plain attribute, named by its registry id.
 */
public class Attribute {
}
