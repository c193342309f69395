/*
 * Stand-in for the host game's renderer enum: the shader the item models select.
 */
package net.minecraft.client.render.renderer;

public enum Shaders {
    ITEM
}
