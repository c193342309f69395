/*
 * Stand-in for the host game's icon in a texture atlas: its size in pixels and its U and V bounds
 * in the atlas.
 */
package net.minecraft.client.render.texture.stitcher;

public class IconCoordinate {
    public int width;
    public int height;
    public double minU;
    public double maxU;
    public double minV;
    public double maxV;

    public IconCoordinate(int width, int height, double minU, double maxU, double minV, double maxV) {
        this.width = width;
        this.height = height;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    public int getArea() {
        return this.width * this.height;
    }
}
