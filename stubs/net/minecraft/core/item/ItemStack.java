/*
 * Stand-in for the host game's item stack: its item and how many it holds.
 */
package net.minecraft.core.item;

public class ItemStack {
    public Item item;
    public int stackSize;

    public ItemStack(Item item, int stackSize) {
        this.item = item;
        this.stackSize = stackSize;
    }
}
