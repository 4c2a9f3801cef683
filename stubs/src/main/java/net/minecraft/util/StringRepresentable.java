// Stand-in for Minecraft's StringRepresentable: values with a lower-case serialized name.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
