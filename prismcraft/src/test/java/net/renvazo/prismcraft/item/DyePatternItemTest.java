/*
 * Exercises the dye pattern item in a started game. Using it on a prism block colours a disc of
 * connected prism blocks around the clicked face. In survival it takes one of each required dye
 * per block, in creative none, and it refuses with a list of shortfalls when dyes run short.
 * Picking a prism block copies its colour into the held pattern and the client history. Further
 * tests count the preview outline vertices for blocks that would change, and cover the
 * colour-to-dye mapping, the dye check and the tooltip.
 */
package net.renvazo.prismcraft.item;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.client.ClientColorData;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.util.PrismColorHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

class DyePatternItemTest {
    @TempDir Path dir;
    static final BlockPos CENTRE = new BlockPos(0, 65, 2);

    /** A wall of prism stone at z 2, CENTRE +-r, looked at from the north. */
    static Game wall(Path dir, int r) {
        // With r 1 this is the 3x3 square x -1..1, y 64..66, nine blocks.
        Game game = Game.start(dir);
        for (int x = -r; x <= r; x++)
            for (int y = 65 - r; y <= 65 + r; y++) game.chat("/setblock " + x + " " + y + " 2 prismcraft:prism_stone");
        game.lookAtFace(CENTRE, Direction.NORTH);
        return game;
    }

