/*
 * Stand-in for the host game's dimensions: the two that the water textures tell apart.
 */
package net.minecraft.core.world;

public enum Dimension {
    OVERWORLD,
    NETHER
}
