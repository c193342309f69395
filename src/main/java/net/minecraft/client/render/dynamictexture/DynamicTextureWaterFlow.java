/*
 * Animates the flowing-water texture with a per-pixel simulation, so postInit must run before
 * update to allocate the four area-sized float buffers. Each update blurs the previous brightness
 * frame down three rows and mixes in a randomly kicked height field. It then swaps prev and next
 * and writes RGBA bytes into imageData, reading rows shifted by the tick count so the pattern
 * scrolls.
 */
package net.minecraft.client.render.dynamictexture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.world.Dimension;

import org.jetbrains.annotations.NotNull;

public class DynamicTextureWaterFlow extends DynamicTexture {
    private final Minecraft mc = Minecraft.getMinecraft();
    private float[] prev;
    private float[] next;
    private float[] height;
    private float[] velocity;
    private int ticks = 0;

    public DynamicTextureWaterFlow(@NotNull IconCoordinate targetTexture) {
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
        this.ticks++;

        int x, y;
        for (x = 0; x < this.targetTexture.width; ++x) {
            for (y = 0; y < this.targetTexture.height; ++y) {
                float bright = 0.0F;

                // Sums this pixel and the two above it; k is negative for rows 0 and 1, which is
                // why it goes through pmod like x.
                for (int k = y - 2; k <= y; ++k) {
                    int sampleX = pmod(x, this.targetTexture.width);
                    int sampleY = pmod(k, this.targetTexture.height);
                    bright += this.prev[sampleX + sampleY * this.targetTexture.width];
                }

                // Three samples divided by 3.2 keep 15/16 of their average, so brightness fades
                // unless the height term, weighted 0.8, feeds it.
                this.next[x + y * this.targetTexture.width] = bright / 3.2F + this.height[x + y * this.targetTexture.width] * 0.8F;
            }
        }

        for (x = 0; x < this.targetTexture.width; ++x) {
            for (y = 0; y < this.targetTexture.height; ++y) {
                this.height[x + y * this.targetTexture.width] += this.velocity[x + y * this.targetTexture.width] * 0.05F;
                if (this.height[x + y * this.targetTexture.width] < 0.0F) {
                    this.height[x + y * this.targetTexture.width] = 0.0F;
                }

                // A cell kicked to 0.5 adds 0.025 to its height on the next update and 0.01 on the
                // one after. Its velocity then turns negative and pulls the height back toward the
                // clamp at zero.
                this.velocity[x + y * this.targetTexture.width] -= 0.3F;
                if (Math.random() < 0.2D) {
                    this.velocity[x + y * this.targetTexture.width] = 0.5F;
                }
            }
        }

        // After the swap prev holds the frame just built; without it the colour loop would read
        // the stale frame.
        float[] swap = this.next;
        this.next = this.prev;
        this.prev = swap;

        for (int i = 0; i < this.targetTexture.getArea(); ++i) {
            // Reading ticks rows back moves the image down one row per update: with width 16 and
            // ticks 3, pixel 50 shows prev[2].
            float bright = this.prev[pmod(i - this.ticks * this.targetTexture.width, this.targetTexture.getArea())];
            if (bright > 1.0F) {
                bright = 1.0F;
            }

            if (bright < 0.0F) {
                bright = 0.0F;
            }

            // For bright 0.5 the square is 0.25, giving RGB 40, 66, 255 and alpha 158 after
            // truncation.
            float brightSquared = bright * bright;
            int colorMax = 255;
            int colorMid = (int)(50.0F + brightSquared * 64.0F);
            int colorMin = (int)(32.0F + brightSquared * 32.0F);
            int r = colorMin;
            int g = colorMid;
            int b = colorMax;
            int a = (int)(146.0F + brightSquared * 50.0F);

            if (this.mc.currentWorld != null && this.mc.currentWorld.dimension == Dimension.NETHER) {
                float brightness = 0.75F;
                r = (int)(255.0F * brightness);
                g = (int)(colorMin * brightness);
                b = (int)(colorMin * brightness);
                a = (int)(225.0F + brightSquared * 25.0F);
            }

            // Collapses the colour to grey, so the example above becomes (40 + 66 + 255) / 3 = 120
            // in each channel.
            if (GameSettings.BIOME_WATER.value && (this.mc.currentWorld == null || !this.mc.currentWorld.isRetro())) {
                int average = (r + g + b) / 3;
                b = average;
                g = average;
                r = average;
            }

            // Four bytes per pixel in RGBA order; the casts keep the low eight bits, so 255 is
            // stored as -1.
            this.imageData[i * 4] = (byte)r;
            this.imageData[i * 4 + 1] = (byte)g;
            this.imageData[i * 4 + 2] = (byte)b;
            this.imageData[i * 4 + 3] = (byte)a;
        }

    }
}
