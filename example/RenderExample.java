/*
 * Does the host game's part for the water textures and the item models: creates the real classes
 * on the stand-ins, drives them with the values given on the command line and prints what they
 * produced.
 */
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.dynamictexture.DynamicTexture;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterFlow;
import net.minecraft.client.render.dynamictexture.DynamicTextureWaterStill;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.item.model.ItemModel;
import net.minecraft.client.render.item.model.ItemModelStandard;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;

/**
 * Printed by main whenever the arguments can't be used; SIZE, UPDATES, X, Y and COUNT must parse
 * as integers, and YAW, VIEW_YAW, SWING and EQUIPPED as floats.
 */
public class RenderExample {
    private static final String USAGE = String.join("\n",
            "usage: water-still SIZE UPDATES [nether|retro|biome|noworld]...",
            "       water-flow SIZE UPDATES [nether|retro|biome|noworld]...",
            "       gui X Y",
            "       ground YAW 3d|flat [VIEW_YAW]",
            "       hand SWING EQUIPPED left|right",
            "       overlay COUNT X Y [TEXT]");
    private static final byte LIGHT_INDEX = 15;

    /**
     * Any IllegalArgumentException (which includes the NumberFormatException of the parsing and
     * the throws of choose) or any index error from a missing argument ends with the usage text
     * and exit status 2; such exceptions raised inside the render calls end the same way.
     */
    public static void main(String[] args) {
        try {
            run(args);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.err.println(USAGE);
            System.exit(2);
        }
    }

    private static void run(String[] args) {
        TessellatorGeneral tessellator = new TessellatorGeneral();
        ItemStack itemStack = new ItemStack(new Item(), 1);
        // The quad takes its UV from this icon, U 0.25 to 0.3125 and V 0.5 to 0.5625, so the
        // printed corners carry these bounds.
        ItemModel model = new ItemModelStandard(itemStack.item, new IconCoordinate(16, 16, 0.25, 0.3125, 0.5, 0.5625));
        switch (args[0]) {
            case "water-still", "water-flow" -> {
                int size = Integer.parseInt(args[1]);
                int updates = Integer.parseInt(args[2]);
                // Everything after the third argument is an option; with none you get an
                // overworld, non-retro world with biome water off, and repeated options are
                // allowed.
                List<String> options = Arrays.asList(args).subList(3, args.length);
                if (!List.of("nether", "retro", "biome", "noworld").containsAll(options)) {
                    throw new IllegalArgumentException("unknown option");
                }
                // World and setting are static shared state, so they must be set before the
                // texture is built and updated; given both noworld and nether, noworld wins
                // because it is tested first.
                Minecraft.getMinecraft().currentWorld = options.contains("noworld") ? null
                        : new World(options.contains("nether") ? Dimension.NETHER : Dimension.OVERWORLD, options.contains("retro"));
                GameSettings.BIOME_WATER.value = options.contains("biome");
                IconCoordinate icon = new IconCoordinate(size, size, 0.0, 1.0, 0.0, 1.0);
                DynamicTexture texture = args[0].equals("water-still") ? new DynamicTextureWaterStill(icon) : new DynamicTextureWaterFlow(icon);
                texture.postInit();
                for (int i = 0; i < updates; i++) {
                    texture.update();
                }
                printPixels(texture.imageData, size);
                // Returning here skips the vertex and renderer report, which only the item
                // commands fill.
                return;
            }
            case "gui" -> model.renderGui(tessellator, null, itemStack, Integer.parseInt(args[1]), Integer.parseInt(args[2]), LIGHT_INDEX, 1.0F);
            case "ground" -> {
                EntityRendererDispatcher.instance.viewLerpYaw = args.length > 3 ? Float.parseFloat(args[3]) : 0.0F;
                // choose maps 3d to true and flat to false; YAW is the second argument even though
                // it is passed last.
                model.renderItemEntity(tessellator, itemStack, choose(args[2], "3d", "flat"), 1, 0, Float.parseFloat(args[1]), LIGHT_INDEX, 1.0F);
            }
            case "hand" -> {
                Player player = new Player();
                // Giving previous and current the same value makes the interpolation prev + (cur -
                // prev) * t return that value for any partial tick, e.g. 0.3 + 0 * 1.0 = 0.3; the
                // equipped progress below works the same way.
                player.prevSwingProgress = player.swingProgress = Float.parseFloat(args[1]);
                player.leftHanded = choose(args[3], "left", "right");
                ItemRenderer itemRenderer = new ItemRenderer();
                itemRenderer.prevEquippedProgress = itemRenderer.equippedProgress = Float.parseFloat(args[2]);
                model.renderFirstPerson(tessellator, itemRenderer, player, itemStack, LIGHT_INDEX, 1.0F);
            }
            case "overlay" -> {
                // ItemModelStandard draws a count only above one, so "overlay 1 10 20" prints
                // nothing drawn, while "overlay 5 10 20" prints "5" at 21 29 (10 + 17 - 6 for one
                // 6-pixel character, 20 + 9) colour ffffff.
                itemStack.stackSize = Integer.parseInt(args[1]);
                FontRenderer fontRenderer = new FontRenderer();
                model.renderItemOverlayIntoGUI(tessellator, fontRenderer, new TextureManager(), itemStack, Integer.parseInt(args[2]), Integer.parseInt(args[3]), args.length > 4 ? args[4] : null, 1.0F);
                if (fontRenderer.drawnStrings.isEmpty()) {
                    System.out.println("nothing drawn");
                }
                for (FontRenderer.DrawnString drawn : fontRenderer.drawnStrings) {
                    System.out.printf("\"%s\" at %d %d colour %06x%n", drawn.text(), drawn.x(), drawn.y(), drawn.colour());
                }
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
        // The tessellator keeps only its last draw, with positions already moved by the model
        // matrix of that moment; the overlay command draws no quad, so it prints no corners.
        for (TessellatorGeneral.Vertex vertex : tessellator.drawnVertices) {
            System.out.printf("corner %.6f %.6f %.6f uv %.6f %.6f%n", vertex.position().x, vertex.position().y, vertex.position().z, vertex.u(), vertex.v());
        }
        // Read after the render, these show whether the model gave back the renderer state it
        // changed; a frame count above zero means pushes without matching pops.
        System.out.printf("light %s, blend %s, front face %s, frames open %d%n", GLRenderer.lightEnabled ? "on" : "off",
                GLRenderer.enabledStates.contains(State.BLEND) ? "on" : "off", GLRenderer.frontFace, GLRenderer.openFrames());
    }

    /**
     * Case-sensitive; any other value throws, which main reports as a usage error.
     */
    private static boolean choose(String value, String yes, String no) {
        if (!value.equals(yes) && !value.equals(no)) {
            throw new IllegalArgumentException("expected " + yes + " or " + no);
        }
        return value.equals(yes);
    }

    private static void printPixels(byte[] imageData, int size) {
        for (int y = 0; y < size; y++) {
            StringBuilder line = new StringBuilder();
            for (int x = 0; x < size; x++) {
                // Pixels are stored row by row, four bytes each in R, G, B, A order; with SIZE 16,
                // x 2 and y 1 give index (2 + 16) * 4 = 72.
                int i = (x + y * size) * 4;
                // A byte formatted with %02x prints as its unsigned value, so -1 appears as ff and
                // never with a sign.
                line.append(x == 0 ? "" : " ").append(String.format("%02x%02x%02x%02x", imageData[i], imageData[i + 1], imageData[i + 2], imageData[i + 3]));
            }
            System.out.println(line);
        }
    }
}
