// Stand-in for Minecraft's Tag: one NBT value (number, string, list or compound) with its type id.
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_SHORT = 2;
    byte TAG_INT = 3;
    byte TAG_LONG = 4;
    byte TAG_FLOAT = 5;
    byte TAG_DOUBLE = 6;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    default Optional<CompoundTag> asCompound() {
        return Optional.empty();
    }

    default Optional<String> asString() {
        return Optional.empty();
    }

    /** Present for the numeric tags (byte, short, int, long, float, double). */
    default Optional<Number> asNumber() {
        return Optional.empty();
    }

    default Optional<Integer> asInt() {
        return asNumber().map(Number::intValue);
    }
}
