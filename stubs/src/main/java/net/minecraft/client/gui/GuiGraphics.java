// Stand-in for Minecraft's GuiGraphics: records every fill, string, blit and item drawn, with both the given
// coordinates and where they land on screen through the pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Nothing is drawn in this stub: every call only appends a record to ops, where the game would
 * render to the screen.
 */
public class GuiGraphics {
    public sealed interface Op permits Fill, Text, Blit, Item {}

    public record Fill(int x1, int y1, int x2, int y2, int color, float screenX1, float screenY1, float screenX2, float screenY2) implements Op {}

    public record Text(String text, int x, int y, int color, boolean shadow, float screenX, float screenY, float scale) implements Op {}

    public record Blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight, float screenX, float screenY, float scale) implements Op {}

    public record Item(ItemStack stack, int x, int y, float screenX, float screenY) implements Op {}

    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<Op> ops = new ArrayList<>();

    public Matrix3x2fStack pose() { return pose; }

    /** Host helper: everything drawn, in order. */
    public List<Op> ops() { return ops; }

    /** Host helper: the strings drawn, in order. */
    public List<Text> texts() { return ops.stream().filter(o -> o instanceof Text).map(o -> (Text) o).toList(); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Vector2f a = at(x1, y1), b = at(x2, y2);
        ops.add(new Fill(x1, y1, x2, y2, color, a.x, a.y, b.x, b.y));
    }

    /**
     * Legacy '§' codes are removed rather than applied, so unlike the game a "§c" prefix here does
     * not turn the text red.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean shadow) { text(Font.strip(text), x, y, color, shadow); }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        drawString(font, text.getVisualOrderText(), x, y, color, shadow);
    }

    /** A style colour replaces the given colour's RGB, as the game's text renderer does. */
    public void drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        Integer rgb = text.style().getColor();
        text(FormattedCharSequence.toPlain(text), x, y, rgb == null ? color : (color & 0xFF000000) | (rgb & 0xFFFFFF), shadow);
    }

    public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        Vector2f a = at(x, y);
        ops.add(new Blit(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, a.x, a.y, pose.m00()));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        Vector2f a = at(x, y);
        ops.add(new Item(stack.copy(), x, y, a.x, a.y));
    }

    private void text(String text, int x, int y, int color, boolean shadow) {
        Vector2f a = at(x, y);
        ops.add(new Text(text, x, y, color, shadow, a.x, a.y, pose.m00()));
    }

    private Vector2f at(float x, float y) { return pose.transformPosition(new Vector2f(x, y)); }
}
