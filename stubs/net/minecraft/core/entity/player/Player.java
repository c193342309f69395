/*
 * Stand-in for the host game's player: the arm swing and the hand that holds the item.
 */
package net.minecraft.core.entity.player;

import net.minecraft.core.entity.Entity;

public class Player extends Entity {
    public float prevSwingProgress;
    public float swingProgress;
    public boolean leftHanded;

    public float getSwingProgress(float partialTick) {
        return this.prevSwingProgress + (this.swingProgress - this.prevSwingProgress) * partialTick;
    }

    public boolean isLeftHanded() {
        return this.leftHanded;
    }
}
