// Stand-in for Minecraft's CameraRenderState: the camera's state for a frame, handed to block-entity renderers;
// nothing reads it here, so it holds nothing.
package net.minecraft.client.renderer.state;

public class CameraRenderState {}
