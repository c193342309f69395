/*
 * Stand-in for the host game's maths helper: sine and square root in floats.
 */
package net.minecraft.core.util.helper;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static float sqrt_float(float value) {
        return (float) Math.sqrt(value);
    }
}
