/*
 * Gravity-affected block whose colour lives in a PrismColoredBlockEntity. On the server, placement
 * copies the item's colour into the block entity, while pick-block, drops and dust particles read
 * it back. When the space below is free, tick reads the colour first, then starts the fall. A
 * non-default colour rides along as a "Color" integer in the falling entity's blockData. Drops
 * always hold exactly one item, coloured only when the block entity is available.
 */
package net.renvazo.prismcraft.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

import org.jetbrains.annotations.NotNull;

public class PrismFallingBlock extends FallingBlock implements IPrismColoredBlock, EntityBlock {
    /**
     * Built by simpleCodec from the Properties constructor; codec() hands back this single shared
     * instance.
     */
    public static final MapCodec<PrismFallingBlock> CODEC = simpleCodec(PrismFallingBlock::new);

    public PrismFallingBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // Each instance is passed to IPrismColoredBlock.register after super has applied the
        // properties.
        IPrismColoredBlock.register(this);
    }

    @Override
    protected MapCodec<? extends FallingBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(final BlockPos pos, final BlockState state) {
        // Every placed block gets its own PrismColoredBlockEntity, which the rest of this class
        // reads for its colour.
        return new PrismColoredBlockEntity(pos, state);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(final @NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public int getDustColor(final BlockState state, final BlockGetter level, final BlockPos pos) {
        final BlockEntity entity = level.getBlockEntity(pos);
        if (entity instanceof PrismColoredBlockEntity tile) {
            // OR-ing in 0xFF000000 forces a fully opaque alpha byte, e.g. a stored 0x3366FF
            // becomes 0xFF3366FF.
            return 0xFF000000 | tile.getColor();
        }
        // Without a PrismColoredBlockEntity the result is -1, which is 0xFFFFFFFF with every bit
        // set.
        return -1;
    }

    @Override
    public void setPlacedBy(final @NotNull Level level, final @NotNull BlockPos pos,
                         final @NotNull BlockState state, final LivingEntity placer,
                         final @NotNull ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);

        if (!level.isClientSide()) {
            final BlockEntity entity = level.getBlockEntity(pos);
            // When pos holds no PrismColoredBlockEntity, the item's colour is ignored and no
            // update is sent.
            if(entity instanceof PrismColoredBlockEntity tile) {
                // The colour is written on the server only, then sent to clients with UPDATE_ALL and
                // marked for saving.
                final int color = PrismBlock.getColor(stack);
                // The colour is taken through PrismBlock.getColor rather than a method of this
                // class.
                tile.setColor(color);

                final var currentState = level.getBlockState(pos);
                level.sendBlockUpdated(pos, currentState, currentState, Block.UPDATE_ALL);
                level.blockEntityChanged(pos);
            }
        }
    }

    @NotNull
    @Override
    public ItemStack getCloneItemStack(final LevelReader level, final BlockPos pos,
                                       final BlockState state, final boolean includeData, final Player player) {
        // Pick-block always yields one item; DYED_COLOR is attached only when the block entity is
        // found.
        final var stack = new ItemStack(asItem());
        final var entity = level.getBlockEntity(pos);
        if (entity instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }
        return stack;
    }

    @Override
    public @NotNull List<ItemStack> getDrops(final BlockState state, final LootParams.Builder builder) {
        // Drops do not depend on the tool: one item always comes back, without a colour component
        // if the loot context has no block entity.
        final BlockEntity tileEntity = builder.getParameter(LootContextParams.BLOCK_ENTITY);
        final ItemStack stack = new ItemStack(asItem());

        if (tileEntity instanceof PrismColoredBlockEntity tile) {
            stack.set(DataComponents.DYED_COLOR, new DyedItemColor(tile.getColor()));
        }

        return List.of(stack);
    }

    /**
     * <b>Note:</b>
     * <ul>
     *     <li>This was overridden to support passing modded color data onto the FallingBlockEntity</li>
     * </ul>
     */
    @Override
    public void tick(final BlockState state, final ServerLevel level, final BlockPos pos, final RandomSource random) {
        // Only when the block below counts as free does anything happen; otherwise this tick does
        // nothing.
        if (isFree(level.getBlockState(pos.below()))) {
            // The colour is read before FallingBlockEntity.fall, because fall replaces the block
            // at pos and its block entity with it; with no block entity the colour stays
            // DEFAULT_COLOR.
            int color = DEFAULT_COLOR;
            final BlockEntity entity = level.getBlockEntity(pos);
            if (entity instanceof PrismColoredBlockEntity tile) {
                color = tile.getColor();
            }

            // Falling Block Entity
            final FallingBlockEntity fallingEntity = FallingBlockEntity.fall(level, pos, state);

            // Encode the color
            if (color != DEFAULT_COLOR) {
                // Reached only for non-default colours, so a default-coloured block falls with no
                // blockData set by this method.
                final CompoundTag data = new CompoundTag();
                data.putInt("Color", color);
                // The new tag replaces any blockData the falling entity held, so "Color" is the
                // only key this method puts there.
                fallingEntity.blockData = data;
            }
        }
    }
}
