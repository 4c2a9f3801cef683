// Stand-in for Minecraft's DynamicTexture: a texture made from a NativeImage; upload() does nothing, as there is no GPU.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

import java.util.function.Supplier;

public class DynamicTexture extends AbstractTexture {
    private final Supplier<String> label;
    private NativeImage pixels;

    public DynamicTexture(Supplier<String> label, NativeImage pixels) {
        this.label = label;
        this.pixels = pixels;
        upload();
    }

    public NativeImage getPixels() { return pixels; }

    public void upload() {}

    @Override
    public void close() {
        if (pixels != null) pixels.close();
        pixels = null;
    }

    @Override public String toString() { return "DynamicTexture[" + label.get() + "]"; }
}
