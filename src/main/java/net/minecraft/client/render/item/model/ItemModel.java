/*
 * Base for per-item renderers: subclasses supply render, the GUI overlay and getIcon. Three entry
 * points set shader, blend, culling and the model matrix, then delegate to render with a
 * render-type string. renderGui and renderFirstPerson wrap their work in pushFrame and popFrame.
 * renderItemEntity pushes nothing and changes the caller's matrix and blend state directly.
 */
package net.minecraft.client.render.item.model;

import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.FrontFace;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.Entity;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Math;

public abstract class ItemModel {
    public Item item;

    public ItemModel(Item item) {
        this.item = item;
    }

    /**
     * The entry points here pass renderType "gui", "ground", "firstperson_lefthand" or
     * "firstperson_righthand", and set mirrored only for the left hand.
     */
    public abstract void render(@NotNull TessellatorGeneral tessellator, @Nullable Entity holder, @NotNull ItemStack itemStack, @NotNull String renderType, boolean items3d, int clusterSize, byte lightIndex, float partialTick, boolean mirrored);

    public abstract void renderItemOverlayIntoGUI(@NotNull TessellatorGeneral tessellator, @NotNull FontRenderer fontRenderer, @NotNull TextureManager textureManager, @NotNull ItemStack itemStack, int x, int y, @Nullable String text, float scale);

    public void renderGui(@NotNull TessellatorGeneral tessellator, @Nullable Entity holder, @NotNull ItemStack itemStack, int x, int y, byte lightIndex, float partialTick) {

        GLRenderer.pushFrame();

        GLRenderer.setShader(Shaders.ITEM);
        // Lighting is off for the GUI pass and is switched on again before popFrame, whatever its
        // state on entry.
        GLRenderer.globalSetLightEnabled(false);

        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        GLRenderer.enableState(State.CULL_FACE);

        // Moves the origin to the middle of a 16-unit square at x, y and scales by 16 with Y
        // inverted. A model spanning -0.5 to 0.5 then covers x to x + 16.
        GLRenderer.modelM4f().translate(x + 8, y + 8, 0.0F);
        GLRenderer.modelM4f().scale(16.0F, -16.0F, 1.0F);

        this.render(tessellator, holder, itemStack, "gui", false, 1, lightIndex, partialTick, false);

        GLRenderer.globalSetLightEnabled(true);
        GLRenderer.popFrame();
    }

    /**
     * With no pushFrame, the rotation stays in the caller's model matrix and blend is left
     * disabled, so any saving or restoring falls to the caller.
     */
    public void renderItemEntity(@NotNull TessellatorGeneral tessellator, @NotNull ItemStack itemStack, boolean items3d, int clusterSize, int ticks, float yaw, byte lightIndex, float partialTick) {

        GLRenderer.enableState(State.BLEND);

        // 3D items turn by the given yaw; flat ones turn by 180 minus the camera's interpolated
        // yaw so they follow the view.
        if (items3d) GLRenderer.modelM4f().rotateY(Math.toRadians(yaw));
        else GLRenderer.modelM4f().rotateY(Math.toRadians(180.0F - EntityRendererDispatcher.instance.viewLerpYaw));

        this.render(tessellator, null, itemStack, "ground", items3d, clusterSize, lightIndex, partialTick, false);

        GLRenderer.disableState(State.BLEND);
    }

