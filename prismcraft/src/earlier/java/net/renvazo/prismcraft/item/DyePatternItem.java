/*
 * Recolors a targeted block using a dye pattern item, or opens a pattern editing screen when used
 * at no block. On the client, use checks the crosshair target and opens PatternColorScreen for the
 * held stack only when no block is hit. On the server it ray-picks a block and hands the hit to
 * onBlockRightClick. That method rejects non-prism blocks, uncolored patterns and blocks already
 * at the target color. Outside creative mode it takes the pattern's required dyes from the
 * inventory, then sets the color on the block entity and, for doors, on the other half.
 */
package net.renvazo.prismcraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.screen.PatternColorScreen;
import net.renvazo.prismcraft.util.PrismColorHelper;

public class DyePatternItem extends Item {
    public DyePatternItem(Item.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // --- CLIENT SIDE ---
        if (level.isClientSide()) {
            // The client's current crosshair target, which may be null before anything has been
            // picked.
            HitResult hit = Minecraft.getInstance().hitResult;

            // Check if we are looking at a block
            if (hit == null || hit.getType() != HitResult.Type.BLOCK) {
                // No block targeted: open the GUI.
                ItemStack stack = player.getItemInHand(hand);

                // The screen receives the held stack itself, so it can work on this pattern.
                Minecraft.getInstance().setScreen(new PatternColorScreen(stack));

                return InteractionResult.PASS;
            }

            // The client returns PASS whether or not a block is targeted; painting is decided by
            // the server run of this method.
            return InteractionResult.PASS;
        }

        // --- SERVER SIDE ---
        HitResult hit = player.pick(5.0D, 0.0F, false);

        // The server picks with a 5.0 block reach and ignores fluids. A miss paints nothing.
        if (hit instanceof BlockHitResult bhr && bhr.getType() == HitResult.Type.BLOCK) {
            return onBlockRightClick(level, player, hand, bhr);
        }

        // A server-side miss changes nothing and still reports SUCCESS.
        return InteractionResult.SUCCESS;
    }

    private InteractionResult onBlockRightClick(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only an integrated server runs beside a client whose open screen it can check; a
        // dedicated server has no client game class at all.
        if (!level.getServer().isDedicatedServer() && Minecraft.getInstance().screen != null) return InteractionResult.PASS;

        BlockPos pos = hit.getBlockPos();
        BlockEntity be = level.getBlockEntity(pos);

        // A null result means the block entity at pos does not take prism colors.
        IPrismColoredBlockEntity prism = PrismColorHelper.getPrismBlockEntity(be);

        if (prism == null) {
            player.displayClientMessage(Component.literal("Not a Prism Block"), true);
            return InteractionResult.FAIL;
        }

        ItemStack pattern = player.getItemInHand(hand);
        // -1 marks a pattern with no color stored.
        int targetColor = PrismColorHelper.getPatternColor(pattern);

        if (targetColor == -1) {
            player.displayClientMessage(Component.literal("Pattern has no color"), true);
            return InteractionResult.FAIL;
        }

        // Checked before any dye is taken, so reapplying the same color costs nothing.
        if (prism.getColor() == targetColor) {
            player.displayClientMessage(Component.literal("Target block already has this color"), true);
            return InteractionResult.FAIL;
        }

        List<DyeColor> required = PrismColorHelper.getRequiredDyes(pattern);
        Inventory inv = player.getInventory();

        List<ItemStack> items = new ArrayList<>();
        // These are the inventory's own stacks, gathered only for the availability check below.
        for (int i = 0; i < inv.getContainerSize(); i++) items.add(inv.getItem(i));

        // Creative players skip both the dye check and the dye cost.
        if (!player.isCreative()) {
            if (!PrismColorHelper.hasRequiredDyes(required, items)) {
                player.displayClientMessage(Component.literal("Missing dyes: " + required), true);
                return InteractionResult.FAIL;
            }

            // Consume one matching dye per required color
            for (DyeColor req : required) {
                // Each entry in required takes one dye from the first matching slot, so a list
                // holding RED twice takes two red dyes.
                for (int i = 0; i < inv.getContainerSize(); i++) {
                    ItemStack stack = inv.getItem(i);
                    if (stack.getItem() instanceof DyeItem dyeItem && dyeItem.getDyeColor() == req) {
                        // Shrinking the stack in place removes the dye from the player's
                        // inventory.
                        stack.shrink(1);
                        break;
                    }
                }
            }
        }

        PrismColorHelper.applyColor(player, level, targetColor);
        prism.setColor(targetColor);

        // Doors: also color the other half
        BlockPos otherPos = pos;
        // A door is two blocks; HALF tells which one was clicked, so an UPPER hit updates the
        // block below and a LOWER hit the block above.
        if (level.getBlockState(pos).getBlock() instanceof DoorBlock door) {
            boolean isUpper = level.getBlockState(pos).getValue(DoorBlock.HALF) == DoubleBlockHalf.UPPER;
            otherPos = isUpper ? pos.below() : pos.above();
            BlockEntity otherBe = level.getBlockEntity(otherPos);
            IPrismColoredBlockEntity otherPrism = PrismColorHelper.getPrismBlockEntity(otherBe);
            // If the other half has no prism block entity, only the clicked half is recolored.
            if (otherPrism != null) {
                otherPrism.setColor(targetColor);
            }
        }

        player.displayClientMessage(Component.literal("Pattern applied"), true);
        return InteractionResult.SUCCESS;
    }
}
