package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plain cube whose colour lives in a PrismColoredBlockEntity. The static helpers below carry the
 * colour between item and block for every prism block class.
 */
public class PrismBlock extends BaseEntityBlock implements IPrismColoredBlock {
    public static final MapCodec<PrismBlock> CODEC = simpleCodec(PrismBlock::new);

    public PrismBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        IPrismColoredBlock.register(this);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        return new PrismColoredBlockEntity(pos, state);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(final @NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void setPlacedBy(final @NotNull Level level, final @NotNull BlockPos pos,
                            final @NotNull BlockState state, final LivingEntity placer,
                            final @NotNull ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        applyPlacedColor(level, pos, stack);
    }

    @NotNull
    @Override
    public ItemStack getCloneItemStack(final LevelReader level, final BlockPos pos,
                                       final BlockState state, final boolean includeData, final Player player) {
        return coloredClone(this, level, pos);
    }

    @Override
    public @NotNull List<ItemStack> getDrops(final BlockState state, final LootParams.Builder builder) {
        return List.of(coloredDrop(this, builder));
    }

    /**
     * The colour a stack places with: its dye, or white (0xFFFFFF) when it has none.
     */
    public static int getColor(final ItemStack stack) {
        final DyedItemColor dyedColor = stack.get(DataComponents.DYED_COLOR);
        return dyedColor != null ? dyedColor.rgb() : IPrismColoredBlock.DEFAULT_COLOR;
    }

    /**
     * Gives the block entity at pos the colour of the placed stack. Only the server writes it;
     * setColor sends the update to clients.
     */
    public static void applyPlacedColor(final Level level, final BlockPos pos, final ItemStack stack) {
        if (level.isClientSide()) return;
        if (level.getBlockEntity(pos) instanceof IPrismColoredBlockEntity tile) {
            tile.setColor(getColor(stack));
        }
    }

    /**
     * Pick block: the item dyed with the colour of the block entity at pos, or plain when there
     * is none.
     */
    public static ItemStack coloredClone(final ItemLike item, final BlockGetter level, final BlockPos pos) {
        return dyed(item, level.getBlockEntity(pos));
    }

    /**
     * One item dyed with the colour of the broken block's entity, taken from the loot context.
     * Without that entity the item is plain and places white.
     */
    public static ItemStack coloredDrop(final ItemLike item, final LootParams.Builder builder) {
        return dyed(item, builder.getParameter(LootContextParams.BLOCK_ENTITY));
    }

    private static ItemStack dyed(final ItemLike item, final @Nullable BlockEntity entity) {
        final ItemStack stack = new ItemStack(item);
        if (entity instanceof IPrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }
        return stack;
    }
}