    public void renderFirstPerson(@NotNull TessellatorGeneral tessellator, @NotNull ItemRenderer itemRenderer, @NotNull Player player, @NotNull ItemStack itemStack, byte lightIndex, float partialTick) {
        GLRenderer.pushFrame();

        GLRenderer.setShader(Shaders.ITEM);

        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
        GLRenderer.enableState(State.CULL_FACE);

        // Swing 0.25 gives sqrtSwingSine sin(0.5 pi) = 1 and swingSine sin(0.25 pi) ≈
        // 0.71. The first translate is then -0.4, 0, -0.14, and at swing 0 every offset is zero.
        float swingProgress = player.getSwingProgress(partialTick);
        float swingSine = MathHelper.sin(swingProgress * Math.PI_f);
        float sqrtSwingSine = MathHelper.sin(MathHelper.sqrt_float(swingProgress) * Math.PI_f);
        if (player.isLeftHanded()) {
            float xOff = 0.5625F;
            // Equipped progress 1 leaves yOff at -0.515625, while progress 0 lowers it by 0.6 to
            // -1.115625, so the item rises as the value grows.
            float yOff = -0.515625F - (1.0F - itemRenderer.getEquippedProgress(partialTick)) * 0.6F;
            float zOff = -0.725F;


            // Mirroring X lets the left hand reuse the right-hand transforms, but it reverses
            // triangle winding, hence the clockwise front face around render.
            GLRenderer.modelM4f().scale(-1.0F, 1.0F, 1.0F);
            GLRenderer.modelM4f().translate(-sqrtSwingSine * 0.4F, MathHelper.sin(MathHelper.sqrt_float(swingProgress) * Math.PI_f * 2.0F) * 0.2F, -swingSine * 0.2F);

            GLRenderer.modelM4f().translate(xOff, yOff, zOff);

            float squaredSwingSine = MathHelper.sin(swingProgress * swingProgress * Math.PI_f);
            // The 45 and -45 degree Y rotations around the swing rotations make them act about
            // axes turned 45 degrees around Y.
            GLRenderer.modelM4f().rotateY(Math.toRadians(45.0F));
            GLRenderer.modelM4f().rotateY(Math.toRadians(-squaredSwingSine) * 20.0F);
            GLRenderer.modelM4f().rotateZ(Math.toRadians(-sqrtSwingSine) * 20.0F);
            GLRenderer.modelM4f().rotateX(Math.toRadians(-sqrtSwingSine) * 80.0F);
            GLRenderer.modelM4f().rotateY(Math.toRadians(-45.0F));

            GLRenderer.setFrontFace(FrontFace.CW);

            this.render(tessellator, player, itemStack, "firstperson_lefthand", true, 1, lightIndex, partialTick, true);

            GLRenderer.setFrontFace(FrontFace.CCW);
        } else {
            float xOff = 0.5625F;
            float yOff = -0.515625F - (1.0F - itemRenderer.getEquippedProgress(partialTick)) * 0.6F;
            float zOff = -0.725F;

            // Same sequence as the left-hand branch without the mirror; the translates precede the
            // rotations, so reordering them changes where the swing pivots.
            GLRenderer.modelM4f().translate(-sqrtSwingSine * 0.4F, MathHelper.sin(MathHelper.sqrt_float(swingProgress) * Math.PI_f * 2.0F) * 0.2F, -swingSine * 0.2F);

            GLRenderer.modelM4f().translate(xOff, yOff, zOff);

            float squaredSwingSine = MathHelper.sin(swingProgress * swingProgress * Math.PI_f);
            GLRenderer.modelM4f().rotateY(Math.toRadians(45.0F));

            GLRenderer.modelM4f().rotateY(Math.toRadians(-squaredSwingSine) * 20.0F);
            GLRenderer.modelM4f().rotateZ(Math.toRadians(-sqrtSwingSine) * 20.0F);
            GLRenderer.modelM4f().rotateX(Math.toRadians(-sqrtSwingSine) * 80.0F);
            GLRenderer.modelM4f().rotateY(Math.toRadians(-45.0F));

            this.render(tessellator, player, itemStack, "firstperson_righthand", true, 1, lightIndex, partialTick, false);
        }

        GLRenderer.popFrame();

    }

    /**
     * holder may be null, as in render, which receives null from renderItemEntity.
     */
    public abstract IconCoordinate getIcon(@Nullable Entity holder, ItemStack itemStack);
}
