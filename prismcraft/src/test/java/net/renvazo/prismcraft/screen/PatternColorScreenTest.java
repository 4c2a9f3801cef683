/*
 * Drives the pattern colour editor with simulated mouse and key input on a fixed 427x240 GUI. The
 * tests pick hue and shade, type hex, drag the brush slider and save to the server and client
 * copies of the item and a JSON history file. They also work the history and favourites list, with
 * its stars, scrolling and clipping. Further tests check that invalid hex is refused and the
 * history and favourite rules of ClientColorData.
 */
package net.renvazo.prismcraft.screen;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.renvazo.prismcraft.client.ClientColorData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.host.Game;

class PatternColorScreenTest {
    @TempDir Path dir;

    // GUI 427x240: pane (105, 48) and hue bar x 224, 109 high; hex box (164, 166); SAVE (223, 167);
    // brush slider (106, 193) 214 wide; list rows from (244, 62) 14 high, stars at x 306.
    static String hexBox(Minecraft mc) {
        // The hex box text is drawn at x 168, four past the box's left edge, and holds the current
        // colour.
        return mc.renderFrame().gui().texts().stream().filter(t -> t.x() == 168).findFirst().orElseThrow().text();
    }

    static void typeHex(Minecraft mc, String hex) {
        // Clicks the box to focus it and presses GLFW backspace (259) seven times to clear a full
        // "#RRGGBB" before typing.
        mc.mouseHandler.click(170, 170);
        for (int i = 0; i < 7; i++) mc.keyboardHandler.press(259);
        mc.keyboardHandler.type(hex);
    }

    @Test
    void editorSavesColourBrushAndHistory() throws Exception {
        Game game = Game.start(dir);
        game.chat("/give @s prismcraft:dye_pattern");
        // With no block in view, using the pattern opens this editor instead of painting.
        game.use();
        Minecraft mc = game.mc;
        assertInstanceOf(PatternColorScreen.class, mc.screen);
        assertFalse(game.takeMessages().contains("Not a Prism Block"));
        mc.renderFrame();
        // A hue picked while the colour is white stays through the next frame.
        mc.mouseHandler.click(224, 102);
        mc.renderFrame();
        mc.mouseHandler.click(214, 48);
        assertEquals("#00F8FF", hexBox(mc));
        typeHex(mc, "#3366CC");
        // Dragging the slider from x 110 to 201 of its 214 width sets brush size 5.
        mc.mouseHandler.press(110, 198, 0);
        mc.mouseHandler.move(201, 198);
        mc.mouseHandler.release(201, 198, 0);
        // Resizing rebuilds the screen, which must keep the typed colour and brush size.
        mc.resizeDisplay();
        assertEquals("#3366CC", hexBox(mc));
        assertTrue(mc.lastFrame.gui().texts().stream().anyMatch(t -> t.text().equals("Brush Size: 5")));
        // Inside SAVE. The tick lets the server apply it, after which the screen closes and both
        // copies of the held stack carry colour and brush.
        mc.mouseHandler.click(240, 172);
        game.tick(1);
        assertNull(mc.screen);
        for (ItemStack s : List.of(game.serverPlayer.getMainHandItem(), game.player.getMainHandItem())) {
            assertEquals(0x3366CC, s.get(DataComponents.DYED_COLOR).rgb());
            assertEquals(5, s.get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("PrismBrushSize", 0));
        }
        // History is written under the config folder as hex without '#'.
        assertTrue(Files.readString(dir.resolve("config/prismcraft_colors.json")).contains("\"3366CC\""));

        // Reopened: star the first row, unstar it, scroll one row and apply the row shown first.
        for (int c = 0x10; c < 0x19; c++) ClientColorData.addHistory(c);
        game.use();
        mc.renderFrame();
        // x 308 is on the first row's star.
        mc.mouseHandler.click(308, 66);
        assertEquals(Set.of(0x000018), ClientColorData.loadFavourites());
        mc.mouseHandler.click(308, 66);
        // Unstarring puts the colour back at the top of history, ahead of 0x17.
        assertEquals(List.of(0x000018, 0x000017), ClientColorData.loadHistory().subList(0, 2));
        assertTrue(ClientColorData.loadFavourites().isEmpty());
        mc.renderFrame();
        mc.mouseHandler.scroll(-1);
        // One row scrolled, so the first visible row now shows 0x17.
        mc.mouseHandler.click(250, 66);
        assertEquals("#000017", hexBox(mc));
    }

    @Test
    void listRowsCountOnceAndOnlyVisibleRowsTakeClicks() {
        Game game = Game.start(dir);
        game.chat("/give @s prismcraft:dye_pattern");
        // Eight history entries plus favourite 0x20, which also enters history but is listed once,
        // make nine rows.
        for (int c = 0x10; c < 0x18; c++) ClientColorData.addHistory(c);
        ClientColorData.toggleFavourite(0x20);
        ClientColorData.addHistory(0x20); // a favourite picked from a block
        game.use();
        Minecraft mc = game.mc;
        mc.renderFrame();
        mc.mouseHandler.scroll(-1);
        // y 55 is above the list's top at 62, so the row scrolled under the title band takes no
        // click and the colour stays white.
        mc.mouseHandler.click(250, 55); // the title band, over the favourite scrolled under it
        assertEquals("#FFFFFF", hexBox(mc));
        mc.mouseHandler.scroll(-10);
        // Over-scrolling stops at the end, where the last row is the oldest entry, 0x10.
        mc.mouseHandler.click(250, 150); // nine rows: the last one ends at the list's bottom
        assertEquals("#000010", hexBox(mc));
    }

    @Test
    void saveTakesOnlySixHexDigits() {
        Game game = Game.start(dir);
        game.chat("/give @s prismcraft:dye_pattern");
        game.use();
        Minecraft mc = game.mc;
        // Too short, empty, and a non-hex digit.
        for (String bad : List.of("#12", "", "#12345G")) {
            typeHex(mc, bad);
            mc.renderFrame();
            mc.mouseHandler.click(240, 172);
            game.tick(1);
            assertNotNull(mc.screen, bad);
            assertNull(game.serverPlayer.getMainHandItem().get(DataComponents.DYED_COLOR), bad);
        }
        // Refused saves add nothing to history.
        assertTrue(ClientColorData.loadHistory().isEmpty());
    }

    @Test
    void historyRules() {
        // Sets up only the client data folder, with no game running.
        Minecraft.createForHost(dir.toFile(), null, null);
        for (int c = 0; c < 22; c++) ClientColorData.addHistory(c);
        ClientColorData.addHistory(5);
        List<Integer> history = ClientColorData.loadHistory();
        // Twenty-two entries are trimmed to 20 by dropping the oldest, 0 and 1, and re-adding 5
        // moves it to the front without a duplicate.
        assertEquals(20, history.size());
        assertEquals(List.of(5, 21, 20), history.subList(0, 3));
        assertFalse(history.contains(1));
        ClientColorData.toggleFavourite(7);
        ClientColorData.toggleFavourite(9);
        // Favourites come newest first, and starring a colour removes it from history; unstarring
        // puts it back at the front.
        assertEquals(List.of(9, 7), List.copyOf(ClientColorData.loadFavourites()));
        assertFalse(ClientColorData.loadHistory().contains(7));
        ClientColorData.toggleFavourite(7);
        assertEquals(List.of(7, 5), ClientColorData.loadHistory().subList(0, 2));
        assertFalse(ClientColorData.isFavourite(7));
    }
}
