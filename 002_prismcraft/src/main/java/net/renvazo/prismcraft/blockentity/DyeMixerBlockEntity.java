package net.renvazo.prismcraft.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity of the Dye Mixer. Its stored dyes, colour steps and pattern saving are not
 * written yet.
 */
public class DyeMixerBlockEntity extends BlockEntity {
    public DyeMixerBlockEntity(final BlockPos pos, final BlockState state) {
        super(ModBlockEntities.DYE_MIXER.get(), pos, state);
    }

    public void savePattern() {
    }
}
