/*
 * Drives a real game through placing, picking, breaking, falling, stripping and commands to check
 * that a prism block keeps its dye colour. Every test starts from stone at BASE and places on one
 * of its faces. The helpers place() and mine() chain hold, aim and use, so the held stack decides
 * what is placed or what tool breaks it. Colours are read back from the client-side block entity,
 * so each check also covers syncing to the client.
 */
package net.renvazo.prismcraft.block;

import static org.junit.jupiter.api.Assertions.*;
import static net.renvazo.prismcraft.block.ModBlocks.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.item.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

/** Placing, pick and drops; falling; stripping; then the rules they rest on. */
class PrismBlockColorTest {
    /**
     * WHITE is what an undyed stack places and drops as; RGB is the dye used for coloured cases.
     */
    static final int RGB = 0x3366CC, WHITE = 0xFFFFFF;
    /**
     * Stone here is set before every test; all placements click one of its faces.
     */
    static final BlockPos BASE = new BlockPos(0, 64, 0);
    @TempDir Path dir;
    Game game;

    @BeforeEach
    void start() {
        game = Game.start(dir);
        game.chat("/setblock 0 64 0 minecraft:stone");
    }

    /**
     * The colour is set only when rgb is non-null, so a null rgb tests an undyed stack; the
     * returned cell is the neighbour on the clicked face, e.g. NORTH gives (0, 64, -1).
     */
    BlockPos place(ItemLike item, Integer rgb, Direction face) {
        ItemStack stack = new ItemStack(item);
        if (rgb != null) stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));
        hold(stack);
        game.lookAtFace(BASE, face);
        game.use();
        return BASE.relative(face);
    }

    void hold(ItemStack stack) {
        game.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, stack);
        game.afterAction();
    }

    /**
     * Reads the client level's block entity, so a cell without a prism block entity fails with an
     * exception here rather than returning a colour.
     */
    int color(BlockPos pos) {
        return ((IPrismColoredBlockEntity) game.clientLevel.getBlockEntity(pos)).getColor();
    }

    /**
     * A level of 0 is allowed so a test can check that a zero-level Silk Touch acts like no
     * enchantment.
     */
    static ItemStack silk(int level) {
        ItemStack tool = new ItemStack(Items.DIAMOND_PICKAXE);
        tool.enchant(Enchantments.holder(Enchantments.SILK_TOUCH), level);
        return tool;
    }

    static void assertDyed(ItemLike item, int rgb, ItemStack stack) {
        assertEquals(item.asItem(), stack.getItem());
        assertEquals(new DyedItemColor(rgb), stack.get(DataComponents.DYED_COLOR));
    }

    /**
     * Checks only the first stack, with min and max both inclusive.
     */
    static void assertDrop(List<ItemStack> drops, Item item, int min, int max) {
        assertEquals(item, drops.get(0).getItem());
        assertTrue(drops.get(0).getCount() >= min && drops.get(0).getCount() <= max);
    }

    /**
     * Always places with RGB, then breaks with the given tool held, returning whatever drops.
     */
    List<ItemStack> mine(ItemLike item, Direction face, ItemStack tool) {
        BlockPos pos = place(item, RGB, face);
        hold(tool);
        return game.breakBlock(pos);
    }

    @Test
    void placedBlocksKeepTheirColourThroughPickAndDrops() {
        List<ItemLike> families = List.of(PRISM_STONE, PRISM_CONCRETE_POWDER, PRISM_OAK_LOG, PRISM_OAK_DOOR,
                PRISM_OAK_TRAPDOOR, PRISM_OAK_LEAVES, PRISM_GLASS, PRISM_GLASS_PANE, PRISM_LADDER, PRISM_SLIME_BLOCK,
                PRISM_HONEY_BLOCK, PRISM_SPORE_BLOSSOM, PRISM_SCULK_VEIN, PRISM_COPPER_GRATE, PRISM_END_ROD,
                PRISM_GLOW_LICHEN, PRISM_FLOWER_POT, PRISM_DECORATED_POT, PRISM_BARREL, ModItems.PRISM_SIGN,
                ModItems.PRISM_HANGING_SIGN);
        // Each round breaks its block, which frees (0, 64, -1) for the next placement on the same
        // NORTH face.
        for (ItemLike item : families) {
            for (Integer rgb : new Integer[] {RGB, null}) {
                // A null rgb means an undyed stack, which must come back as WHITE in the block,
                // the picked stack and the drop.
                int expected = rgb == null ? WHITE : rgb;
                BlockPos pos = place(item, rgb, Direction.NORTH);
                assertEquals(expected, color(pos), item + " placed");
                game.lookAtFace(pos, Direction.NORTH);
                assertDyed(item, expected, game.pickBlock());
                // Breaks by empty hand, so the expected single dyed drop does not depend on any
                // tool.
                hold(ItemStack.EMPTY);
                List<ItemStack> drops = game.breakBlock(pos);
                assertEquals(1, drops.size(), item + " drops");
                assertDyed(item, expected, drops.get(0));
            }
        }
    }

    @Test
    void fallingBlockLandsWithItsColour() {
        // This stone is the only support under the powder's column, so the powder placed at (0,
        // 64, -1) falls and comes to rest at y 61.
        game.chat("/setblock 0 60 -1 minecraft:stone");
        BlockPos pos = place(PRISM_CONCRETE_POWDER, RGB, Direction.NORTH);
        game.tick(2);
        // The falling entity is taken as the first entity in server storage, which assumes nothing
        // else exists in the level.
        FallingBlockEntity falling = (FallingBlockEntity) game.serverLevel.storage().entities.get(0);
        // While in the air, the colour travels as an int "Color" in the entity's block data.
        assertEquals(RGB, falling.blockData.getInt("Color").orElseThrow());
        game.tick(10);
        BlockPos landed = new BlockPos(0, 61, -1);
        assertTrue(game.serverLevel.getBlockState(pos).isAir());
        assertEquals(RGB, color(landed));
        // The dust colour is the stored colour made opaque: 0xFF000000 | 0x3366CC = 0xFF3366CC.
        assertEquals(0xFF000000 | RGB, PRISM_CONCRETE_POWDER.get()
                .getDustColor(game.serverLevel.getBlockState(landed), game.serverLevel, landed));
    }

    @Test
    void strippingKeepsAxisAndColour() {
        BlockPos pos = place(PRISM_OAK_LOG, RGB, Direction.NORTH);
        // Placing on the north face gives a log lying along Z; stripping must keep that axis as
        // well as the colour.
        assertEquals(Direction.Axis.Z, game.serverLevel.getBlockState(pos).getValue(RotatedPillarBlock.AXIS));
        hold(new ItemStack(Items.DIAMOND_AXE));
        game.strip(pos);
        assertTrue(game.serverLevel.getBlockState(pos).is(PRISM_STRIPPED_OAK_LOG.get()));
        assertEquals(Direction.Axis.Z, game.serverLevel.getBlockState(pos).getValue(RotatedPillarBlock.AXIS));
        assertEquals(RGB, color(pos));
    }

    @Test
    void silkTouchNeedsAPositiveLevel() {
        // An empty hand and Silk Touch 0 must both give the normal drops.
        for (ItemStack tool : List.of(ItemStack.EMPTY, silk(0))) {
            assertDrop(mine(PRISM_GLOWSTONE, Direction.UP, tool), Items.GLOWSTONE_DUST, 2, 4);
            assertDrop(mine(PRISM_SEA_LANTERN, Direction.UP, tool), Items.PRISMARINE_CRYSTALS, 2, 3);
            assertDrop(mine(PRISM_GRASS_BLOCK, Direction.UP, tool), Items.DIRT, 1, 1);
            assertEquals(List.of(), mine(PRISM_BRAIN_CORAL, Direction.UP, tool));
            // The fan is placed on top and then on a side, covering its floor and wall forms;
            // neither drops anything without silk.
            assertEquals(List.of(), mine(ModItems.PRISM_BRAIN_CORAL_FAN, Direction.UP, tool));
            assertEquals(List.of(), mine(ModItems.PRISM_BRAIN_CORAL_FAN, Direction.NORTH, tool));
        }
        // With Silk Touch 1, each block instead drops itself carrying RGB.
        for (ItemLike item : List.<ItemLike>of(PRISM_GLOWSTONE, PRISM_SEA_LANTERN, PRISM_GRASS_BLOCK, PRISM_BRAIN_CORAL,
                ModItems.PRISM_BRAIN_CORAL_FAN)) {
            assertDyed(item, RGB, mine(item, Direction.NORTH, silk(1)).get(0));
        }
    }

    @Test
    void multifaceBlocksDropOnePerFace() {
        // Stone under (0, 64, -1) gives the placed cell a floor, so the second use can add a face
        // to the same block.
        game.chat("/setblock 0 63 -1 minecraft:stone");
        for (ItemLike item : List.<ItemLike>of(PRISM_GLOW_LICHEN, PRISM_SCULK_VEIN)) {
            BlockPos pos = place(item, RGB, Direction.NORTH);
            ItemStack second = new ItemStack(item);
            second.set(DataComponents.DYED_COLOR, new DyedItemColor(RGB));
            hold(second);
            game.lookAtFace(pos, Direction.UP);
            game.use();
            hold(ItemStack.EMPTY);
            List<ItemStack> drops = game.breakBlock(pos);
            assertDyed(item, RGB, drops.get(0));
            // Two faces in one cell come back as a single dyed stack of count 2.
            assertEquals(2, drops.get(0).getCount(), item + " drops");
        }
    }

    @Test
    void bothDoorHalvesTakeTheColourAndEitherHalfDropsTheDoor() {
        BlockPos lower = place(PRISM_OAK_DOOR, RGB, Direction.NORTH);
        assertEquals(RGB, color(lower));
        assertEquals(RGB, color(lower.above()));
        // Breaking only the upper half must still drop exactly one door and clear that half.
        List<ItemStack> drops = game.breakBlock(lower.above());
        assertDyed(PRISM_OAK_DOOR, RGB, drops.get(0));
        assertEquals(1, drops.size());
        assertTrue(game.serverLevel.getBlockState(lower.above()).isAir());
    }

    @Test
    void colourDataIsAnIntOrHexAndWhiteIsNotEncoded() {
        // A "#RRGGBB" string in Color is parsed, giving 0xFF0000 here.
        game.chat("/setblock 0 64 0 prismcraft:prism_stone{Color:\"#FF0000\"}");
        assertEquals(0xFF0000, color(BASE));
        // A Color value that is not hex, such as "red", leaves the block WHITE.
        game.chat("/setblock 0 64 0 prismcraft:prism_concrete{Color:\"red\"}");
        assertEquals(WHITE, color(BASE));
        game.chat("/setblock 0 64 0 minecraft:stone");
        game.chat("/setblock 0 60 -1 minecraft:stone");
        place(PRISM_CONCRETE_POWDER, null, Direction.NORTH);
        game.tick(2);
        // An undyed falling block carries no block data at all, so white is never written out, yet
        // it still lands WHITE.
        assertNull(((FallingBlockEntity) game.serverLevel.storage().entities.get(0)).blockData);
        game.tick(10);
        assertEquals(WHITE, color(new BlockPos(0, 61, -1)));
    }
}
