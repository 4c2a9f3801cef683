/*
 * Colourable flower pot whose plant is recorded only in a PrismFlowerPotBlockEntity, never in the
 * block state. On the server, using an empty pot with a block item that some registered
 * FlowerPotBlock can hold stores that item in the entity. Placement colours the entity through
 * PrismBlock, and breaking drops the coloured pot plus any stored plant.
 */
package net.renvazo.prismcraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.renvazo.prismcraft.blockentity.PrismFlowerPotBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;

/**
 * Flower pot whose colour and plant live in a PrismFlowerPotBlockEntity. The block stays an
 * empty pot; the renderer draws the plant.
 */
public class PrismFlowerPotBlock extends FlowerPotBlock implements IPrismColoredBlock, EntityBlock {
    public PrismFlowerPotBlock(Properties properties) {
        // Blocks.AIR as the potted content makes the base class treat this block as an empty pot.
        super(Blocks.AIR, properties);
        IPrismColoredBlock.register(this);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PrismFlowerPotBlockEntity(pos, state);
    }

    /**
     * An empty pot takes a plant that has a vanilla potted form, one from the stack unless the
     * player is in creative mode.
     */
    @Override
    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Falls through to the empty-hand use when the entity is missing or of another type, when
        // the pot already holds a plant, or when the item has no potted form. For example,
        // clicking a full pot with a poppy changes nothing.
        if (!(level.getBlockEntity(pos) instanceof PrismFlowerPotBlockEntity pot)
                || pot.getFlower() != null || !hasPottedForm(stack)) {
            return InteractionResult.TRY_WITH_EMPTY_HAND;
        }
        // The server changes the pot; the client only reports the use.
        if (!level.isClientSide()) {
            pot.setFlower(stack.getItem());
            // Creative players keep the stack. Otherwise each planting uses one item.
            if (!player.isCreative()) stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Scans the whole block registry on every call, looking for a FlowerPotBlock whose potted
     * block is this item's block. The AIR test stops empty pots, which hold AIR, from matching;
     * this class is one of them.
     */
    private static boolean hasPottedForm(ItemStack stack) {
        if (stack.isEmpty() || !(stack.getItem() instanceof BlockItem blockItem)) return false;
        Block plant = blockItem.getBlock();
        for (Block block : BuiltInRegistries.BLOCK) {
            if (block instanceof FlowerPotBlock pot && pot.getPotted() == plant && plant != Blocks.AIR) {
                return true;
            }
        }
        return false;
    }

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
     * The dyed pot, and the plant when there is one.
     */
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = new ArrayList<>();
        drops.add(PrismBlock.coloredDrop(this, builder));
        // instanceof also rejects a block entity of another type, which leaves just the pot. The
        // plant drops as one item, matching the single item taken when it was planted.
        if (builder.getParameter(LootContextParams.BLOCK_ENTITY) instanceof PrismFlowerPotBlockEntity pot
                && pot.getFlower() != null) {
            drops.add(new ItemStack(pot.getFlower()));
        }
        return drops;
    }
}
