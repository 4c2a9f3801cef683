// Stand-in for Minecraft's StringTag: an immutable string NBT value.
package net.minecraft.nbt;

import java.util.Optional;

public record StringTag(String value) implements Tag {
    public static StringTag valueOf(String value) {
        return new StringTag(value);
    }

    public byte getId() {
        return TAG_STRING;
    }

    public StringTag copy() {
        return this;
    }

    public Optional<String> asString() {
        return Optional.of(value);
    }

    @Override
    public String toString() {
        return quoteAndEscape(value);
    }

    /** The SNBT form of a string: in double quotes, with backslash and double quote escaped. */
    public static String quoteAndEscape(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
