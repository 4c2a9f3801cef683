/*
 * Starts one game in a temporary directory and checks what mod loading left behind. Each deferred
 * block and item must be registered under its own id, and each block entity type must be bound.
 * Four server-bound payloads must exist in the prismcraft namespace, and both block entity types
 * need renderers. The client needs the glass cutout layer and a prism stone tint, and the server
 * needs a "prism" command. Two mixins are detected by reflection.
 */
package net.renvazo.prismcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.blockentity.ModBlockEntities;
import net.renvazo.prismcraft.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

class ModLoadingTest {
    @TempDir
    Path dir;

    @Test
    void loadingFillsRegistriesAndClientHooks() {
        Game game = Game.start(dir);
        ModBlocks.BLOCKS.getEntries().forEach(b -> assertEquals(b.getId(), BuiltInRegistries.BLOCK.getKey(b.get())));
        ModItems.ITEMS.getEntries().forEach(i -> assertEquals(i.getId(), BuiltInRegistries.ITEM.getKey(i.get())));
        ModBlockEntities.BLOCK_ENTITIES.getEntries().forEach(t -> assertTrue(t.isBound()));
        // Only ids in the prismcraft namespace are counted, so payloads from the base game or
        // other mods leave the expected four unchanged.
        assertEquals(4, PayloadRegistrar.TO_SERVER.keySet().stream().filter(id -> id.getNamespace().equals("prismcraft")).count());
        assertNotNull(BlockEntityRenderers.get(ModBlockEntities.PRISM_FLOWER_POT_ENTITY.get()));
        assertNotNull(BlockEntityRenderers.get(ModBlockEntities.DYE_MIXER.get()));
        assertEquals(ChunkSectionLayer.CUTOUT, ItemBlockRenderTypes.getChunkRenderType(ModBlocks.PRISM_GLASS.get().defaultBlockState()));
        // The position passed is null, so the tint comes from the state alone and must be plain
        // white for an undyed default prism stone.
        assertEquals(0xFFFFFF, game.mc.getBlockColors().getColor(ModBlocks.PRISM_STONE.get().defaultBlockState(), game.clientLevel, null, 0));
        assertNotNull(game.server.getCommands().getDispatcher().getRoot().getChild("prism"));
        assertTrue(handlers(AbstractContainerMenu.class), "container mixin applied");
        assertTrue(handlers(SignRenderer.class), "sign renderer mixin applied");
    }

    /**
     * Returns true when any method declared directly on target has "prismcraft$" in its name;
     * getDeclaredMethods skips inherited methods, so the mixin must land on that exact class.
     */
    private static boolean handlers(Class<?> target) {
        return Arrays.stream(target.getDeclaredMethods()).anyMatch(m -> m.getName().contains("prismcraft$"));
    }
}
