/*
 * Stand-in for the host game's client singleton: one shared instance holding the world that is
 * loaded, null while none is.
 */
package net.minecraft.client;

import net.minecraft.core.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public World currentWorld;

    public static Minecraft getMinecraft() {
        return INSTANCE;
    }
}
