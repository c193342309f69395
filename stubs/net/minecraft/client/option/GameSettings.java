/*
 * Stand-in for the host game's settings: only the biome-water option that the water textures read.
 */
package net.minecraft.client.option;

public class GameSettings {
    public static final BooleanOption BIOME_WATER = new BooleanOption();

    public static class BooleanOption {
        public boolean value;
    }
}
