// Stand-in for Minecraft's Style: colour and bold flag of a piece of text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);

    public Integer getColor() { return color; }

    public Style withColor(int rgb) { return new Style(rgb, bold); }

    public Style withColor(ChatFormatting formatting) { return new Style(formatting.getColor(), bold); }

    public Style withBold(boolean value) { return new Style(color, value); }

    /**
     * Non-colour formats besides bold are ignored, unlike Minecraft.
     */
    public Style applyFormat(ChatFormatting formatting) {
        return formatting == ChatFormatting.BOLD ? withBold(true) : formatting.getColor() != null ? withColor(formatting) : this;
    }
}
