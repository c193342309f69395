/*
 * Stand-in for the host game's entity, which the item models take as an item's holder.
 */
package net.minecraft.core.entity;

public class Entity {
}
