/*
 * Stand-in for the host game's renderer: keeps its state in static fields and draws nothing to a
 * screen, so that the example and the tests can read back what the item models set.
 */
package net.minecraft.client.render.renderer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;

import org.joml.Matrix4f;

public final class GLRenderer {
    public static final EnumSet<State> enabledStates = EnumSet.noneOf(State.class);
    public static BlendFactor blendSource;
    public static BlendFactor blendDestination;
    public static FrontFace frontFace = FrontFace.CCW;
    public static Shaders shader;
    public static boolean lightEnabled = true;
    private static final Matrix4f model = new Matrix4f();
    private static final Deque<Frame> frames = new ArrayDeque<>();

    private record Frame(Matrix4f model, EnumSet<State> states, BlendFactor source, BlendFactor destination, FrontFace face, Shaders shader, boolean light) {
    }

    public static Matrix4f modelM4f() {
        return model;
    }

    public static int openFrames() {
        return frames.size();
    }

    public static void pushFrame() {
        frames.push(new Frame(new Matrix4f(model), EnumSet.copyOf(enabledStates), blendSource, blendDestination, frontFace, shader, lightEnabled));
    }

    public static void popFrame() {
        Frame frame = frames.pop();
        model.set(frame.model());
        enabledStates.clear();
        enabledStates.addAll(frame.states());
        blendSource = frame.source();
        blendDestination = frame.destination();
        frontFace = frame.face();
        shader = frame.shader();
        lightEnabled = frame.light();
    }

    public static void setShader(Shaders shader) {
        GLRenderer.shader = shader;
    }

    public static void globalSetLightEnabled(boolean enabled) {
        lightEnabled = enabled;
    }

    public static void enableState(State state) {
        enabledStates.add(state);
    }

    public static void disableState(State state) {
        enabledStates.remove(state);
    }

    public static void setBlendFunc(BlendFactor source, BlendFactor destination) {
        blendSource = source;
        blendDestination = destination;
    }

    public static void setFrontFace(FrontFace face) {
        frontFace = face;
    }
}
