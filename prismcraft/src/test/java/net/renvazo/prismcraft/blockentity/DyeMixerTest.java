/*
 * Tests the dye mixer through its screen and through direct calls on its block entity. The first
 * test stocks the mixer by shift-moving the player's items, then mixes by clicking labelled
 * buttons and checks the dyed input, the dye left over, the rendered swatch and turning item, and
 * the state after a restart. The second test checks the rule that each dye is paid once per
 * process. It also checks that fresh blocks are refused until a reset, and that a reset packet
 * from a far player is ignored.
 */
package net.renvazo.prismcraft.blockentity;

import static net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity.INPUT;
import static net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity.PATTERN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.SubmitNodeCollector.ItemNode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.renvazo.prismcraft.block.ModBlocks;
import net.renvazo.prismcraft.item.ModItems;
import net.renvazo.prismcraft.menu.DyeMixerMenu;
import net.renvazo.prismcraft.network.UndoDyePacket;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

class DyeMixerTest {
    static final BlockPos POS = new BlockPos(0, 64, 2);
    /**
     * RED is the index given to selectDye; RED_RGB and RED_YELLOW are the mixes expected after red
     * alone and after red then yellow.
     */
    static final int RED = 14, RED_RGB = 0xB02020, RED_YELLOW = 0xD78030;
    @TempDir Path dir;

    @Test
    void dyesThroughTheScreenSavesAPatternAndReloads() {
        Game game = start();
        game.give(new ItemStack(Items.RED_DYE, 2));
        game.give(new ItemStack(Items.YELLOW_DYE));
        game.give(new ItemStack(ModBlocks.PRISM_STONE.get(), 8));
        game.give(new ItemStack(ModItems.DYE_PATTERN.get()));
        DyeMixerBlockEntity mixer = open(game);
        var menu = game.serverPlayer.containerMenu;
        // Shift-moves every slot from index 11 upward into the mixer; slots below 11 are left
        // alone.
        for (int i = 11; i < menu.slots.size(); i++) menu.quickMoveStack(game.serverPlayer, i);
        click(game, "red", "yellow", "red");
        assertEquals(0xCA602A, color(mixer.getItem(INPUT)));
        assertEquals(8, mixer.getItem(INPUT).getCount());
        // Red was clicked twice but paid once, so 2 red dyes drop to 1, and the single yellow is
        // used up.
        assertEquals(1, mixer.getItem(0).getCount());
        assertTrue(mixer.getItem(1).isEmpty());
        click(game, "UNDO", "SAVE");
        // UNDO drops the last red, leaving the red-then-yellow mix on the input stack.
        assertEquals(RED_YELLOW, color(mixer.getItem(INPUT)));
        assertEquals(-1, color(mixer.getItem(PATTERN)));

        var frame = game.mc.renderFrame(); // the client's: its swatch and the turning item
        // The swatch is drawn as a fill of the mixed colour made opaque, 0xFF000000 | RED_YELLOW.
        assertTrue(frame.gui().ops().stream().anyMatch(o -> o instanceof GuiGraphics.Fill f && f.color() == (0xFF000000 | RED_YELLOW)));
        ItemNode first = frame.blockEntities().nodes(ItemNode.class).getFirst();
        game.tick(10);
        ItemNode later = game.mc.renderFrame().blockEntities().nodes(ItemNode.class).getFirst();
        assertEquals(RED_YELLOW, color(first.stack()));
        // After ten ticks the item's transform entry m20 has grown, so the item is turning.
        assertTrue(later.pose().m20() > first.pose().m20());

        // The mixed colour and the remaining dye must survive a restart of the game.
        game = game.restart();
        mixer = open(game);
        assertEquals(RED_YELLOW, mixer.getMixedColor());
        assertEquals(1, mixer.getItem(0).getCount());
        click(game, "RESET", "SAVE");
        assertEquals(RED_YELLOW, color(mixer.getItem(PATTERN)));
    }

    @Test
    void paysOncePerProcessAndRefusesANewProcessOrAFarPlayer() {
        Game game = start();
        open(game);
        DyeMixerBlockEntity mixer = (DyeMixerBlockEntity) game.serverLevel.getBlockEntity(POS);
        mixer.setItem(0, new ItemStack(Items.RED_DYE, 3));
        mixer.setItem(INPUT, new ItemStack(ModBlocks.PRISM_STONE.get()));
        // The block entity is driven directly here, bypassing the screen.
        mixer.selectDye(4);
        mixer.selectDye(RED);
        mixer.undo(false);
        mixer.selectDye(RED);
        // Red was chosen, undone and chosen again within one process, yet only one of the three
        // dyes was taken.
        assertEquals(2, mixer.getItem(0).getCount());
        assertEquals(RED_RGB, color(mixer.getItem(INPUT)));

        // Fresh blocks while a process is on are refused until RESET, which starts paying again.
        mixer.setItem(INPUT, new ItemStack(ModBlocks.PRISM_STONE.get(), 4));
        mixer.selectDye(RED);
        mixer.undo(false);
        // With a process already running, the four new blocks are not dyed (-1 means no colour
        // component).
        assertEquals(-1, color(mixer.getItem(INPUT)));
        // undo(true) resets the process, so choosing red again takes another dye, 2 → 1.
        mixer.undo(true);
        mixer.selectDye(RED);
        assertEquals(1, mixer.getItem(0).getCount());

        // The player moves from the mixer at z 2 to z 20.5 before sending a reset, which must
        // leave the mixed colour untouched.
        game.teleport(new Vec3(0.5, 64, 20.5), new Vec3(0.5, 64.5, 2.5));
        game.player.connection.send(new UndoDyePacket(POS, true));
        game.afterAction();
        assertEquals(RED_RGB, mixer.getMixedColor());
    }

    Game start() {
        Game game = Game.start(dir);
        game.chat("/setblock 0 64 2 prismcraft:dye_mixer");
        return game;
    }

    /** Opens the mixer and returns the client's, which the screen shows. */
    static DyeMixerBlockEntity open(Game game) {
        game.lookAtFace(POS, Direction.NORTH);
        game.use();
        return ((DyeMixerMenu) game.player.containerMenu).mixer;
    }

    static void click(Game game, String... labels) {
        for (String label : labels) {
            // Takes the first widget whose text equals the label and throws if none matches; the
            // click lands 2 pixels inside its top-left corner.
            var button = game.mc.screen.children().stream().filter(w -> w.getMessage().getString().equals(label)).findFirst().orElseThrow();
            game.mc.mouseHandler.click(button.getX() + 2, button.getY() + 2);
            game.afterAction();
        }
    }

    /**
     * Returns -1 for a stack with no dyed colour, which the tests use to mean undyed.
     */
    static int color(ItemStack stack) {
        var dyed = stack.get(DataComponents.DYED_COLOR);
        return dyed == null ? -1 : dyed.rgb();
    }
}
