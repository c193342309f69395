/*
 * Checks the still and the flowing water texture, and each test runs once for each texture that
 * textures() supplies. run sets the static world and the biome-water option, builds the texture
 * over an icon of the given size, then calls postInit followed by update the given number of
 * times. The tests then read the RGBA bytes of imageData. Because world and option are shared
 * static state, every run sets both before it builds the texture.
 */
package net.minecraft.client.render.dynamictexture;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class DynamicTextureWaterTest {
    static Stream<Function<IconCoordinate, DynamicTexture>> textures() {
        return Stream.of(DynamicTextureWaterStill::new, DynamicTextureWaterFlow::new);
    }

    private static DynamicTexture run(Function<IconCoordinate, DynamicTexture> create, World world, boolean biomeWater, int width, int height, int updates) {
        Minecraft.getMinecraft().currentWorld = world;
        GameSettings.BIOME_WATER.value = biomeWater;
        DynamicTexture texture = create.apply(new IconCoordinate(width, height, 0.0, 1.0, 0.0, 1.0));
        texture.postInit();
        for (int i = 0; i < updates; i++) {
            texture.update();
        }
        return texture;
    }

    /**
     * Masking with 0xFF turns each signed byte into 0 to 255, so that expected values such as 255
     * can be compared.
     */
    private static void assertEveryPixel(byte[] imageData, int r, int g, int b, int a) {
        for (int i = 0; i < imageData.length; i += 4) {
            assertArrayEquals(new int[] {r, g, b, a}, new int[] {imageData[i] & 0xFF, imageData[i + 1] & 0xFF, imageData[i + 2] & 0xFF, imageData[i + 3] & 0xFF}, "pixel " + i / 4);
        }
    }

    @ParameterizedTest
    @MethodSource("textures")
    void firstUpdatesGiveTheColourOfEachWorld(Function<IconCoordinate, DynamicTexture> create) {
        assertEveryPixel(run(create, new World(Dimension.OVERWORLD, false), false, 16, 16, 2).imageData, 32, 50, 255, 146);
        assertEveryPixel(run(create, new World(Dimension.NETHER, false), false, 16, 16, 2).imageData, 191, 24, 24, 225);
        // With biome water on, one update already gives grey, and the next line shows that no
        // world at all gives the same.
        assertEveryPixel(run(create, new World(Dimension.OVERWORLD, false), true, 16, 16, 1).imageData, 112, 112, 112, 146);
        assertEveryPixel(run(create, null, true, 16, 16, 2).imageData, 112, 112, 112, 146);
        // A retro world with biome water on keeps the plain overworld colour instead of grey.
        assertEveryPixel(run(create, new World(Dimension.OVERWORLD, true), true, 16, 16, 2).imageData, 32, 50, 255, 146);
    }

    @ParameterizedTest
    @MethodSource("textures")
    void manyUpdatesStayWithinTheBrightnessRange(Function<IconCoordinate, DynamicTexture> create) {
        // The icon is 16 wide by 8 high, so rows and columns differ, and it is updated 300 times.
        byte[] imageData = run(create, new World(Dimension.OVERWORLD, false), false, 16, 8, 300).imageData;
        for (int i = 0; i < imageData.length; i += 4) {
            int r = imageData[i] & 0xFF, g = imageData[i + 1] & 0xFF, b = imageData[i + 2] & 0xFF, a = imageData[i + 3] & 0xFF;
            // Blue must stay at 255, while each other channel may only move within these bounds.
            assertTrue(r >= 32 && r <= 64 && g >= 50 && g <= 114 && b == 255 && a >= 146 && a <= 196, "pixel " + i / 4 + ": " + r + "," + g + "," + b + "," + a);
        }
    }
}
