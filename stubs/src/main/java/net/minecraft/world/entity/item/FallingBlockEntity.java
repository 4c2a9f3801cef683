// Stand-in for Minecraft's FallingBlockEntity: a block falling one block per tick; on landing it places its
// state and loads blockData into the new block entity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private final BlockState blockState;
    public CompoundTag blockData;

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        super(level);
        this.blockState = state;
        setPos(x, y, z);
    }

    public static FallingBlockEntity fall(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity entity = new FallingBlockEntity(level, pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, state);
        level.removeBlock(pos, false);
        level.addFreshEntity(entity);
        return entity;
    }

    public BlockState getBlockState() { return blockState; }

    /**
     * Drops a whole block per tick and lands at y -64 at the latest, unlike Minecraft's
     * gravity-driven motion.
     */
    @Override public void tick() {
        BlockPos pos = BlockPos.containing(getX(), getY(), getZ());
        if (FallingBlock.isFree(level.getBlockState(pos.below())) && pos.getY() > -64) {
            setPos(getX(), getY() - 1, getZ());
            return;
        }
        level.placeWithData(pos, blockState, blockData);
        discard();
    }
}
