package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;

/**
 * The Dye Mixer block. Opening it and its screen are not written yet.
 */
public class DyeMixerBlock extends BaseEntityBlock {
    public static final MapCodec<DyeMixerBlock> CODEC = simpleCodec(DyeMixerBlock::new);

    public DyeMixerBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        return new DyeMixerBlockEntity(pos, state);
    }
}
