/*
 * An item drawn as its flat icon: one quad from -0.5 to 0.5 in X and Y for every render type, which
 * the entry points of ItemModel place and mirror. The GUI overlay shows the given text or else the
 * stack size, right-aligned in the slot's lower corner.
 */
package net.minecraft.client.render.item.model;

import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemModelStandard extends ItemModel {
    private final IconCoordinate icon;

    public ItemModelStandard(Item item, IconCoordinate icon) {
        super(item);
        this.icon = icon;
    }

    @Override
    public void render(@NotNull TessellatorGeneral tessellator, @Nullable Entity holder, @NotNull ItemStack itemStack, @NotNull String renderType, boolean items3d, int clusterSize, byte lightIndex, float partialTick, boolean mirrored) {
        IconCoordinate icon = this.getIcon(holder, itemStack);
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV(-0.5, -0.5, 0.0, icon.minU, icon.maxV);
        tessellator.addVertexWithUV(0.5, -0.5, 0.0, icon.maxU, icon.maxV);
        tessellator.addVertexWithUV(0.5, 0.5, 0.0, icon.maxU, icon.minV);
        tessellator.addVertexWithUV(-0.5, 0.5, 0.0, icon.minU, icon.minV);
        tessellator.draw();
    }

    @Override
    public void renderItemOverlayIntoGUI(@NotNull TessellatorGeneral tessellator, @NotNull FontRenderer fontRenderer, @NotNull TextureManager textureManager, @NotNull ItemStack itemStack, int x, int y, @Nullable String text, float scale) {
        if (text == null && itemStack.stackSize > 1) {
            text = String.valueOf(itemStack.stackSize);
        }

        if (text != null) {
            fontRenderer.drawStringWithShadow(text, x + 17 - fontRenderer.getStringWidth(text), y + 9, 0xFFFFFF);
        }
    }

    @Override
    public IconCoordinate getIcon(@Nullable Entity holder, ItemStack itemStack) {
        return this.icon;
    }
}
