/*
 * Gives glass, including stained and frameless kinds, a colour held per position. newBlockEntity
 * attaches a PrismColoredBlockEntity, setPlacedBy passes the placing stack to
 * PrismBlock.applyPlacedColor, and pick-block and drops rebuild a stack through PrismBlock.
 */
package net.renvazo.prismcraft.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.renvazo.prismcraft.blockentity.PrismColoredBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

/**
 * Glass, stained glass or frameless glass whose colour lives in a PrismColoredBlockEntity.
 */
public class PrismGlassBlock extends TransparentBlock implements IPrismColoredBlock, EntityBlock {
    /**
     * Each instance is passed to IPrismColoredBlock.register as it is constructed.
     */
    public PrismGlassBlock(Properties properties) {
        super(properties);
        IPrismColoredBlock.register(this);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PrismColoredBlockEntity(pos, state);
    }

    /**
     * super runs first. The block entity at pos already exists here because the world created it
     * when the block was set.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        PrismBlock.applyPlacedColor(level, pos, stack);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        return PrismBlock.coloredClone(this, level, pos);
    }

    /**
     * Skips super, so no loot table is read and exactly one stack drops. List.of needs coloredDrop
     * to return a non-null stack.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        return List.of(PrismBlock.coloredDrop(this, builder));
    }
}
