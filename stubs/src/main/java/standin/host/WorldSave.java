// Stand-in for the game's world saving: every block state and block entity of the world in <world>/blocks.dat.
package standin.host;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

final class WorldSave {
    private WorldSave() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void save(ServerLevel level, Path worldFolder) {
        ListTag blocks = new ListTag();
        // Only block states and block entities are written, all into one file, while vanilla also
        // stores entities, player and level data.
        for (Map.Entry<BlockPos, BlockState> e : level.storage().blocks.entrySet()) {
            CompoundTag b = new CompoundTag();
            b.putInt("x", e.getKey().getX());
            b.putInt("y", e.getKey().getY());
            b.putInt("z", e.getKey().getZ());
            b.putString("id", e.getValue().getBlock().id().toString());
            CompoundTag props = new CompoundTag();
            for (Map.Entry<Property<?>, Comparable<?>> p : e.getValue().getValues().entrySet())
                props.putString(p.getKey().getName(), ((Property) p.getKey()).getName((Comparable) p.getValue()));
            b.put("properties", props);
            BlockEntity be = level.getBlockEntity(e.getKey());
            if (be != null) b.put("entity", be.saveWithoutMetadata(level.registryAccess()));
            blocks.add(b);
        }
        CompoundTag root = new CompoundTag();
        root.put("blocks", blocks);
        try {
            NbtIo.write(root, worldFolder.resolve("blocks.dat"));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void load(ServerLevel level, Path worldFolder) {
        CompoundTag root;
        try {
            root = NbtIo.read(worldFolder.resolve("blocks.dat"));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
        if (root == null) return;
        for (Tag t : root.getListOrEmpty("blocks")) {
            CompoundTag b = t.asCompound().orElseThrow();
            Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(b.getStringOr("id", "minecraft:air")));
            BlockState state = block.defaultBlockState();
            CompoundTag props = b.getCompoundOrEmpty("properties");
            for (Property<?> p : state.getValues().keySet()) {
                Property raw = p;
                String name = props.getStringOr(p.getName(), null);
                if (name != null) state = state.setValue(raw, (Comparable) raw.getValue(name).orElseThrow());
            }
            BlockPos pos = new BlockPos(b.getIntOr("x", 0), b.getIntOr("y", 0), b.getIntOr("z", 0));
            level.storage().blocks.put(pos, state); // stored first, so setBlock makes the block entity without onPlace
            level.setBlock(pos, state, Block.UPDATE_ALL);
            BlockEntity be = level.getBlockEntity(pos);
            if (be != null) be.loadWithComponents(b.getCompoundOrEmpty("entity"));
        }
    }
}
