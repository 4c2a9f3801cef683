// Stand-in for Minecraft's ValueInput: reads saved block entity data (backed by a CompoundTag).
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class ValueInput {
    private final CompoundTag tag;

    private ValueInput(CompoundTag tag) { this.tag = tag; }

    /**
     * Minecraft's ValueInput is an interface with no such factory; its tag-backed readers come
     * from TagValueInput.
     */
    public static ValueInput of(CompoundTag tag) { return new ValueInput(tag); }

    public Optional<Integer> getInt(String key) { return tag.getInt(key); }

    public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }

    public Optional<String> getString(String key) { return tag.getString(key); }

    public String getStringOr(String key, String fallback) { return tag.getStringOr(key, fallback); }

    public Optional<ValueInput> child(String key) { return tag.getCompound(key).map(ValueInput::new); }

    public Optional<Tag> get(String key) { return Optional.ofNullable(tag.get(key)); }
}
