// Stand-in for Minecraft's Level: one world whose server and client views share block, block entity and
// entity storage (WorldStorage).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public final RandomSource random = RandomSource.create();
    protected final WorldStorage storage;
    private final boolean clientSide;

    protected Level(WorldStorage storage, boolean clientSide) {
        this.storage = storage;
        this.clientSide = clientSide;
    }

    public WorldStorage storage() { return storage; }

    @Override public boolean isClientSide() { return clientSide; }

    public boolean isLoaded(BlockPos pos) {
        return pos.getY() >= -64 && pos.getY() < 320 && Math.abs(pos.getX()) < 30_000_000 && Math.abs(pos.getZ()) < 30_000_000;
    }

    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState state = storage.blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    @Override public BlockEntity getBlockEntity(BlockPos pos) { return storage.blockEntities.get(pos); }

    /** Places a state; a new block kind replaces the old block entity with a fresh one from its EntityBlock. */
    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (!isLoaded(pos)) return false;
        BlockState old = getBlockState(pos);
        if (state.isAir()) storage.blocks.remove(pos);
        else storage.blocks.put(pos, state);
        BlockEntity be = storage.blockEntities.get(pos);
        if (old.getBlock() != state.getBlock() || be == null) {
            storage.blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    created.setLevel(storage.server);
                    storage.blockEntities.put(pos, created);
                }
            }
        } else {
            be.setBlockState(state);
        }
        if (old.getBlock() != state.getBlock()) state.getBlock().onPlace(state, this, pos, old, false);
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public void blockEntityChanged(BlockPos pos) { storage.dirty = true; }

    public long getGameTime() { return storage.gameTime; }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        storage.scheduledTicks.add(new WorldStorage.ScheduledTick(pos, block, storage.gameTime + delay));
    }

    public boolean addFreshEntity(Entity entity) {
        storage.entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return storage.entities; }

    public List<? extends Player> players() { return new ArrayList<>(clientSide ? storage.clientPlayers : storage.serverPlayers); }

    /** Every block entity of this world (host access, as the game's chunk would give). */
    public List<BlockEntity> blockEntities() { return new ArrayList<>(storage.blockEntities.values()); }
}
