// Stand-in for Minecraft's Camera: only its position (the player's eyes at the last frame).
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;

    public Vec3 getPosition() { return position; }

    void setPosition(Vec3 position) { this.position = position; }
}
