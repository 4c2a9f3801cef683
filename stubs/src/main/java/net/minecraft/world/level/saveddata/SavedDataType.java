// Stand-in for Minecraft's SavedDataType: the id, constructor and codec of one kind of saved data.
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor, Codec<T> codec) {}
