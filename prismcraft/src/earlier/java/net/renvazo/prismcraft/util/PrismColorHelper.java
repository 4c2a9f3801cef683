package net.renvazo.prismcraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.item.DyePatternItem;

public final class PrismColorHelper {

    private PrismColorHelper() {}

    /** Safely cast a BlockEntity to IPrismColoredBlockEntity, or null. */
    public static IPrismColoredBlockEntity getPrismBlockEntity(BlockEntity be) {
        if (be instanceof IPrismColoredBlockEntity prism) {
            return prism;
        }
        return null;
    }

    /**
     * Applies a color to the block currently being looked at, or to the
     * prism block item being held in the player's main hand.
     */
    public static boolean applyColor(Player player, Level level, int someColorArgb) {
        // Case 1: the player is holding a prism block item
        ItemStack itemStack = player.getMainHandItem();
        // A held prism item or dye pattern takes priority over the block being looked at.
        if (isPrismBlock(itemStack)) {
            itemStack.set(DataComponents.DYED_COLOR, new DyedItemColor(someColorArgb));
            return true;
        }
        // Case 2: the player is looking at a prism block
        HitResult result = player.pick(5.0, 0.0f, false);
        if (result.getType() == HitResult.Type.BLOCK) {
            BlockPos pos = ((BlockHitResult) result).getBlockPos();
            BlockEntity be = level.getBlockEntity(pos);
            IPrismColoredBlockEntity prism = getPrismBlockEntity(be);
            if (prism != null) {
                prism.setColor(someColorArgb);
                return true;
            }
        }
        return false;
    }

    /** Returns true if the given item stack is a prism block item or dye pattern item. */
    public static boolean isPrismBlock(ItemStack stack) {
        return (stack.getItem() instanceof BlockItem bi
                && bi.getBlock() instanceof IPrismColoredBlock)
                || stack.getItem() instanceof DyePatternItem;
    }

    /**
     * Determines which dye colors are required to produce the given pattern color.
     * Black is returned if the brightest channel is very low, white if all
     * channels are above 220 and close together; otherwise primary, two- or
     * three-channel combinations are checked, falling back to the dominant channel.
     */
    public static List<DyeColor> getRequiredDyes(ItemStack pattern) {
        List<DyeColor> result = new ArrayList<>();
        // A pattern with no DYED_COLOR yields an empty list, which hasRequiredDyes treats as
        // "cannot craft".
        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed == null) return result;
        int argb = dyed.rgb();
        // Only the low 24 bits are read, so any alpha byte is ignored.
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        
        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));
        
        // Handle Black (very low values)
        if (max < 40) {
            result.add(DyeColor.BLACK);
            return result;
        }
        
        // Handle White (all values high and close to each other)
        if (min > 220 && (max - min) < 15) {
            result.add(DyeColor.WHITE);
            return result;
        }
        
        int diffR = max - r;
        int diffG = max - g;
        int diffB = max - b;
        
        // Primary colors: one channel clearly above the other two
        if (r == max && diffR < 20 && g < r - 40 && b < r - 40) {
            result.add(DyeColor.RED);
            return result;
        } else if (g == max && diffG < 20 && r < g - 40 && b < g - 40) {
            result.add(DyeColor.GREEN);
            return result;
        } else if (b == max && diffB < 20 && r < b - 40 && g < b - 40) {
            result.add(DyeColor.BLUE);
            return result;
        }
        
        // Two-color combo checks (two channels close together, the third lower)
        if (Math.abs(r - g) < 25 && r > b + 30) { // Orange or Yellow
            result.add(DyeColor.RED);
            result.add(DyeColor.GREEN);
            return result;
        } else if (Math.abs(r - b) < 25 && r > g + 30) { // Magenta or Purple
            result.add(DyeColor.RED);
            result.add(DyeColor.BLUE);
            return result;
        } else if (Math.abs(g - b) < 25 && g > r + 30) { // Cyan or Light Blue
            result.add(DyeColor.GREEN);
            result.add(DyeColor.BLUE);
            return result;
        }
        
        // Three-color combo checks (all three within range of each other) => Gray/Drab colors
        if (Math.abs(r - g) < 25 && Math.abs(r - b) < 25) {
            // Drab colors
            result.add(DyeColor.RED);
            result.add(DyeColor.GREEN);
            result.add(DyeColor.BLUE);
            return result;
        }
        
        // Fall back to the dominant channel
        if (r == max) {
            result.add(DyeColor.RED);
        } else if (g == max) {
            result.add(DyeColor.GREEN);
        } else {
            result.add(DyeColor.BLUE);
        }
        
        return result;
    }

    /**
     * Checks whether the given items contain a dye of every required color.
     * Returns false if no dyes are required.
     */
    public static boolean hasRequiredDyes(List<DyeColor> required, List<ItemStack> items) {
        // An empty requirement is refused rather than being trivially satisfied.
        if (required.isEmpty()) return false;
        for (DyeColor dyeColor : required) {
            boolean found = false;
            for (ItemStack item : items) {
                // Only presence is checked, not counts: one dye stack can satisfy a color, and a
                // repeated color needs no extra stack.
                if (!item.isEmpty() && item.getItem() instanceof DyeItem dyeItem) {
                    if (dyeItem.getDyeColor() == dyeColor) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Retrieves the pattern color, defaulting to white if not set. */
    public static int getPatternColor(ItemStack pattern) {
        // Empty stacks default to opaque white before any component lookup.
        if (pattern.isEmpty()) return 0xFFFFFFFF; // white
        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed == null) return 0xFFFFFFFF; // white
        return dyed.rgb();
    }
}
