/*
 * Animates the still-water texture with the same scheme as the flowing one, but it blurs sideways
 * and does not scroll. postInit must run before update to allocate the four area-sized float
 * buffers. Each update averages each pixel with its horizontal neighbours and adds a randomly
 * kicked height field. It then swaps prev and next and converts the new frame, pixel for pixel,
 * into RGBA bytes in imageData.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.world.Dimension;

public class DynamicTextureWaterStill extends DynamicTexture {
    private final Minecraft mc = Minecraft.getMinecraft();
    private float[] prev;
    private float[] next;
    private float[] height;
    private float[] velocity;

    public DynamicTextureWaterStill(IconCoordinate targetTexture) {
        super(targetTexture);
    }

    public void postInit() {
        initTexture();
        this.prev = new float[this.targetTexture.getArea()];
        this.next = new float[this.targetTexture.getArea()];
        this.height = new float[this.targetTexture.getArea()];
        this.velocity = new float[this.targetTexture.getArea()];
    }

    public void update() {
        for (int x = 0; x < this.targetTexture.width; ++x) {
            for (int y = 0; y < this.targetTexture.height; ++y) {
                float bright = 0.0F;

                // Horizontal three-tap sum; k is -1 at the first column and one past the end at
                // the last, so it passes through pmod.
                for (int k = x - 1; k <= x + 1; ++k) {
                    int sampleX = pmod(k, this.targetTexture.width);
                    int sampleY = pmod(y, this.targetTexture.height);
                    bright += this.prev[sampleX + sampleY * this.targetTexture.width];
                }

                // Three samples over 3.3 keep about 91% of their average, so brightness fades
                // unless the height term, weighted 0.8, renews it.
                this.next[x + y * this.targetTexture.width] = bright / 3.3F + this.height[x + y * this.targetTexture.width] * 0.8F;
            }
        }

        for (int x = 0; x < this.targetTexture.width; ++x) {
            for (int y = 0; y < this.targetTexture.height; ++y) {
                this.height[x + y * this.targetTexture.width] += this.velocity[x + y * this.targetTexture.width] * 0.05F;
                if (this.height[x + y * this.targetTexture.width] < 0.0F) {
                    this.height[x + y * this.targetTexture.width] = 0.0F;
                }

                // This texture decays velocity more slowly and resets 5% of cells per update. Over
                // five updates a kick adds 0.025, 0.02, 0.015, 0.01 and 0.005 to the height before
                // the velocity turns negative.
                this.velocity[x + y * this.targetTexture.width] -= 0.1F;
                if (Math.random() < 0.05D) {
                    this.velocity[x + y * this.targetTexture.width] = 0.5F;
                }
            }
        }

        // After the swap prev holds the frame just built, which both the colour pass below and the
        // next update's blur read.
        float[] swap = this.next;
        this.next = this.prev;
        this.prev = swap;

        for (int i = 0; i < this.targetTexture.getArea(); ++i) {
            float bright = this.prev[i];
            if (bright > 1.0F) {
                bright = 1.0F;
            }

            if (bright < 0.0F) {
                bright = 0.0F;
            }

            // For bright 1 the square is 1, giving RGB 64, 114, 255 and alpha 196; for bright 0 it
            // is 32, 50, 255 and 146.
            float brightSquared = bright * bright;
            int colorMax = 255;
            int colorMid = (int)(50.0F + brightSquared * 64.0F);
            int colorMin = (int)(32.0F + brightSquared * 32.0F);
            int r = colorMin;
            int g = colorMid;
            int b = colorMax;
            int a = (int)(146.0F + brightSquared * 50.0F);

            // In the Nether red is fixed at 191, while green and blue are colorMin times 0.75, for
            // example 48 at bright 1. Alpha runs from 225 to 250.
            if (this.mc.currentWorld != null && this.mc.currentWorld.dimension == Dimension.NETHER) {
                float brightness = 0.75F;
                r = (int)(255.0F * brightness);
                g = (int)(colorMin * brightness);
                b = (int)(colorMin * brightness);
                a = (int)(225.0F + brightSquared * 25.0F);
            }

            if (GameSettings.BIOME_WATER.value && (this.mc.currentWorld == null || !this.mc.currentWorld.isRetro())) {
                int average = (r + g + b) / 3;
                b = average;
                g = average;
                r = average;
            }

            this.imageData[i * 4] = (byte)r;
            this.imageData[i * 4 + 1] = (byte)g;
            this.imageData[i * 4 + 2] = (byte)b;
            this.imageData[i * 4 + 3] = (byte)a;
        }
    }
}
