/*
 * Stand-in for the host game's renderer enum: the switchable states.
 */
package net.minecraft.client.render.renderer;

public enum State {
    BLEND,
    CULL_FACE
}
