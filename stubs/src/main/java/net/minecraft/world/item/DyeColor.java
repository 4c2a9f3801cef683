// Stand-in for Minecraft's DyeColor: the sixteen dye colours (RGB values chosen for the stand-in).
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum DyeColor implements StringRepresentable {
    WHITE(0xFFFFFF), ORANGE(0xFF8000), MAGENTA(0xC040C0), LIGHT_BLUE(0x60A0E0), YELLOW(0xFFE040), LIME(0x80D020),
    PINK(0xF0A0C0), GRAY(0x505050), LIGHT_GRAY(0xA0A0A0), CYAN(0x20A0A0), PURPLE(0x8030B0), BLUE(0x3040B0),
    BROWN(0x805030), GREEN(0x507020), RED(0xB02020), BLACK(0x202020);

    private final int rgb;

    DyeColor(int rgb) { this.rgb = rgb; }

    public String getName() { return name().toLowerCase(); }

    @Override public String getSerializedName() { return getName(); }

    /** The dye's colour as opaque ARGB. */
    public int getTextureDiffuseColor() { return 0xFF000000 | rgb; }

    @Override public String toString() { return getName(); }
}
