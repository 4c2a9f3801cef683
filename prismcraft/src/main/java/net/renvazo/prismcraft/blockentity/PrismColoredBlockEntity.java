package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the colour of one placed prism block: plain cubes and every block family except the
 * signs, pots and barrel, which have entities of their own.
 */
public class PrismColoredBlockEntity extends AbstractColoredBlockEntity {
    public PrismColoredBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.PRISM_COLORED.get(), pos, state);
    }
}
