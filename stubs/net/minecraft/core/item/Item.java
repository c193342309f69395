/*
 * Stand-in for the host game's item, which an item model is made for.
 */
package net.minecraft.core.item;

public class Item {
}
