/*
 * Coral fan block whose colour lives in a PrismColoredBlockEntity instead of the block state. On
 * the server, placement copies the item's DYED_COLOR into that block entity. Pick-block and drops
 * copy it back into a DYED_COLOR component. A stack with no colour component counts as
 * DEFAULT_COLOR. The block drops only when broken with a Silk Touch tool; otherwise it yields an
 * empty list.
 */
package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseCoralFanBlock;
import net.minecraft.world.level.block.Block;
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

public class PrismCoralFanBlock extends BaseCoralFanBlock implements IPrismColoredBlock, EntityBlock {
    public PrismCoralFanBlock(final Properties properties) {
        super(properties);
        // Each instance is handed to IPrismColoredBlock.register as soon as the superclass
        // constructor has set up its properties.
        IPrismColoredBlock.register(this);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        // Every placed fan gets its own PrismColoredBlockEntity, and the other methods here read
        // and write the colour through it.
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

        // Only the server writes the colour; clients learn it from the block update sent below
        // rather than setting it themselves.
        if (!level.isClientSide()) {
            final BlockEntity entity = level.getBlockEntity(pos);
            // If the position holds no PrismColoredBlockEntity, the stack's colour is ignored and
            // no update is sent.
            if (entity instanceof PrismColoredBlockEntity tile) {
                // An undyed stack yields DEFAULT_COLOR, so placing a plain item still writes a
                // colour into the block entity.
                final int color = getColor(stack);
                tile.setColor(color);

                final var currentState = level.getBlockState(pos);
                // UPDATE_ALL resends the unchanged state to clients and notifies neighbours, which
                // pushes the new colour out. blockEntityChanged marks the chunk dirty so the
                // colour is saved.
                level.sendBlockUpdated(pos, currentState, currentState, Block.UPDATE_ALL);
                level.blockEntityChanged(pos);
            }
        }
    }

    /**
     * A stack dyed 0x3366FF returns 0x3366FF; a stack with no DYED_COLOR component returns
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
        // Pick-block always returns one item. The colour is copied only when a
        // PrismColoredBlockEntity is found; otherwise the stack has no DYED_COLOR, and getColor
        // would read it as DEFAULT_COLOR.
        final var stack = new ItemStack(asItem());
        final var entity = level.getBlockEntity(pos);
        if (entity instanceof PrismColoredBlockEntity tile) {
            final int color = tile.getColor();
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
        }
        return stack;
    }

    @Override
    public @NotNull List<ItemStack> getDrops(final BlockState state, final LootParams.Builder builder) {
        final ItemStack tool = builder.getParameter(LootContextParams.TOOL);
        // Drops need a tool whose Silk Touch level is above zero. A null tool, or one without that
        // enchantment, leaves valid false.
        boolean valid = false;
        if (tool != null)
            for (final var entry : tool.getEnchantments().entrySet())
                if (entry.getKey().is(Enchantments.SILK_TOUCH)) {
                    valid = entry.getIntValue() > 0;
                    break;
                }

        // Without Silk Touch the fan drops nothing at all, not even an uncoloured item.
        if (!valid) return List.of();

        // The colour comes from the loot context's block entity. If that is missing, the single
        // dropped item carries no DYED_COLOR.
        final BlockEntity tileEntity = builder.getParameter(LootContextParams.BLOCK_ENTITY);
        final ItemStack stack = new ItemStack(asItem());

        if (tileEntity instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }

        return List.of(stack);
    }
}
