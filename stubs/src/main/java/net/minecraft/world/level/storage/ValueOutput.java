// Stand-in for Minecraft's ValueOutput: writes block entity data (backed by a CompoundTag).
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public final class ValueOutput {
    private final CompoundTag tag;

    private ValueOutput(CompoundTag tag) { this.tag = tag; }

    /**
     * Minecraft's ValueOutput is an interface; tag-backed writers come from TagValueOutput
     * instead.
     */
    public static ValueOutput of(CompoundTag tag) { return new ValueOutput(tag); }

    public void putInt(String key, int value) { tag.putInt(key, value); }

    public void putString(String key, String value) { tag.putString(key, value); }

    public void put(String key, Tag value) { tag.put(key, value); }

    public ValueOutput child(String key) {
        CompoundTag child = new CompoundTag();
        tag.put(key, child);
        return new ValueOutput(child);
    }
}
