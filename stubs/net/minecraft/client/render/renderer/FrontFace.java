/*
 * Stand-in for the host game's renderer enum: the triangle windings taken as front.
 */
package net.minecraft.client.render.renderer;

public enum FrontFace {
    CW,
    CCW
}
