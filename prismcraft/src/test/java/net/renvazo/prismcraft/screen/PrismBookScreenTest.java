/*
 * Tests the guidebook, which is given once on a player's first login and navigated by clicking
 * tabs, arrows and text found by scanning the ops of a freshly rendered GUI frame. Palette
 * swatches copy their hex to the clipboard, and the command line opens chat prefilled with it.
 * Clicks where the current page draws nothing must do nothing. A last test checks that the debug
 * screen fills black and then draws its text.
 */
package net.renvazo.prismcraft.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.renvazo.prismcraft.item.ModItems;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

/** The guidebook and the debug screen. Book tests end on the welcome spread, where the book reopens. */
class PrismBookScreenTest {
    @TempDir Path dir;

    @Test
    void firstLoginGivesOneGuidebook() {
        var game = Game.start(dir);
        assertTrue(book(game));
        // Restarting keeps the record of the first gift, so the same player gets no second book;
        // another name does.
        assertFalse(book(game.restart()));
        assertTrue(book(Game.start(dir, "Other")));
    }

    @Test
    void guidebookTurnsPages() {
        var game = open(Game.start(dir));
        click(game, "Commands", "arrow_right.png");
        assertTrue(texts(game).contains("Try these palettes:"));
        // Back, home, the green tab, then the swatch text, which copies its hex.
        click(game, "arrow_left.png", "tab_home.png", "green_tab_right.png", "#06959D");
        assertEquals("#06959D", game.mc.keyboardHandler.getClipboard());
        assertTrue(texts(game).contains("Copied #06959D"));
        click(game, "blue_tab_left.png", "/prism setcolor <hex>");
        // The command line opens chat prefilled with the last copied hex, without its '#'.
        assertEquals("/prism setcolor 06959D", ((ChatScreen) game.mc.screen).getInputValue());
        game.use();
        assertTrue(texts(game).contains("Prism Command"));
        click(game, "tab_home.png", "tab_exit.png");
        assertNull(game.mc.screen);
    }

    @Test
    void clicksHitOnlyWhatIsDrawn() {
        var game = open(Game.start(dir));
        var welcome = texts(game);
        var mouse = game.mc.mouseHandler;
        float[] tab = at(game, "yellow_tab_right.png");
        // tab[0] is already one pixel past the blit's left edge, so this clicks ten pixels in.
        mouse.click(tab[0] + 9, tab[1]);
        click(game, "Commands");
        float[] home = at(game, "tab_home.png"), left = at(game, "arrow_left.png"), right = at(game, "arrow_right.png");
        click(game, "tab_home.png");
        // The next clicks go where home and the left arrow sat on another page. The welcome text
        // stays the same, and the four clicks add just one sound.
        int sounds = game.player.sounds.size();
        mouse.click(home[0], home[1]);
        mouse.click(left[0], left[1]);
        assertEquals(welcome, texts(game));
        mouse.click(tab[0] + 8, tab[1]);
        mouse.click(right[0], right[1]);
        assertEquals(sounds + 1, game.player.sounds.size());
        click(game, "tab_home.png");
    }

    @Test
    void debugScreenDrawsRawStringOverBlack() {
        var game = Game.start(dir);
        DebugTextScreen.open();
        var ops = game.mc.renderFrame().gui().ops();
        // The first op fills the whole 427x240 GUI with opaque black, and the raw text is drawn
        // over it.
        assertEquals(new GuiGraphics.Fill(0, 0, 427, 240, 0xFF000000, 0, 0, 427, 240), ops.get(0));
        assertEquals("DEBUG RAW STRING", ((GuiGraphics.Text) ops.get(1)).text());
    }

    private static boolean book(Game game) { return game.serverPlayer.getInventory().getItem(0).is(ModItems.GUIDEBOOK.get()); }

    private static Game open(Game game) {
        // Selects slot 0, where the guidebook sits, so the use opens it.
        game.serverPlayer.getInventory().setSelectedSlot(0);
        game.afterAction();
        game.use();
        return game;
    }

    private static List<String> texts(Game game) { return game.mc.renderFrame().gui().texts().stream().map(t -> t.text()).toList(); }

    private static float[] at(Game game, String what) {
        for (var o : game.mc.renderFrame().gui().ops()) {
            // Matches exact text or a blit whose texture path ends with the name; +1 aims one
            // pixel inside its top-left corner.
            if (o instanceof GuiGraphics.Text t && t.text().equals(what)) return new float[] {t.screenX() + 1, t.screenY() + 1};
            if (o instanceof GuiGraphics.Blit b && b.texture().getPath().endsWith(what)) return new float[] {b.screenX() + 1, b.screenY() + 1};
        }
        // fail throws, and its generic return only lets it stand as this method's result.
        return fail(what);
    }

    private static void click(Game game, String... what) {
        // Each name is looked up in a fresh frame, after the previous click took effect.
        for (var w : what) game.mc.mouseHandler.click(at(game, w)[0], at(game, w)[1]);
    }
}
