// Stand-in for Minecraft's ChatFormatting: named text colours and formats.
package net.minecraft;

public enum ChatFormatting {
    BLACK(0x000000), DARK_GRAY(0x555555), GRAY(0xAAAAAA), WHITE(0xFFFFFF), RED(0xFF5555), GREEN(0x55FF55),
    BLUE(0x5555FF), YELLOW(0xFFFF55), GOLD(0xFFAA00), AQUA(0x55FFFF), BOLD(null), RESET(null);

    private final Integer color;

    ChatFormatting(Integer color) { this.color = color; }

    public Integer getColor() { return color; }
}
