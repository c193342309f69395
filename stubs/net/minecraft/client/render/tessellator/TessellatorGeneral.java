/*
 * Stand-in for the host game's tessellator: transforms each vertex by the renderer's model matrix
 * as it stands at that call and keeps the vertices of the last draw instead of sending them to a
 * screen.
 */
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.renderer.GLRenderer;

import org.joml.Vector3f;

public class TessellatorGeneral {
    public List<Vertex> drawnVertices = List.of();
    private final List<Vertex> pending = new ArrayList<>();

    public record Vertex(Vector3f position, double u, double v) {
    }

    public void startDrawingQuads() {
        this.pending.clear();
    }

    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        this.pending.add(new Vertex(GLRenderer.modelM4f().transformPosition(new Vector3f((float) x, (float) y, (float) z)), u, v));
    }

    public void draw() {
        this.drawnVertices = List.copyOf(this.pending);
        this.pending.clear();
    }
}
