/*
 * Stand-in for the host game's entity render dispatcher: the camera's interpolated yaw.
 */
package net.minecraft.client.render;

public class EntityRendererDispatcher {
    public static final EntityRendererDispatcher instance = new EntityRendererDispatcher();
    public float viewLerpYaw;
}
