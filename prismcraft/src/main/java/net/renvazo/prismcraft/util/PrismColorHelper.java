/*
 * Static helpers for prism-colored blocks and dye patterns: recoloring a held prism item or the
 * prism block entity under the crosshair, reading and writing the dyed-color component, mapping a
 * pattern's RGB to a set of dye colors, and flood-filling a flat brush area of prism blocks across
 * a surface. getRequiredDyes feeds hasRequiredDyes, and getPrismBlockEntity is the shared filter
 * used by applyColor and getConnectedPrismBlocks. No state is kept between calls, and the private
 * constructor blocks instances from outside the class.
 */
package net.renvazo.prismcraft.util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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

    private PrismColorHelper() {
    }

    /**
     * Returns null both for a block entity that is not a prism entity and for a null argument,
     * since instanceof is false for null.
     */
    public static IPrismColoredBlockEntity getPrismBlockEntity(BlockEntity be) {
        if (be instanceof IPrismColoredBlockEntity prism) {
            return prism;
        }
        return null;
    }

    /**
     * The held item takes precedence: a prism item in the main hand is recolored and the world is
     * left untouched; otherwise the block looked at within 5 blocks is recolored, and false means
     * neither target was found.
     */
    public static boolean applyColor(Player player, Level level, int color) {
        ItemStack held = player.getMainHandItem();

        if (isPrismBlock(held)) {
            held.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
            return true;
        }

        // Fluids are excluded from the ray, so the pick passes through water to reach the block
        // behind it.
        HitResult hit = player.pick(5.0D, 0.0F, false);
        if (hit.getType() != HitResult.Type.BLOCK) return false;

        // The cast holds because the type was just checked to be BLOCK.
        BlockHitResult blockHit = (BlockHitResult) hit;
        BlockPos pos = blockHit.getBlockPos();
        BlockEntity be = level.getBlockEntity(pos);
        IPrismColoredBlockEntity prism = getPrismBlockEntity(be);
        if (prism == null) return false;

        prism.setColor(color);
        return true;
    }

    public static boolean isPrismBlock(ItemStack stack) {
        // && binds tighter than ||, so this accepts either a block item whose block implements
        // IPrismColoredBlock or any DyePatternItem.
        return stack.getItem() instanceof BlockItem bi && bi.getBlock() instanceof IPrismColoredBlock ||
                stack.getItem() instanceof DyePatternItem;
    }

    // Returns the dyes that roughly match the pattern's set color
    public static List<DyeColor> getRequiredDyes(ItemStack pattern) {
        // With no dyed color the list stays empty, which hasRequiredDyes treats as not satisfied.
        List<DyeColor> result = new ArrayList<>();

        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed == null) return result;

        int rgb = dyed.rgb();
        // Alpha bits above bit 23 are dropped; only the three 8-bit channels are classified.
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = rgb & 0xFF;

        int max = Math.max(r, Math.max(g, b));
        int min = Math.min(r, Math.min(g, b));

        // Example: 0x202020 has max 32, so it maps to black alone.
        if (max < 40) {
            result.add(DyeColor.BLACK); // Very dark => black
        } else if (min > 220 && max - min < 15) {
            result.add(DyeColor.WHITE); // Very bright and low saturation => white
        } else {
            // Find dominant primary hue
            if (r == max && (max - r) < 20 && g < r - 40 && b < r - 40) {
                result.add(DyeColor.RED);
            } else if (g == max && (max - g) < 20 && r < g - 40 && b < g - 40) {
                result.add(DyeColor.GREEN);
            } else if (b == max && (max - b) < 20 && r < b - 40 && g < b - 40) {
                result.add(DyeColor.BLUE);
            } else {
                // Handle blends (purple/yellow/etc.)
                if (Math.abs(r - g) < 25 && r > b + 30) {
                    result.add(DyeColor.RED);
                    result.add(DyeColor.GREEN);
                } else if (Math.abs(r - b) < 25 && r > g + 30) {
                    result.add(DyeColor.RED);
                    result.add(DyeColor.BLUE);
                } else if (Math.abs(g - b) < 25 && g > r + 30) {
                    result.add(DyeColor.GREEN);
                    result.add(DyeColor.BLUE);
                } else if (Math.abs(r - g) < 25 && Math.abs(r - b) < 25) {
                    // Grays/near grays → flexible, require all primaries
                    result.add(DyeColor.RED);
                    result.add(DyeColor.GREEN);
                    result.add(DyeColor.BLUE);
                } else {
                    // Fallback: dominant color
                    if (r == max) result.add(DyeColor.RED);
                    else if (g == max) result.add(DyeColor.GREEN);
                    else result.add(DyeColor.BLUE);
                }
            }
        }

        return result;
    }

    /**
     * Each required color only needs one matching dye stack anywhere in the list; counts are not
     * checked, so one red stack covers a red entry listed twice.
     */
    public static boolean hasRequiredDyes(List<DyeColor> required, List<ItemStack> items) {
        if (required.isEmpty()) return false;

        for (DyeColor needed : required) {
            boolean found = false;
            for (ItemStack stack : items) {
                if (stack.isEmpty()) continue;
                if (stack.getItem() instanceof DyeItem dye && dye.getDyeColor() == needed) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }

        return true;
    }

    public static int getPatternColor(ItemStack pattern) {
        // Opaque white is the default for an empty stack or one without a dyed color.
        if (pattern.isEmpty()) return 0xFFFFFFFF;
        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed == null) return 0xFFFFFFFF;
        return dyed.rgb();
    }

    /**
     * Breadth-first fill over the plane perpendicular to the clicked face, starting at center;
     * distance is measured only within that plane against radius brushSize/2, so brushSize 5 gives
     * maxDistSq 6.25, taking offset (2,1) at 5 and rejecting (2,2) at 8.
     */
    public static List<BlockPos> getConnectedPrismBlocks(Level level, BlockPos center, int brushSize, Player player) {
        List<BlockPos> result = new ArrayList<>();
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();

        double radius = brushSize / 2.0D;
        double maxDistSq = radius * radius;

        HitResult hitResult = player.pick(10.0D, 0.0F, false);
        // The face comes from a separate 10-block pick, and the cast assumes that pick hit a
        // block.
        BlockHitResult blockHitResult = (BlockHitResult) hitResult;
        Direction face = blockHitResult.getDirection();

        Direction searchDir = face.getOpposite(); // look "into" the wall
        int maxSteps = 10; // maximum distance to search for a non-air block

        queue.add(center);
        visited.add(center);

        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();

            double dx = current.getX() - center.getX();
            double dy = current.getY() - center.getY();
            double dz = current.getZ() - center.getZ();
            double distSq;
            switch (face) {
                case UP, DOWN -> distSq = dx * dx + dz * dz;
                case NORTH, SOUTH -> distSq = dx * dx + dy * dy;
                case EAST, WEST -> distSq = dz * dz + dy * dy;
                default -> distSq = dx * dx + dz * dz;
            }
            // Skipping here also skips neighbor expansion, which keeps the search inside the brush
            // circle.
            if (distSq > maxDistSq) continue;

            // An air position is followed into the surface for up to 10 steps, so recessed blocks
            // in an uneven wall are still reached.
            BlockPos realTarget = current;
            int steps = 0;
            while (level.isEmptyBlock(realTarget) && steps < maxSteps) {
                realTarget = realTarget.relative(searchDir);
                steps++;
            }

            if (level.isEmptyBlock(realTarget)) continue;

            // Only blocks whose front side is open count; a covered block, like a gap with no
            // solid block, ends expansion from that position.
            BlockPos frontOfTarget = realTarget.relative(face);
            if (!level.isEmptyBlock(frontOfTarget)) continue;

            BlockEntity be = level.getBlockEntity(realTarget);
            IPrismColoredBlockEntity prism = getPrismBlockEntity(be);
            if (prism != null) {
                result.add(realTarget);
            }

            // Neighbors come from the in-plane position, not from realTarget, and the two
            // directions along the face's axis are skipped, leaving four in-plane neighbors.
            for (Direction dir : Direction.values()) {
                if (face == Direction.UP || face == Direction.DOWN) {
                    if (dir == Direction.UP || dir == Direction.DOWN) continue;
                } else if (face == Direction.NORTH || face == Direction.SOUTH) {
                    if (dir == Direction.NORTH || dir == Direction.SOUTH) continue;
                } else if (face == Direction.EAST || face == Direction.WEST) {
                    if (dir == Direction.EAST || dir == Direction.WEST) continue;
                }

                BlockPos neighbor = current.relative(dir);
                if (!visited.contains(neighbor)) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }

        return result;
    }

    public static void setPatternColor(ItemStack stack, int color) {
        // Overwrites any existing dyed color on the stack.
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
    }
}
