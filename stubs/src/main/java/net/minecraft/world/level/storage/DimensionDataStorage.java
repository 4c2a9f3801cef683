// Stand-in for Minecraft's DimensionDataStorage: saved data kept in <world>/data/<id>.dat, encoded through
// each type's codec.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class DimensionDataStorage {
    private final Path dataFolder;
    private final Map<SavedDataType<?>, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dataFolder) { this.dataFolder = dataFolder; }

    private Path file(SavedDataType<?> type) { return dataFolder.resolve(type.id() + ".dat"); }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) cache.computeIfAbsent(type, t -> {
            try {
                CompoundTag root = NbtIo.read(file(type));
                if (root == null) return type.constructor().get();
                // Decodes the stored tag as is, while Minecraft first runs it through its data
                // fixers.
                return type.codec().parse(NbtOps.INSTANCE, root.get("data")).getOrThrow();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void saveAll() {
        for (Map.Entry<SavedDataType<?>, SavedData> e : cache.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            Tag data = (Tag) ((SavedDataType) e.getKey()).codec().encodeStart(NbtOps.INSTANCE, e.getValue()).getOrThrow();
            // Writes no DataVersion entry beside the data, unlike Minecraft's saved-data files.
            CompoundTag root = new CompoundTag();
            root.put("data", data);
            try {
                NbtIo.write(root, file(e.getKey()));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
            e.getValue().setDirty(false);
        }
    }
}
