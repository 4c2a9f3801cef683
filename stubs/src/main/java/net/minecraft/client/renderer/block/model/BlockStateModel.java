// Stand-in for Minecraft's BlockStateModel: the model of a block state, made of parts.
package net.minecraft.client.renderer.block.model;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockStateModel {
    void collectParts(BlockGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockModelPart> parts);
}
