/*
 * Stand-in for the host game's texture manager, which the item models are handed but do not call.
 */
package net.minecraft.client.render;

public class TextureManager {
}
