// Stand-in for Minecraft's EnumProperty: a property over enum values with serialized names.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    /**
     * Skips Minecraft's checks against an empty value list and duplicate serialized names.
     */
    private EnumProperty(String name, List<T> values) { super(name, values); }

    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, Arrays.asList(type.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type, T... values) {
        return new EnumProperty<>(name, Arrays.asList(values));
    }

    @Override public String getName(T value) { return value.getSerializedName(); }
}
