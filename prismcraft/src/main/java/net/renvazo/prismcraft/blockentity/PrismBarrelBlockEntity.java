/*
 * Gives the prism barrel its own block entity type while reusing the colour storage, saving and
 * syncing of AbstractColoredBlockEntity.
 */
package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The colour of a placed prism barrel.
 */
public class PrismBarrelBlockEntity extends AbstractColoredBlockEntity {
    public PrismBarrelBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.PRISM_BARREL.get(), pos, state);
    }
}
