/*
 * Base of the animated textures: holds the icon that a texture fills and the RGBA bytes that its
 * update writes into imageData, four per pixel of the icon. postInit runs once before update.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.render.texture.stitcher.IconCoordinate;

public abstract class DynamicTexture {
    public final IconCoordinate targetTexture;
    public byte[] imageData;

    public DynamicTexture(IconCoordinate targetTexture) {
        this.targetTexture = targetTexture;
    }

    public void initTexture() {
        this.imageData = new byte[this.targetTexture.getArea() * 4];
    }

    public abstract void postInit();

    public abstract void update();

    /**
     * The modulo that is never negative, so pmod(-1, 16) is 15.
     */
    public static int pmod(int value, int modulus) {
        return Math.floorMod(value, modulus);
    }
}
