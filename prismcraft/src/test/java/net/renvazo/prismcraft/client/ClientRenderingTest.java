/*
 * Checks client rendering of prism blocks. It covers the tint read from block entity data and its
 * cached or neighbouring fallback, the chunk layer per block, what a prism pot draws for the plant
 * put in it, and prism signs drawing their text without a board. Each test places blocks with
 * /setblock commands and then reads the tint from the client's block colours or from the nodes of
 * a rendered frame.
 */
package net.renvazo.prismcraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector.CustomGeometry;
import net.minecraft.client.renderer.SubmitNodeCollector.ModelNode;
import net.minecraft.client.renderer.SubmitNodeCollector.TextNode;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.BlockState;
import net.renvazo.prismcraft.block.ModBlocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

/** Block tint, the flower in a prism pot and prism sign boards. The tint cache is static: each test has its own z. */
class ClientRenderingTest {
    @TempDir Path dir;

    /**
     * Every block goes at y 64, so callers pick only x and z.
     */
    private static BlockPos set(Game game, int x, int z, String block) {
        game.chat("/setblock " + x + " 64 " + z + " " + block);
        return new BlockPos(x, 64, z);
    }

    /**
     * Asks for tint index 0 at a given position, which may differ from where the state actually
     * stands.
     */
    private static int tint(Game game, BlockState state, BlockPos pos) {
        return game.mc.getBlockColors().getColor(state, game.clientLevel, pos, 0);
    }

