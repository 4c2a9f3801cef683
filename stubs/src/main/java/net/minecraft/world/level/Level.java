// Stand-in for Minecraft's Level: one world whose server and client views share block and entity storage
// (WorldStorage); each view has its own block entities, the server sending the client's what the game would.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements LevelAccessor {
    public final RandomSource random = RandomSource.create();
    protected final WorldStorage storage;
    private final boolean clientSide;

    protected Level(WorldStorage storage, boolean clientSide) {
        this.storage = storage;
        this.clientSide = clientSide;
    }

    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    public WorldStorage storage() { return storage; }

    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    private Map<BlockPos, BlockEntity> blockEntityMap() { return clientSide ? storage.clientBlockEntities : storage.blockEntities; }

    @Override public boolean isClientSide() { return clientSide; }

    public boolean isLoaded(BlockPos pos) {
        return pos.getY() >= -64 && pos.getY() < 320 && Math.abs(pos.getX()) < 30_000_000 && Math.abs(pos.getZ()) < 30_000_000;
    }

    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState state = storage.blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntityMap().get(pos); }

    /**
     * Places a state; a new block kind replaces the old block entity with a fresh one from its EntityBlock. On the
     * server, the client's view of the block entity follows, loaded with the server entity's update tag.
     */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        BlockState old = getBlockState(pos);
        if (state.isAir()) storage.blocks.remove(pos);
        else storage.blocks.put(pos, state);
        BlockEntity be = blockEntityMap().get(pos);
        if (old.getBlock() != state.getBlock() || be == null) {
            blockEntityMap().remove(pos);
            createBlockEntity(pos, state);
        } else {
            be.setBlockState(state);
        }
        if (old.getBlock() != state.getBlock()) state.getBlock().onPlace(state, this, pos, old, false);
        be = getBlockEntity(pos);
        if (!clientSide && storage.client != null) storage.client.receive(pos, be, be == null ? null : be.getUpdateTag(REGISTRIES));
        return true;
    }

    /** A fresh block entity from the state's EntityBlock, put in this view's own map; null if the block makes none. */
    @Nullable
    protected BlockEntity createBlockEntity(BlockPos pos, BlockState state) {
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return null;
        BlockEntity created = entityBlock.newBlockEntity(pos, state);
        if (created != null) {
            created.setLevel(this);
            blockEntityMap().put(pos, created);
        }
        return created;
    }

    /** Host access: places a state, loads saved data into its block entity and sends the client that entity's update. */
    public void placeWithData(BlockPos pos, BlockState state, @Nullable CompoundTag data) {
        setBlock(pos, state, Block.UPDATE_ALL);
        BlockEntity be = getBlockEntity(pos);
        if (be == null) return;
        if (data != null) be.loadWithComponents(data);
        sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** On the server, the block entity's update packet, if any, is loaded into the client's. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        if (!clientSide && storage.client != null && be != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet)
            storage.client.receive(pos, be, packet.tag());
    }

    public void blockEntityChanged(BlockPos pos) {}

    public long getGameTime() { return storage.gameTime; }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        storage.scheduledTicks.add(new WorldStorage.ScheduledTick(pos, block, storage.gameTime + delay));
    }

    public boolean addFreshEntity(Entity entity) {
        storage.entities.add(entity);
        return true;
    }

    /** Every block entity of this view (host access, as the game's chunk would give). */
    public List<BlockEntity> blockEntities() { return new ArrayList<>(blockEntityMap().values()); }
}
