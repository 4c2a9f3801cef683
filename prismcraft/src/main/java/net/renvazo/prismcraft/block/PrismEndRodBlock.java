/*
 * End rod block that keeps a colour in a PrismColoredBlockEntity. On the server, placement copies
 * the item's DYED_COLOR into the block entity. Pick-block and breaking copy the stored colour back
 * onto a new item. A stack without the component counts as DEFAULT_COLOR. Unlike a tool-gated
 * drop, getDrops here always returns exactly one item, whatever broke the block.
 */
package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EndRodBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrismEndRodBlock extends EndRodBlock implements IPrismColoredBlock, EntityBlock {
    public PrismEndRodBlock(final Properties properties) {
        super(properties);
        // IPrismColoredBlock.register receives each instance once the superclass constructor has
        // run.
        IPrismColoredBlock.register(this);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        // A new PrismColoredBlockEntity per placed rod; the colour exists only there.
        return new PrismColoredBlockEntity(pos, state);
    }

    @Override
    public @NotNull RenderShape getRenderShape(final @NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void setPlacedBy(final @NotNull Level level, final @NotNull BlockPos pos,
                         final @NotNull BlockState state, final LivingEntity placer,
                         final @NotNull ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);

        // Only the server stores the colour; clients receive it through the block update sent
        // below.
        if (!level.isClientSide()) {
            final BlockEntity entity = level.getBlockEntity(pos);
            // No PrismColoredBlockEntity at pos means the stack's colour is skipped and no update
            // is sent.
            if (entity instanceof PrismColoredBlockEntity tile) {
                // An undyed item gives DEFAULT_COLOR, so the block entity is still set explicitly.
                final int color = getColor(stack);
                tile.setColor(color);

                final var currentState = level.getBlockState(pos);
                // UPDATE_ALL resends the unchanged state to clients and notifies neighbours, which
                // carries the new colour. blockEntityChanged marks the chunk dirty so the colour
                // is saved.
                level.sendBlockUpdated(pos, currentState, currentState, Block.UPDATE_ALL);
                level.blockEntityChanged(pos);
            }
        }
    }

    /**
     * Example: a DYED_COLOR of 0xFF8800 returns 0xFF8800; without the component the result is
     * DEFAULT_COLOR.
     */
    public static int getColor(final ItemStack stack) {
        final var dyedColor = stack.get(DataComponents.DYED_COLOR);
        return dyedColor != null ? dyedColor.rgb() : DEFAULT_COLOR;
    }

    @NotNull
    @Override
    public ItemStack getCloneItemStack(final LevelReader level, final BlockPos pos,
                                       final BlockState state, final boolean includeData, final Player player) {
        // The returned item always exists; it only gains DYED_COLOR when a PrismColoredBlockEntity
        // is found at pos.
        final var stack = new ItemStack(asItem());
        final var entity = level.getBlockEntity(pos);
        if (entity instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }
        return stack;
    }

    @Override
    public @NotNull List<ItemStack> getDrops(final BlockState state, final LootParams.Builder builder) {
        // No tool check is made, so any break yields one item. Its colour comes from the loot
        // context's block entity and is left off when that entity is absent.
        final BlockEntity tileEntity = builder.getParameter(LootContextParams.BLOCK_ENTITY);
        final ItemStack stack = new ItemStack(asItem());

        if (tileEntity instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }

        return List.of(stack);
    }
}
