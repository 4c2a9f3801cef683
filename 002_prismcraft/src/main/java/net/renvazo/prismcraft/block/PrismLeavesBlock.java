package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Leaves whose colour lives in a PrismColoredBlockEntity.
 */
public class PrismLeavesBlock extends LeavesBlock implements IPrismColoredBlock, EntityBlock {
    public PrismLeavesBlock(final Properties properties) {
        super(properties);
        IPrismColoredBlock.register(this);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        return new PrismColoredBlockEntity(pos, state);
    }

    @Override
    public void setPlacedBy(final @NotNull Level level, final @NotNull BlockPos pos,
                            final @NotNull BlockState state, final LivingEntity placer,
                            final @NotNull ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        PrismBlock.applyPlacedColor(level, pos, stack);
    }

    @NotNull
    @Override
    public ItemStack getCloneItemStack(final LevelReader level, final BlockPos pos,
                                       final BlockState state, final boolean includeData, final Player player) {
        return PrismBlock.coloredClone(this, level, pos);
    }

    @Override
    public @NotNull List<ItemStack> getDrops(final BlockState state, final LootParams.Builder builder) {
        return List.of(PrismBlock.coloredDrop(this, builder));
    }
}
