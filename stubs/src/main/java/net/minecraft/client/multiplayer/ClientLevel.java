// Stand-in for Minecraft's ClientLevel: the client's view of the stand-in world. Block states are shared with the
// server's; block entities are the client's own, made from the block and loaded with what the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldStorage;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    /** Joins the world: the server's block entities arrive as its chunks would bring them. */
    public ClientLevel(WorldStorage storage) {
        super(storage, true);
        storage.client = this;
        for (BlockEntity be : storage.server.blockEntities()) receive(be.getBlockPos(), be, be.getUpdateTag(registryAccess()));
    }

    /** A block or block entity update from the server, whose entity at pos is server (null: none there). */
    public void receive(BlockPos pos, @Nullable BlockEntity server, @Nullable CompoundTag data) {
        if (server == null) {
            storage.clientBlockEntities.remove(pos);
            return;
        }
        BlockEntity be = getBlockEntity(pos);
        BlockState state = getBlockState(pos);
        if (be == null || be.getType() != server.getType()) be = createBlockEntity(pos, state);
        be.setBlockState(state);
        if (data != null) be.loadWithComponents(data);
    }
}
