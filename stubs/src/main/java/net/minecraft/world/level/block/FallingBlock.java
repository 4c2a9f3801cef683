// Stand-in for Minecraft's FallingBlock: schedules a tick when placed and falls when the block below is free.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FallingBlock extends Block {
    public FallingBlock(Properties properties) { super(properties); }

    @Override protected abstract MapCodec<? extends FallingBlock> codec();

    @Override public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        level.scheduleTick(pos, this, 2);
    }

    @Override public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isFree(level.getBlockState(pos.below()))) FallingBlockEntity.fall(level, pos, state);
    }

    /**
     * Only air counts as free here; Minecraft also counts fire, liquids and replaceable blocks.
     */
    public static boolean isFree(BlockState state) { return state.isAir(); }

    public int getDustColor(BlockState state, BlockGetter level, BlockPos pos) { return -1; }
}
