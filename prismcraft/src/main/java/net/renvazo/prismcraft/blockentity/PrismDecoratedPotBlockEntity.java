package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The colour of a placed prism decorated pot.
 */
public class PrismDecoratedPotBlockEntity extends AbstractColoredBlockEntity {
    public PrismDecoratedPotBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.PRISM_DECORATED_POT.get(), pos, state);
    }
}
