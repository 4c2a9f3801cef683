/*
 * Dye Mixer block: it carries a DyeMixerBlockEntity, and when used without an item the server
 * opens that entity's menu. The block holds no state of its own; the menu comes from the entity at
 * its position.
 */
package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;

/**
 * The Dye Mixer block: using it opens the mixer's menu.
 */
public class DyeMixerBlock extends BaseEntityBlock {
    /**
     * Built by simpleCodec from the properties constructor and returned by codec(), which
     * BaseEntityBlock requires of every subclass.
     */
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

    @Override
    public InteractionResult useWithoutItem(final BlockState state, final Level level, final BlockPos pos,
                                            final Player player, final BlockHitResult hit) {
        // Acts only on the server, where the player is a ServerPlayer, and only if the entity at
        // pos is a mixer; pos is sent along with the menu so the client side gets the same block
        // position.
        if (player instanceof ServerPlayer sp && level.getBlockEntity(pos) instanceof DyeMixerBlockEntity mixer) {
            sp.openMenu(mixer, pos);
        }
        // SUCCESS on both sides, even when no mixer was found, so the use always counts as
        // handled.
        return InteractionResult.SUCCESS;
    }
}
