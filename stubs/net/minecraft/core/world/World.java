/*
 * Stand-in for the host game's world: its dimension and whether it is a retro world.
 */
package net.minecraft.core.world;

public class World {
    public Dimension dimension;
    private final boolean retro;

    public World(Dimension dimension, boolean retro) {
        this.dimension = dimension;
        this.retro = retro;
    }

    public boolean isRetro() {
        return this.retro;
    }
}
