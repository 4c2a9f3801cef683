// Stand-in for Mojang's NativeImage: an ARGB pixel grid held in a Java int array.
package com.mojang.blaze3d.platform;

/**
 * Keeps pixels in a Java int array; useCalloc is ignored, since the array always starts zeroed.
 */
public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height, boolean useCalloc) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setPixel(int x, int y, int argb) { pixels()[index(x, y)] = argb; }

    @Override
    public void close() { pixels = null; }

    private int index(int x, int y) {
        if (x < 0 || y < 0 || x >= width || y >= height)
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside image " + width + "x" + height);
        return y * width + x;
    }

    private int[] pixels() {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
        return pixels;
    }
}
