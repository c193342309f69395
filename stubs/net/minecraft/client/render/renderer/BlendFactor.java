/*
 * Stand-in for the host game's renderer enum: the blend factors.
 */
package net.minecraft.client.render.renderer;

public enum BlendFactor {
    SRC_ALPHA,
    ONE_MINUS_SRC_ALPHA
}
