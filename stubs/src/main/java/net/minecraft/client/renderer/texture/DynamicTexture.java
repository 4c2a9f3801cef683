// Stand-in for Minecraft's DynamicTexture: a texture made from a NativeImage; uploads are counted, not sent to a GPU.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Supplier;

public class DynamicTexture extends AbstractTexture {
    private final Supplier<String> label;
    private NativeImage pixels;
    private int uploads;

    public DynamicTexture(Supplier<String> label, NativeImage pixels) {
        this.label = label;
        this.pixels = pixels;
        upload();
    }

    public NativeImage getPixels() { return pixels; }

    public void upload() { if (pixels != null) uploads++; }

    @Override
    public void close() {
        if (pixels != null) pixels.close();
        pixels = null;
    }

    @Override public String toString() { return "DynamicTexture[" + label.get() + "]"; }
}
