/*
 * Exercises ItemModelStandard through its render entry points, reading back the corners that the
 * tessellator kept from the last draw and the renderer state left behind. The tessellator moves
 * each corner by GLRenderer's static model matrix, so the matrix is reset to identity before each
 * test and again before the second ground render. Corner 0 is the quad's (-0.5, -0.5) vertex and
 * corner 2 its (0.5, 0.5) one, as render adds them in that order.
 */
package net.minecraft.client.render.item.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.render.EntityRendererDispatcher;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.FrontFace;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.client.render.texture.stitcher.IconCoordinate;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.Item;
import net.minecraft.core.item.ItemStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemModelStandardTest {
    private static final float EPSILON = 1.0E-5F;
    private final TessellatorGeneral tessellator = new TessellatorGeneral();
    private final ItemStack itemStack = new ItemStack(new Item(), 1);
    private final ItemModel model = new ItemModelStandard(this.itemStack.item, new IconCoordinate(16, 16, 0.0, 0.0625, 0.0, 0.0625));

    @BeforeEach
    void resetMatrix() {
        // modelM4f hands out the live static matrix, so identity() resets it in place; without
        // this, a matrix left over from an earlier test would shift every corner.
        GLRenderer.modelM4f().identity();
    }

    private List<Vector3f> corners() {
        return this.tessellator.drawnVertices.stream().map(TessellatorGeneral.Vertex::position).toList();
    }

    /**
     * For a quad centred on the origin, the average of its four corners is where the origin ends
     * up after the transform.
     */
    private Vector3f centre() {
        Vector3f centre = new Vector3f();
        this.corners().forEach(centre::add);
        return centre.div(4.0F);
    }

    private static void assertPoint(float x, float y, float z, Vector3f point) {
        assertTrue(point.equals(new Vector3f(x, y, z), EPSILON), "expected " + x + " " + y + " " + z + ", got " + point);
    }

    @Test
    void guiCoversTheSlotAndRestoresLight() {
        this.model.renderGui(this.tessellator, null, this.itemStack, 10, 20, (byte) 15, 1.0F);

        List<Vector3f> corners = this.corners();
        // At x 10, y 20 the quad spans 16 units each way with Y flipped: the (-0.5, -0.5) corner
        // lands at (10, 36) and the (0.5, 0.5) corner at (26, 20).
        assertPoint(10.0F, 36.0F, 0.0F, corners.get(0));
        assertPoint(26.0F, 20.0F, 0.0F, corners.get(2));
        // Light back on and no frame left open show that renderGui hands back what it changed.
        assertTrue(GLRenderer.lightEnabled);
        assertEquals(0, GLRenderer.openFrames());
    }

    @Test
    void groundTurnsThreeDimensionalItemsByYawAndFlatOnesTowardTheView() {
        EntityRendererDispatcher.instance.viewLerpYaw = 0.0F;
        this.model.renderItemEntity(this.tessellator, this.itemStack, true, 1, 0, 90.0F, (byte) 15, 1.0F);
        // With yaw 90, a 3d item's corner (-0.5, -0.5, 0) is expected at (0, -0.5, 0.5).
        assertPoint(0.0F, -0.5F, 0.5F, this.corners().get(0));
        assertFalse(GLRenderer.enabledStates.contains(State.BLEND));

        GLRenderer.modelM4f().identity();
        this.model.renderItemEntity(this.tessellator, this.itemStack, false, 1, 0, 90.0F, (byte) 15, 1.0F);
        // Given the same yaw but flat, the corner is expected at (0.5, -0.5, 0) instead, with the
        // view yaw at 0.
        assertPoint(0.5F, -0.5F, 0.0F, this.corners().get(0));
    }

    @Test
    void handPlacesTheItemByHandAndEquippedProgress() {
        Player player = new Player();
        ItemRenderer itemRenderer = new ItemRenderer();
        itemRenderer.prevEquippedProgress = itemRenderer.equippedProgress = 1.0F;

        this.model.renderFirstPerson(this.tessellator, itemRenderer, player, this.itemStack, (byte) 15, 1.0F);
        // Right hand and fully equipped puts the quad's centre at (0.5625, -0.515625, -0.725).
        assertPoint(0.5625F, -0.515625F, -0.725F, this.centre());

        player.leftHanded = true;
        this.model.renderFirstPerson(this.tessellator, itemRenderer, player, this.itemStack, (byte) 15, 1.0F);
        // The left hand mirrors only X; the front face back at CCW and an identity matrix show
        // that the render undid its mirroring, which is why no reset is needed between these
        // renders.
        assertPoint(-0.5625F, -0.515625F, -0.725F, this.centre());
        assertEquals(FrontFace.CCW, GLRenderer.frontFace);
        assertTrue(GLRenderer.modelM4f().equals(new Matrix4f(), EPSILON));

        player.leftHanded = false;
        itemRenderer.prevEquippedProgress = itemRenderer.equippedProgress = 0.0F;
        this.model.renderFirstPerson(this.tessellator, itemRenderer, player, this.itemStack, (byte) 15, 1.0F);
        // Equipped progress 0 lowers the centre by 0.6, from -0.515625 to -1.115625.
        assertEquals(-1.115625F, this.centre().y, EPSILON);
    }

    @Test
    void overlayShowsTheTextOrElseACountAboveOne() {
        FontRenderer fontRenderer = new FontRenderer();
        this.itemStack.stackSize = 5;
        this.model.renderItemOverlayIntoGUI(this.tessellator, fontRenderer, new TextureManager(), this.itemStack, 10, 20, null, 1.0F);
        // With null text and five items, "5" is drawn at 27 - 6 = 21 and 20 + 9 = 29, in white.
        assertEquals(List.of(new FontRenderer.DrawnString("5", 27 - fontRenderer.getStringWidth("5"), 29, 0xFFFFFF)), fontRenderer.drawnStrings);

        this.model.renderItemOverlayIntoGUI(this.tessellator, fontRenderer, new TextureManager(), this.itemStack, 10, 20, "x2", 1.0F);
        // Given text wins over the count and is appended as the second drawn string.
        assertEquals("x2", fontRenderer.drawnStrings.get(1).text());

        this.itemStack.stackSize = 1;
        this.model.renderItemOverlayIntoGUI(this.tessellator, fontRenderer, new TextureManager(), this.itemStack, 10, 20, null, 1.0F);
        // A single item with no text draws nothing, so the list stays at two strings.
        assertEquals(2, fontRenderer.drawnStrings.size());
    }
}
