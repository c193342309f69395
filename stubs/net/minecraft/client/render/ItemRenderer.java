/*
 * Stand-in for the host game's held-item renderer: how far the held item has risen into view.
 */
package net.minecraft.client.render;

public class ItemRenderer {
    public float prevEquippedProgress;
    public float equippedProgress;

    public float getEquippedProgress(float partialTick) {
        return this.prevEquippedProgress + (this.equippedProgress - this.prevEquippedProgress) * partialTick;
    }
}