    /**
     * Colour goes in DYED_COLOR and brush size in custom data under "PrismBrushSize", the key the
     * editor test reads back.
     */
    static ItemStack pattern(int rgb, int brush) {
        ItemStack stack = new ItemStack(ModItems.DYE_PATTERN.get());
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));
        CompoundTag tag = new CompoundTag();
        tag.putInt("PrismBrushSize", brush);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        return stack;
    }

    /**
     * Reads the client level, so a passing check also shows the change reached the client.
     */
    static int color(Game game, BlockPos pos) { return ((IPrismColoredBlockEntity) game.clientLevel.getBlockEntity(pos)).getColor(); }

    static int count(Game game, Item item) {
        var inv = game.serverPlayer.getInventory();
        // Sums the stack counts of every slot holding the item.
        return IntStream.range(0, inv.getContainerSize()).map(i -> inv.getItem(i).is(item) ? inv.getItem(i).getCount() : 0).sum();
    }

    /**
     * Checks just the nine blocks of the 3x3 centre, whatever the wall's size.
     */
    static int painted(Game game, int rgb) {
        int n = 0;
        for (int x = -1; x <= 1; x++)
            for (int y = 64; y <= 66; y++) if (color(game, new BlockPos(x, y, 2)) == rgb) n++;
        return n;
    }

    @Test
    void paintsTheWallWithDyes() {
        Game game = wall(dir, 1);
        game.give(pattern(0xCC33CC, 3)); // red and blue
        game.give(new ItemStack(Items.RED_DYE, 9));
        game.give(new ItemStack(Items.BLUE_DYE, 4));
        game.takeMessages();
        game.use();
        // Nine blocks need nine red and nine blue dyes. Nine red are enough, but four blue leave
        // five missing, and the refusal takes no dyes and paints nothing.
        assertEquals(List.of("Missing dyes: 5x blue"), game.takeMessages());
        assertEquals(4, count(game, Items.BLUE_DYE));
        assertEquals(0, painted(game, 0xCC33CC));
        // Ten blue now, so after nine are used one is left.
        game.give(new ItemStack(Items.BLUE_DYE, 6));
        game.use();
        assertEquals(List.of("Applied pattern to 9 blocks"), game.takeMessages());
        assertEquals(9, painted(game, 0xCC33CC));
        assertEquals(0, count(game, Items.RED_DYE));
        assertEquals(1, count(game, Items.BLUE_DYE));
        // Every block already has the pattern's colour, so nothing is left to colour.
        game.use();
        assertEquals(List.of("No valid Prism blocks to color in range"), game.takeMessages());

        game.setCreative(true);
        game.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, pattern(0x00FF00, 3));
        game.use();
        assertEquals(9, painted(game, 0x00FF00));
        // Creative mode paints without taking dyes.
        assertEquals(1, count(game, Items.BLUE_DYE));

        BlockPos door = new BlockPos(5, 64, 2);
        game.chat("/setblock 5 64 2 prismcraft:prism_oak_door");
        // /setblock placed only the lower half, so the upper half is set directly with flag 3
        // (block update plus client sync).
        game.serverLevel.setBlock(door.above(), ModBlocks.PRISM_OAK_DOOR.get().defaultBlockState()
                .setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        game.lookAtFace(door, Direction.NORTH);
        game.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, pattern(0x0000FF, 1));
        game.takeMessages();
        game.use();
        assertEquals(List.of("Applied pattern to 1 blocks"), game.takeMessages());
        // Aiming at the lower half counts one block, yet the colour shows on the upper half's
        // block entity.
        assertEquals(0x0000FF, color(game, door.above()));
        game.chat("/setblock 5 64 2 minecraft:stone");
        game.takeMessages();
        // With stone under the crosshair this use gives "Not a Prism Block".
        game.use();
        game.lookAtFace(CENTRE, Direction.NORTH);
        // Back on the prism wall, a pattern stripped of its colour gives "Pattern has no color".
        game.serverPlayer.getMainHandItem().remove(DataComponents.DYED_COLOR);
        game.use();
        assertEquals(List.of("Not a Prism Block", "Pattern has no color"), game.takeMessages());
    }

    @Test
    void pickColourFromPrismBlockOnly() {
        Game game = Game.start(dir);
        game.chat("/setblock 0 65 2 prismcraft:prism_stone{Color:16711680}");
        game.chat("/setblock 1 65 2 minecraft:stone");
        game.chat("/give @s prismcraft:dye_pattern");
        game.lookAtFace(CENTRE, Direction.NORTH);
        game.takeMessages();
        // Picking a prism block returns no item and copies its colour, 16711680 or 0xFF0000, into
        // the held pattern and client history; on plain stone picking works as usual.
        assertTrue(game.pickBlock().isEmpty());
        assertEquals(List.of("Color sampled from Prism block"), game.takeMessages());
        assertEquals(List.of(0xFF0000), ClientColorData.loadHistory());
        assertEquals(0xFF0000, game.serverPlayer.getMainHandItem().get(DataComponents.DYED_COLOR).rgb());
        game.lookAtFace(new BlockPos(1, 65, 2), Direction.NORTH);
        assertTrue(game.pickBlock().is(Items.STONE));
    }

    static Map<Integer, Long> preview(Game game) {
        // Renders one frame and counts the vertices drawn as debug quads and as lines, grouped by
        // ARGB colour.
        var drawn = game.mc.renderFrame().buffers();
        return Stream.of(RenderType.debugQuads(), RenderType.lines()).flatMap(t -> drawn.vertices(t).stream())
                .collect(Collectors.groupingBy(v -> v.color, Collectors.counting()));
    }

    @Test
    void previewOutlinesBlocksThatWouldChange() {
        Game game = wall(dir, 1);
        game.chat("/setblock 0 65 2 prismcraft:prism_stone{Color:3368652}"); // already 0x3366CC
        game.give(pattern(0x3366CC, 3));
        // Eight of the nine blocks would change, which works out to 4 quad vertices (8 x 4 = 32)
        // and 24 line vertices (8 x 24 = 192) per block, drawn red while no blue dye is held.
        assertEquals(Map.of(0x55FF0000, 32L, 0xFFFF0000, 192L), preview(game));
        game.give(new ItemStack(Items.BLUE_DYE, 8));
        // With eight blue dyes, one per changing block for this all-blue colour, the same outlines
        // turn blue.
        assertEquals(Map.of(0x5500AAFF, 32L, 0xFF00AAFF, 192L), preview(game));
        game.use();
        // Once painted, nothing would change and nothing is drawn.
        assertEquals(Map.of(), preview(game));
    }

    @Test
    void brushDiscStaysOnTheClickedSurface() {
        Game game = wall(dir, 2);
        game.chat("/setblock 2 65 2 minecraft:air");
        game.chat("/setblock 2 65 4 prismcraft:prism_stone"); // recessed two blocks
        game.chat("/setblock -2 65 1 minecraft:stone"); // covers -2 65 2
        game.chat("/setblock 1 64 3 prismcraft:prism_stone"); // behind the wall
        List<BlockPos> found = PrismColorHelper.getConnectedPrismBlocks(game.serverLevel, CENTRE, 5, game.serverPlayer);
        // From the 25 wall positions, the air gap at (2,65,2) is swapped for the recessed block
        // and (-2,65,2) drops out because stone covers its face. The total of 20 means four more
        // positions, among them the corner (2,67,2), fall outside the disc, and (1,64,3) behind
        // the wall is not reached.
        assertEquals(20, found.size());
        assertTrue(found.contains(new BlockPos(2, 65, 4)));
        assertFalse(found.contains(new BlockPos(2, 67, 2)) || found.contains(new BlockPos(-2, 65, 2)) || found.contains(new BlockPos(1, 64, 3)));
    }

    @Test
    void requiredDyes() {
        // Each case is a hex colour followed by the expected dye names in order, and rebuilding
        // the string makes a failure show the whole case. For example, 808080 needs all three dyes
        // and C8AA64 only red.
        for (String c : List.of("202020 BLACK", "F0F0E8 WHITE", "E02020 RED", "20E020 GREEN", "3366CC BLUE", "C0C030 RED GREEN",
                "CC33CC RED BLUE", "30C0C0 GREEN BLUE", "808080 RED GREEN BLUE", "C8AA64 RED", "64C8AA GREEN", "AA64C8 BLUE")) {
            List<DyeColor> dyes = PrismColorHelper.getRequiredDyes(pattern(Integer.parseInt(c.substring(0, 6), 16), 1));
            assertEquals(c, c.substring(0, 6) + dyes.stream().map(d -> " " + d.name()).collect(Collectors.joining()));
        }
        // An item that is not a pattern needs no dyes.
        assertEquals(List.of(), PrismColorHelper.getRequiredDyes(new ItemStack(Items.STICK)));

        List<ItemStack> items = List.of(ItemStack.EMPTY, new ItemStack(Items.RED_DYE), new ItemStack(Items.STICK), new ItemStack(Items.BLUE_DYE));
        // Red listed twice is met by a single red dye, and empty stacks and sticks are skipped, so
        // presence counts rather than quantity.
        assertTrue(PrismColorHelper.hasRequiredDyes(List.of(DyeColor.RED, DyeColor.BLUE, DyeColor.RED), items));
        assertFalse(PrismColorHelper.hasRequiredDyes(List.of(DyeColor.RED, DyeColor.GREEN), items));
        // An empty requirement list is reported as not met.
        assertFalse(PrismColorHelper.hasRequiredDyes(List.of(), items));
    }

    @Test
    void tooltipShowsColourAndRequiredDyes() throws Exception {
        Game game = Game.start(dir);
        ItemStack stack = pattern(0x3366CC, 1);
        // Replacing custom data drops the brush size and supplies the RequiredDyes and
        // AvailableDyes lists the tooltip reads.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(TagParser.parseCompoundFully(
                "{RequiredDyes:[{id:\"minecraft:red_dye\"},{id:\"minecraft:blue_dye\"}],AvailableDyes:[{id:\"minecraft:red_dye\"}]}")));
        List<Component> lines = game.mc.gatherTooltip(stack).stream().map(e -> (Component) e.left().orElseThrow()).toList();
        // Index 0 is the item name; each required dye line is green when that dye is in
        // AvailableDyes and red otherwise.
        assertEquals(List.of("Color: #3366CC", "Required Dyes:", "• Red Dye", "• Blue Dye"),
                lines.subList(1, 5).stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GREEN.getColor(), lines.get(3).getStyle().getColor());
        assertEquals(ChatFormatting.RED.getColor(), lines.get(4).getStyle().getColor());
    }
}
