/*
 * Implements a pattern item that copies a Prism block's color and paints it onto nearby Prism
 * blocks. On the client, use opens the pattern screen; on the server, use ray-picks a block within
 * 5 blocks and hands off to onBlockRightClick. That method reads the pattern's color and brush
 * size, gathers target blocks through PrismColorHelper, charges dyes from the inventory outside
 * creative mode, then sets each target's color. handlePickColor is the sampling path, writing a
 * block's color into the stack.
 */
package net.renvazo.prismcraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.renvazo.prismcraft.client.ClientHooks;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.util.PrismColorHelper;

public class DyePatternItem extends Item {
    
    public DyePatternItem(Properties props) {
        super(props);
    }
    
    /**
     * Does nothing when the block at pos has no Prism block entity; otherwise the stack's pattern
     * color is overwritten.
     */
    public void handlePickColor(Level level, Player player, ItemStack stack, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        IPrismColoredBlockEntity prism = PrismColorHelper.getPrismBlockEntity(be);
        if (prism != null) {
            PrismColorHelper.setPatternColor(stack, prism.getColor());
            player.displayClientMessage(Component.literal("Color sampled from Prism block"), true);
        }
    }
    
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Client-side: open GUI
        if (level.isClientSide()) {
            ClientHooks.openPatternScreen(player.getItemInHand(hand));
            return InteractionResult.PASS;
        }
        
        // Server-side: handle block interaction
        HitResult hit = player.pick(5.0, 0.0f, false);
        if (hit instanceof BlockHitResult bhr && bhr.getType() == HitResult.Type.BLOCK) {
            return onBlockRightClick(level, player, hand, bhr);
        }
        return InteractionResult.SUCCESS;
    }
    
    private InteractionResult onBlockRightClick(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos centerPos = hit.getBlockPos();
        BlockEntity be = level.getBlockEntity(centerPos);
        IPrismColoredBlockEntity prism = PrismColorHelper.getPrismBlockEntity(be);
        
        if (prism == null) {
            player.displayClientMessage(Component.literal("Not a Prism Block"), true);
            return InteractionResult.FAIL;
        }

        ItemStack pattern = player.getItemInHand(hand);
        // A value of -1 is treated as no color set by the check below.
        int targetColor = PrismColorHelper.getPatternColor(pattern);
        
        if (targetColor == -1) {
            player.displayClientMessage(Component.literal("Pattern has no color"), true);
            return InteractionResult.FAIL;
        }
        
        // Get brush size
        int brushSize = 1;
        CustomData customData = pattern.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            // The custom data is copied before reading; a missing PrismBrushSize key falls back to
            // 1.
            CompoundTag tag = customData.copyTag();
            brushSize = tag.getIntOr("PrismBrushSize", 1);
        }
        // Clamped to the range 1 to 10, so a stored 0 becomes 1 and a stored 25 becomes 10.
        brushSize = Math.max(1, Math.min(10, brushSize));
        
        // Get all blocks in range
        List<BlockPos> positionsToColor = PrismColorHelper.getConnectedPrismBlocks(level, centerPos, brushSize, player);
        
        // Filter to only blocks that need coloring
        List<IPrismColoredBlockEntity> prismsToColor = new ArrayList<>();
        for (BlockPos pos : positionsToColor) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            IPrismColoredBlockEntity prismEntity = PrismColorHelper.getPrismBlockEntity(blockEntity);
            // Blocks already at the target color are skipped, so they neither cost dye nor count
            // in the final message.
            if (prismEntity != null && prismEntity.getColor() != targetColor) {
                prismsToColor.add(prismEntity);
            }
        }
        
        // Reached when the range holds no Prism blocks or all of them already match the color; no
        // dye is taken.
        if (prismsToColor.isEmpty()) {
            player.displayClientMessage(Component.literal("No valid Prism blocks to color in range"), true);
            return InteractionResult.FAIL;
        }
        
        // Consume dyes if not in creative mode
        if (!player.isCreative()) {
            List<DyeColor> requiredDyes = PrismColorHelper.getRequiredDyes(pattern);
            
            // Check if player has enough dyes
            List<String> missingList = new ArrayList<>();
            int blockCount = prismsToColor.size();
            Inventory inv = player.getInventory();
            
            // Each required dye costs one item per block to recolor: for 4 blocks and a pattern
            // needing red and blue, 4 red and 4 blue dyes must be present, counted across every
            // inventory slot.
            for (DyeColor dye : requiredDyes) {
                int needed = blockCount;
                int available = 0;
                
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    ItemStack stack = inv.getItem(i);
                    if (stack.getItem() instanceof DyeItem dyeItem && dyeItem.getDyeColor() == dye) {
                        available += stack.getCount();
                    }
                }
                
                // All shortfalls are collected before failing, so the message lists each missing
                // dye, e.g. 2x light blue.
                if (available < needed) {
                    missingList.add((needed - available) + "x " + dye.getName().replace("_", " "));
                }
            }
            
            if (!missingList.isEmpty()) {
                String missingMsg = "Missing dyes: " + String.join(", ", missingList);
                player.displayClientMessage(Component.literal(missingMsg), true);
                return InteractionResult.FAIL;
            }
            
            // Consume the dyes
            for (DyeColor dye : requiredDyes) {
                int amountToRemove = blockCount;
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    ItemStack stack = inv.getItem(i);
                    if (stack.getItem() instanceof DyeItem dyeItem && dyeItem.getDyeColor() == dye) {
                        int taken = Math.min(amountToRemove, stack.getCount());
                        stack.shrink(taken);
                        amountToRemove -= taken;
                        if (amountToRemove <= 0) break;
                    }
                }
            }
        }
        
        // Apply color to all blocks
        for (IPrismColoredBlockEntity prismEntity : prismsToColor) {
            prismEntity.setColor(targetColor);
        }
        
        // Special handling for doors: also color the other half
        if (level.getBlockState(centerPos).getBlock() instanceof DoorBlock) {
            boolean isUpper = level.getBlockState(centerPos).getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER;
            BlockPos otherPos = isUpper ? centerPos.below() : centerPos.above();
            BlockEntity otherBe = level.getBlockEntity(otherPos);
            IPrismColoredBlockEntity otherPrism = PrismColorHelper.getPrismBlockEntity(otherBe);
            if (otherPrism != null) {
                otherPrism.setColor(targetColor);
            }
        }
        
        // The count covers only targets that changed color, not the extra door half.
        player.displayClientMessage(Component.literal("Applied pattern to " + prismsToColor.size() + " blocks"), true);
        return InteractionResult.SUCCESS;
    }
}