    @Test
    void blockTintAndCutoutLayers() {
        Game game = Game.start(dir);
        String[] ids = {"prism_stone", "prism_flower_pot", "prism_sign", "prism_hanging_sign", "prism_barrel"};
        for (int i = 0; i < ids.length; i++) {
            // Blocks go at x 0, 3, 6, 9, 12, each with "#12345" plus its index, so tints run
            // 0x123450 to 0x123454.
            BlockPos pos = set(game, 3 * i, 0, "prismcraft:" + ids[i] + "{Color:\"#12345" + i + "\"}");
            assertEquals(0x123450 + i, tint(game, game.clientLevel.getBlockState(pos), pos), ids[i]);
        }
        for (var block : List.of(ModBlocks.PRISM_GLASS, ModBlocks.PRISM_OAK_DOOR, ModBlocks.PRISM_BARS, ModBlocks.DYE_MIXER))
            assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(block.get().defaultBlockState()));
        // Prism stone, unlike the four blocks above, stays in the solid layer.
        assertEquals(ChunkSectionLayer.SOLID, ItemBlockRenderTypes.getChunkRenderType(ModBlocks.PRISM_STONE.get().defaultBlockState()));
    }

    @Test
    void tintWithoutBlockEntityComesFromCacheAndNeighbours() {
        Game game = Game.start(dir);
        BlockState prism = ModBlocks.PRISM_STONE.get().defaultBlockState(), honey = Blocks.HONEY_BLOCK.defaultBlockState();
        // bare is (1, 64, 10), next to the red stone and without a block entity of its own.
        BlockPos red = set(game, 0, 10, "prismcraft:prism_stone{Color:\"#FF0000\"}"), bare = red.offset(1, 0, 0);
        assertEquals(0xFF0000, tint(game, prism, bare)); // a neighbour's block entity
        assertEquals(0xFF0000, tint(game, prism, red)); // remembered
        set(game, 0, 10, "minecraft:air");
        assertEquals(0xFF0000, tint(game, prism, red)); // its own cached colour
        assertEquals(0xFF0000, tint(game, prism, bare)); // the neighbour's cached colour, that cell being air
        set(game, 0, 10, "minecraft:stone");
        // Once the red cell is plain stone, the neighbour fallback finds nothing and bare turns
        // white.
        assertEquals(0xFFFFFF, tint(game, prism, bare));
        assertEquals(0xFFFFFF, tint(Game.start(dir.resolve("other")), prism, red)); // another world's cache is not used
        // A fresh game in the first directory, so the other world's start does not affect the
        // checks that follow.
        game = Game.start(dir);

        set(game, 0, 20, "prismcraft:prism_stone{Color:\"#0000FF\"}");
        assertEquals(0x0000FF, tint(game, honey, set(game, 1, 20, "minecraft:honey_block")));
        // This honey block is four cells from the blue stone, too far to pick it up, so it stays
        // white.
        assertEquals(0xFFFFFF, tint(game, honey, set(game, 5, 20, "minecraft:honey_block")));
        set(game, 12, 20, "prismcraft:prism_stone{Color:\"#00FF00\"}"); // the nearest source wins over a corner one
        // The magenta stone sits diagonally below the honey at (11, 64, 20), while the green one
        // at (12, 64, 20) is directly beside it.
        game.chat("/setblock 10 63 20 prismcraft:prism_stone{Color:\"#FF00FF\"}");
        assertEquals(0x00FF00, tint(game, honey, set(game, 11, 20, "minecraft:honey_block")));
    }

    /** Puts a plant in a new prism pot the way a player does and returns the quads a frame draws. */
    private List<BufferBuilder.Quad> pottedQuads(Item plant, String world) {
        // Each call gets its own world directory, so pots from earlier calls never show up in the
        // frame.
        Game game = Game.start(dir.resolve(world));
        BlockPos pot = set(game, 0, 30, "prismcraft:prism_flower_pot");
        game.lookAtFace(pot, Direction.UP);
        // With a null plant, the pot is used with an empty hand.
        if (plant != null) game.give(new ItemStack(plant));
        game.use();
        return game.mc.renderFrame().blockEntities().nodes(CustomGeometry.class).stream()
                .flatMap(g -> g.buffer().quads().stream()).toList();
    }

    @Test
    void flowerInPrismPot() {
        List<BufferBuilder.Quad> quads = pottedQuads(Items.POPPY, "poppy");
        // A poppy is drawn as two quads with its own sprite and colour -1, meaning no tint.
        assertEquals(2, quads.size());
        for (BufferBuilder.Quad q : quads) {
            assertEquals("minecraft:block/poppy", q.quad().sprite().contents().name().toString());
            assertEquals(-1, q.color());
        }
    }

    @Test
    void potRendererFiltering() {
        List<BufferBuilder.Quad> fern = pottedQuads(Items.FERN, "fern");
        assertEquals(2, fern.size());
        for (BufferBuilder.Quad q : fern) assertEquals(0xFF48B518, q.color()); // the potted fern's grass tint
        assertEquals(List.of(), pottedQuads(null, "empty"));
        // An empty pot and a plant without a potted form both draw nothing.
        assertEquals(List.of(), pottedQuads(ModBlocks.PRISM_TUBE_CORAL.get().asItem(), "coral")); // no potted form
    }

    @Test
    void prismSignsDrawTextWithoutBoard() {
        Game game = Game.start(dir);
        String[] ids = {"prismcraft:prism_sign", "prismcraft:prism_wall_sign", "prismcraft:prism_hanging_sign",
                "prismcraft:prism_wall_hanging_sign", "minecraft:oak_sign"};
        for (int i = 0; i < ids.length; i++) {
            BlockPos pos = set(game, 2 * i, 40, ids[i]);
            ((SignBlockEntity) game.clientLevel.getBlockEntity(pos)).setText(new SignText().setMessage(0, Component.literal("s" + i)), true);
        }
        SubmitNodeCollector frame = game.mc.renderFrame().blockEntities();
        // Texts are sorted before comparing, so the order in which the frame collects them does
        // not matter.
        assertEquals(List.of("s0", "s1", "s2", "s3", "s4"), frame.nodes(TextNode.class).stream().map(TextNode::text).sorted().toList());
        List<ModelNode> boards = frame.nodes(ModelNode.class);
        assertEquals(5, boards.size());
        assertEquals(4, boards.stream().filter(ModelNode::isEmpty).count()); // only the oak sign keeps its board
        assertTrue(boards.stream().anyMatch(b -> !b.isEmpty() && b.renderType().toString().contains("signs/oak.png")));
    }
}
