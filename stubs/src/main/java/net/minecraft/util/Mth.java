// Stand-in for Minecraft's Mth: small math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static int clamp(int v, int min, int max) { return Math.max(min, Math.min(max, v)); }

    public static float clamp(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }

    public static int floor(double v) { return (int) Math.floor(v); }

    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
}
