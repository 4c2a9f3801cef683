/*
 * Lets the player choose a dye colour for an item stack through a hue bar, a saturation/value
 * pane, a hex text box and a scrollable list of favourite and recent colours, then stores it on
 * the stack and sends it to the server. The three HSB floats are the shared state. Clicks and
 * drags on the bar or pane change them and write the hex box. Typing or picking a list entry
 * changes the box, which handleHexInput reads back into them on each render. Either way the pane
 * texture is redrawn for the current hue. The list is rebuilt from ClientColorData on every render
 * and click, favourites first and then history not already favourited, so drawing and hit testing
 * must walk the same order with the same offsets.
 */
package net.renvazo.prismcraft.screen;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.Color;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.renvazo.prismcraft.client.ClientColorData;
import net.renvazo.prismcraft.client.PrismButton;
import net.renvazo.prismcraft.network.SetPatternColorPacket;

public class PatternColorScreen extends Screen {

    private static final ResourceLocation BG_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("prismcraft", "textures/gui/container/dye_pattern_ui.png");

    /**
     * Top-left corner of the centred background, set in init; every other position on the screen
     * is an offset from it.
     */
    private int leftPos, topPos;
    /**
     * Matches the 240 by 170 size given for the background texture in render's blit.
     */
    private final int imageWidth = 240;
    private final int imageHeight = 170;

    // ---- Colour picker panel ----
    private static final int PANE_W = 109;
    private static final int PANE_H = 109;
    private static final int HUE_W = 10;
    private static final int HUE_H = 109;
    /**
     * Offsets are relative to leftPos and topPos: the pane spans x 12 to 121, the hue bar 131 to
     * 141, and the list starts at 151.
     */
    private static final int PANE_OFFSET_X = 12;
    private static final int PANE_OFFSET_Y = 23;
    private static final int HUE_OFFSET_X = 131;
    private static final int HUE_OFFSET_Y = 23;

    // ---- History list ----
    private static final int ENTRY_HEIGHT = 14;
    private static final int LIST_OFFSET_X = 151;
    private static final int LIST_OFFSET_Y = 23;
    private static final int LIST_TITLE_HEIGHT = 14;
    /**
     * The list is 78 pixels wide, with text and swatch on the left, the star at 62 and the
     * scrollbar strip at 72 to 78.
     */
    private static final int LIST_WIDTH = 78;
    /**
     * A 96-pixel viewport holds 96 / 14, about 6.9 entries, so seven rows can show at once, the
     * last only in part.
     */
    private static final int LIST_HEIGHT = 96;
    private static final int SCROLLBAR_WIDTH = 6;

    /**
     * Picker state in the 0 to 1 ranges java.awt.Color uses for HSB; it starts as full red until
     * the text box is first parsed.
     */
    private float hue = 0f;
    private float saturation = 1f;
    private float value = 1f;
    /** The six hex digits that hue, saturation and value were last read from or written to. */
    private String syncedHex = "";

    /**
     * The pane texture is regenerated whenever the hue changes, while the hue bar texture is
     * filled once in init.
     */
    private DynamicTexture colorPaneTexture;
    private ResourceLocation colorPaneLoc;
    private DynamicTexture hueBarTexture;
    private ResourceLocation hueBarLoc;

    private EditBox colorTextBox;
    private Button saveButton;

    /**
     * Each drag start sets one flag and clears the other two, and a left-button release clears all
     * three, so at most one is true.
     */
    private boolean draggingHue = false;
    private boolean draggingPane = false;
    private boolean draggingScrollbar = false;
    /**
     * Pixels the list is shifted up, kept between 0 and maxScroll; maxScroll itself is recomputed
     * on every render from the current list length.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;
    /**
     * Distance from the top of the thumb to where it was grabbed, so the thumb does not jump to
     * the cursor when a drag starts.
     */
    private int scrollbarGrabOffset = 0;

    /**
     * Save writes DYED_COLOR onto this same stack object that was passed to the constructor.
     */
    private final ItemStack pattern;

    public PatternColorScreen(ItemStack item) {
        super(Component.literal("Dye Pattern Editor"));
        this.pattern = item;
    }

    @Override
    protected void init() {
        // Centres the background, e.g. a 427-wide window gives leftPos = (427 - 240) / 2 = 93.
        leftPos = (this.width - imageWidth) / 2;
        topPos = (this.height - imageHeight) / 2;

        // Both textures must exist before the first render, which blits them by their registered
        // locations.
        initColorPane();
        initHueBar();

        // Initialize the text box with a default white value
        colorTextBox = new EditBox(this.font, leftPos + 71, topPos + PANE_H + 32, 51, 17, Component.literal(""));
        colorTextBox.setValue("#FFFFFF");
        colorTextBox.setMaxLength(7); // Limit to 7 characters (#RRGGBB)
        addRenderableWidget(colorTextBox);

        // An already dyed item preloads the box, with the alpha byte masked off, e.g. 0x3366CC
        // becomes "#3366CC".
        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed != null) {
            int rgb = dyed.rgb() & 0xFFFFFF;
            colorTextBox.setValue(String.format("#%06X", rgb));
            handleHexInput(); // This syncs the picker UI with the current item color
        }

        saveButton = new PrismButton(leftPos + 130, topPos + PANE_H + 33, Component.literal("SAVE"), btn -> {
            // Anything but six hex digits, such as an empty, partial or non-hex box, sets and sends
            // nothing, and the screen stays open.
            String hex = colorTextBox.getValue().replace("#", "");
            if (!hex.matches("[0-9A-Fa-f]{6}")) return;
            try {
                // Six hex digits top out at 0xFFFFFF, so the value always fits in an int.
                int rgb = Integer.parseInt(hex, 16);
                // Updates the stack held by this client before the packet asks the server to apply
                // the same colour.
                pattern.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));
                // Send the chosen colour to the server
                ClientPacketDistributor.sendToServer(new SetPatternColorPacket(rgb), new CustomPacketPayload[0]);
                // Add to history when saving a colour, unless it is already a favourite
                if (!ClientColorData.isFavourite(rgb)) {
                    ClientColorData.addHistory(rgb);
                }
                // Clearing the screen closes the editor only after a successful save.
                Minecraft.getInstance().setScreen(null);
            } catch (Exception ignored) {}
        });
        addRenderableWidget(saveButton);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so the pane, bar, cursors and list all paint over it.
        g.blit(RenderPipelines.GUI_TEXTURED, BG_TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 240, 170);
        g.drawString(this.font, "Dye Pattern Editor", leftPos + 10, topPos + 8, 0xFF40_4040, false);

        // Position elements using class constants
        int paneX = leftPos + PANE_OFFSET_X;
        int paneY = topPos + PANE_OFFSET_Y;
        int hueX = leftPos + HUE_OFFSET_X;
        int hueY = topPos + HUE_OFFSET_Y;

        // Draw Colour Picker components
        g.blit(RenderPipelines.GUI_TEXTURED, colorPaneLoc, paneX, paneY, 0, 0, PANE_W, PANE_H, PANE_W, PANE_H);
        g.blit(RenderPipelines.GUI_TEXTURED, hueBarLoc, hueX, hueY, 0, 0, HUE_W, HUE_H, HUE_W, HUE_H);

        // Draw Preview Box (below color pane)
        int previewX = leftPos + PANE_OFFSET_X;
        int previewY = topPos + PANE_H + 33; // Aligned with the text box/save buttons
        int previewW = 49;
        int previewH = 15;
        int previewRGB = java.awt.Color.HSBtoRGB(hue, saturation, value) | 0xFF000000;
        g.fill(previewX, previewY, previewX + previewW, previewY + previewH, previewRGB);

        // Saturation/value cursor
        int px = paneX + (int) (saturation * (PANE_W - 1));
        int py = paneY + (int) ((1 - value) * (PANE_H - 1));
        // A 5-by-5 white square under a 3-by-3 black one gives the cursor an outline visible on
        // both light and dark colours.
        g.fill(px - 2, py - 2, px + 3, py + 3, 0xFFFF_FFFF);
        g.fill(px - 1, py - 1, px + 2, py + 2, 0xFF000000);

        // Hue selector cursor
        int hy = hueY + (int) ((1 - hue) * (HUE_H - 1));
        g.fill(hueX - 3, hy - 1, hueX + HUE_W + 3, hy + 2, 0xFFFF_FFFF);
        g.fill(hueX - 2, hy, hueX + HUE_W + 2, hy + 1, 0xFF000000);

        super.render(g, mouseX, mouseY, partialTick);
        colorTextBox.render(g, mouseX, mouseY, partialTick);

        renderColorList(g, mouseX, mouseY);
        saveButton.render(g, mouseX, mouseY, partialTick);

        // Re-parsing the box every frame lets typed hex drive the picker. Each new six-digit entry
        // also rebuilds and uploads the pane texture.
        handleHexInput();
    }

    // --- List rendering using class constants ---
    private void renderColorList(GuiGraphics g, int mouseX, int mouseY) {
        // Both collections are reloaded each frame, so a favourite toggled by a click shows on the
        // next frame.
        List<Integer> history = ClientColorData.loadHistory();
        Set<Integer> favs = ClientColorData.loadFavourites();

        int listX = leftPos + LIST_OFFSET_X;
        int listY = topPos + LIST_OFFSET_Y;

        int contentTop = listY + LIST_TITLE_HEIGHT;
        // History entries that are also favourites are drawn once, so they count once.
        int contentHeight = (favs.size() + (int) history.stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;
        // For example, ten distinct entries give 140 pixels of content and a maxScroll of 140 - 96
        // = 44.
        maxScroll = Math.max(0, contentHeight - LIST_HEIGHT);

        // The first row starts below the title and moves up by the scroll offset, possibly above
        // the viewport.
        int startY = contentTop - scrollOffset;

        // Draw favorites first
        for (int col : favs) {
            drawListEntry(g, listX, startY, col, true);
            startY += ENTRY_HEIGHT;
        }

        // Draw non-favorite history
        for (int col : history) {
            if (favs.contains(col)) continue;
            drawListEntry(g, listX, startY, col, false);
            startY += ENTRY_HEIGHT;
        }

        // Draw list borders
        g.fill(listX, contentTop - ENTRY_HEIGHT, listX + LIST_WIDTH, contentTop + 1, 0xFFCB_CB_CB);
        g.fill(listX, contentTop - 1, listX + LIST_WIDTH, contentTop + 1, 0xFF37_37_37);
        g.fill(listX, contentTop - 0, listX + LIST_WIDTH, contentTop + 1, 0xFF8B_8B_8B);

        // The lower band runs from the viewport's bottom line to one entry height below it, hiding
        // any row that overhangs there.
        g.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + ENTRY_HEIGHT, 0xFFCB_CB_CB);
        g.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + 1, 0xFFFF_FF_FF);
        g.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + 0, 0xFF8B_8B_8B);

        // Title is drawn after the borders so it stays on top
        g.drawString(this.font, "Color History", listX, listY, 0xFF40_4040, false);

        // Scrollbar
        int sbX = listX + LIST_WIDTH - SCROLLBAR_WIDTH;
        int sbY = contentTop;

        g.fill(sbX, sbY, sbX + SCROLLBAR_WIDTH, sbY + LIST_HEIGHT, 0xFF202020);

        if (maxScroll > 0) {
            // The thumb is sized by the visible fraction, with a 20-pixel minimum: 96 * 96 / 140 =
            // 65.8 gives 65, leaving 31 pixels of travel as scrollOffset runs from 0 to 44.
            int thumbHeight = Math.max(20, (int) (LIST_HEIGHT * LIST_HEIGHT / (float) contentHeight));
            int thumbY = sbY + (int) ((scrollOffset / (float) maxScroll) * (LIST_HEIGHT - thumbHeight));
            g.fill(sbX, thumbY, sbX + SCROLLBAR_WIDTH, thumbY + thumbHeight, 0xFFAA_AA_AA);
        }
    }

    /**
     * A row is skipped only when wholly outside the viewport, so partly visible rows are drawn and
     * then trimmed by the borders in renderColorList.
     */
    private void drawListEntry(GuiGraphics g, int x, int y, int rgb, boolean fav) {
        // Check if entry is visible within the panel area
        // The visible area starts after the list title/border
        int listTop = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;
        int listBottom = listTop + LIST_HEIGHT;

        // Simple visibility check
        if (y > listBottom || y + ENTRY_HEIGHT < listTop) return;

        // Stored colours are 24-bit, so the alpha byte is forced opaque before filling.
        int col = rgb | 0xFF000000;
        // Color swatch
        g.fill(x, y, x + 12, y + 12, col);

        // Hex text
        String hex = String.format("#%06X", rgb);
        g.drawString(this.font, hex, x + 16, y + 2, 0xFFFFFFFF, false);

        // Favorite star
        int starX = x + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
        g.drawString(this.font, fav ? "★" : "☆", starX, y + 2,
                fav ? 0xFFFF_D700 : 0xFFAA_AA_AA, false);
    }

    // --- Mouse interactions ---
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button is handled here; other buttons go straight to the default screen
        // handling.
        if (event.button() == 0) {
            double mx = event.x(), my = event.y();

            int paneX = leftPos + PANE_OFFSET_X;
            int paneY = topPos + PANE_OFFSET_Y;
            int hueX = leftPos + HUE_OFFSET_X;
            int hueY = topPos + HUE_OFFSET_Y;

            // Hue slider
            if (mx >= hueX && mx <= hueX + HUE_W && my >= hueY && my <= hueY + HUE_H) {
                draggingHue = true;
                draggingPane = false;
                draggingScrollbar = false;
                float relativeY = (float) (my - hueY);
                // A click 27.25 pixels down the bar gives hue 1 - 27.25 / 109 = 0.75.
                hue = 1f - (relativeY / HUE_H);
                updateColorPane();
                // Writing the box also sets syncedHex, so the next frame's handleHexInput does not
                // read the colour back and change the hue.
                updateColorTextBoxFromHSV();
                return true;
            }

            // Colour Pane
            if (mx >= paneX && mx <= paneX + PANE_W && my >= paneY && my <= paneY + PANE_H) {
                draggingPane = true;
                draggingHue = false;
                draggingScrollbar = false;
                // A click 54.5 pixels across gives saturation 0.5, and a click at the top row
                // gives value 1.
                saturation = (float) ((mx - paneX) / PANE_W);
                value = 1f - (float) ((my - paneY) / PANE_H);
                updateColorPane();
                updateColorTextBoxFromHSV();
                return true;
            }

            // List calculations
            int listX = leftPos + LIST_OFFSET_X;
            int listY = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;

            List<Integer> history = ClientColorData.loadHistory();
            Set<Integer> favs = ClientColorData.loadFavourites();
            // Recomputed the same way as in renderColorList so the hit area matches the drawn
            // thumb; maxScroll is the value left by the last render.
            int contentHeight = (favs.size() + (int) history.stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;

            // Scrollbar drag start
            int sbX = listX + LIST_WIDTH - SCROLLBAR_WIDTH;
            int sbY = listY;

            int thumbHeight = Math.max(20, (int) (LIST_HEIGHT * LIST_HEIGHT / (float) contentHeight));
            int thumbY = sbY + (int) ((scrollOffset / (float) maxScroll) * (LIST_HEIGHT - thumbHeight));

            if (hit(mx, my, sbX, thumbY, SCROLLBAR_WIDTH, thumbHeight)) {
                draggingScrollbar = true;
                draggingHue = false;
                draggingPane = false;
                // Remembers where on the thumb the press landed, for mouseDragged to keep that
                // point under the cursor.
                scrollbarGrabOffset = (int) (my - thumbY);
                return true;
            }

            // List interaction
            int index = 0;
            for (int col : favs) {
                int entryY = listY + (index * ENTRY_HEIGHT) - scrollOffset;
                // Only process clicks on visible items
                if (entryY < listY - ENTRY_HEIGHT || entryY > listY + LIST_HEIGHT) {
                    index++;
                    continue;
                }

                int starX = listX + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
                // The star is tested before the row body, and since hit includes both edges, x =
                // listX + 62 belongs to the star.
                if (hit(mx, my, starX, entryY, 10, ENTRY_HEIGHT)) {
                    // Toggling moves the colour between the favourite and history sections on the
                    // next render.
                    ClientColorData.toggleFavourite(col);
                    return true;
                }

                // The body area ends exactly where the star's hit box begins.
                int contentWidth = LIST_WIDTH - 16; // 62
                if (hit(mx, my, listX, entryY, contentWidth, ENTRY_HEIGHT)) {
                    // Clicking a row loads its colour into the picker without saving it.
                    applyColor(col);
                    return true;
                }
                index++;
            }

            // Non-favorite history continues the index after the favorites
            for (int col : history) {
                if (favs.contains(col)) continue;
                int entryY = listY + (index * ENTRY_HEIGHT) - scrollOffset;
                if (entryY < listY - ENTRY_HEIGHT || entryY > listY + LIST_HEIGHT) {
                    index++;
                    continue;
                }
                int starX = listX + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
                if (hit(mx, my, starX, entryY, 10, ENTRY_HEIGHT)) {
                    ClientColorData.toggleFavourite(col);
                    return true;
                }
                int contentWidth = LIST_WIDTH - 16; // 62
                if (hit(mx, my, listX, entryY, contentWidth, ENTRY_HEIGHT)) {
                    applyColor(col);
                    return true;
                }
                index++;
            }
        }
        // Unhandled clicks reach the default screen handling so the text box and save button still
        // receive them.
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        // Only left-button drags move the picker or scrollbar.
        if (event.button() != 0) return super.mouseDragged(event, dragX, dragY);
        double mx = event.x(), my = event.y();

        if (draggingScrollbar) {
            int listY = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;
            Set<Integer> favs = ClientColorData.loadFavourites();
            int contentHeight = (favs.size() + (int) ClientColorData.loadHistory().stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;
            int thumbHeight = Math.max(20, (int) (LIST_HEIGHT * LIST_HEIGHT / (float) contentHeight));

            int newThumbY = (int) (my - scrollbarGrabOffset);
            // The thumb's top is clamped to the track, so the ratio below stays within 0 to 1.
            newThumbY = Math.max(listY, Math.min(listY + LIST_HEIGHT - thumbHeight, newThumbY));

            // With a 65-pixel thumb the track has 31 free pixels; a thumb moved 15.5 down gives
            // ratio 0.5 and, with maxScroll 44, an offset of 22.
            float ratio = (newThumbY - listY) / (float) (LIST_HEIGHT - thumbHeight);
            scrollOffset = (int) (ratio * maxScroll);
            return true;
        }

        int paneX = leftPos + PANE_OFFSET_X;
        int paneY = topPos + PANE_OFFSET_Y;
        int hueX = leftPos + HUE_OFFSET_X;
        int hueY = topPos + HUE_OFFSET_Y;

        // Leaving the bar during a drag ends it and returns false, so later movement is not taken
        // as a hue change even if the cursor comes back.
        if (draggingHue) {
            if (mx >= hueX && mx <= hueX + HUE_W && my >= hueY && my <= hueY + HUE_H) {
                float relativeY = (float) (my - hueY);
                hue = 1f - (relativeY / HUE_H);
                updateColorPane();
                updateColorTextBoxFromHSV();
                return true;
            } else draggingHue = false;
            return false;
        }

        // The pane drag follows the same rule: it stops for good once the cursor leaves the pane.
        if (draggingPane) {
            if (mx >= paneX && mx <= paneX + PANE_W && my >= paneY && my <= paneY + PANE_H) {
                saturation = (float) ((mx - paneX) / PANE_W);
                value = 1f - (float) ((my - paneY) / PANE_H);
                updateColorPane();
                updateColorTextBoxFromHSV();
                return true;
            } else draggingPane = false;
            return false;
        }

        return super.mouseDragged(event, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Releasing the left button ends whichever drag was active.
        if (event.button() == 0) {
            draggingHue = false;
            draggingPane = false;
            draggingScrollbar = false;
        }
        return super.mouseReleased(event);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // A positive amount scrolls up, one notch moving one 14-pixel entry; this works wherever
        // the cursor is on the screen.
        scrollOffset = (int) (scrollOffset - verticalAmount * ENTRY_HEIGHT); // Scroll by one entry height
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        return true;
    }

    private boolean hit(double mx, double my, int x, int y, int w, int h) {
        // Both edges are inclusive, so the tested box is one pixel wider and taller than w by h.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private void applyColor(int rgb) {
        // The box is parsed straight away rather than on the next frame, so the picker updates at
        // once.
        colorTextBox.setValue(String.format("#%06X", rgb));
        handleHexInput();
    }

    private void handleHexInput() {
        String val = colorTextBox.getValue().replace("#", "");
        // Only exactly six digits after removing '#' are parsed, so partial input while typing
        // leaves the picker unchanged. So does the hex the picker wrote itself: a grey has no hue,
        // and re-reading it would reset the hue to red.
        if (val.length() == 6 && !val.equals(syncedHex)) {
            try {
                int rgb = Integer.parseInt(val, 16);
                // RGBtoHSB gives all three components in 0 to 1, e.g. 0xFF0000 gives hue 0,
                // saturation 1 and value 1.
                float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
                hue = hsb[0];
                saturation = hsb[1];
                value = hsb[2];
                // Recording the parsed digits makes every later frame skip parsing until the box
                // text changes.
                syncedHex = val;
                updateColorPane();
            } catch (NumberFormatException ignored) {
                // Ignore invalid hex input
            }
        }
    }

    private void updateColorTextBoxFromHSV() {
        // The alpha byte is masked off so exactly six digits are formatted.
        int rgb = java.awt.Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
        // syncedHex is set before the box changes, so the per-frame parse sees the same digits and
        // leaves hue alone.
        syncedHex = String.format("%06X", rgb);
        colorTextBox.setValue("#" + syncedHex);
    }

    private void initColorPane() {
        // The pane is first filled with the hue held at init time, then registered under a fixed
        // location that render blits from.
        NativeImage img = new NativeImage(PANE_W, PANE_H, false);
        fillColorPaneImage(img);
        colorPaneTexture = new DynamicTexture(() -> "color_pane", img);
        colorPaneLoc = ResourceLocation.fromNamespaceAndPath("prismcraft", "color_pane");
        Minecraft.getInstance().getTextureManager().register(colorPaneLoc, colorPaneTexture);
    }

    private void initHueBar() {
        NativeImage img = new NativeImage(HUE_W, HUE_H, false);
        // Row 0 gets hue 1.0, which HSBtoRGB treats like 0 as red, and row 108 gets 1 - 108 / 109,
        // about 0.009.
        for (int y = 0; y < HUE_H; y++) {
            float h = 1f - (float) y / HUE_H;
            int argb = java.awt.Color.HSBtoRGB(h, 1f, 1f) | 0xFF000000;
            for (int x = 0; x < HUE_W; x++) img.setPixel(x, y, argb);
        }
        hueBarTexture = new DynamicTexture(() -> "hue_bar", img);
        hueBarLoc = ResourceLocation.fromNamespaceAndPath("prismcraft", "hue_bar");
        Minecraft.getInstance().getTextureManager().register(hueBarLoc, hueBarTexture);
    }

    private void updateColorPane() {
        // The texture's own image is overwritten in place and then uploaded, redrawing all 109 *
        // 109 = 11881 pixels on each call.
        NativeImage img = colorPaneTexture.getPixels();
        int w = img.getWidth();
        int h = img.getHeight();
        for (int y = 0; y < h; y++) {
            float v = 1f - (float) y / h;
            for (int x = 0; x < w; x++) {
                // Columns run from saturation 0 to 108 / 109 and rows from value 1 down to 1 /
                // 109, so the last column and row never quite reach 1 and 0.
                float s = (float) x / w;
                int argb = java.awt.Color.HSBtoRGB(hue, s, v) | 0xFF000000;
                img.setPixel(x, y, argb);
            }
        }
        colorPaneTexture.upload();
    }

    /**
     * Draws the same gradient as updateColorPane, but into a fresh image before any texture exists
     * to upload to.
     */
    private void fillColorPaneImage(NativeImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        for (int y = 0; y < h; y++) {
            float v = 1f - (float) y / h;
            for (int x = 0; x < w; x++) {
                float s = (float) x / w;
                int argb = java.awt.Color.HSBtoRGB(hue, s, v) | 0xFF000000;
                img.setPixel(x, y, argb);
            }
        }
    }

    @Override
    public void onClose() {
        super.onClose();
        // Both generated textures are closed when the screen closes; the null checks cover init
        // never having run.
        if (colorPaneTexture != null) colorPaneTexture.close();
        if (hueBarTexture != null) hueBarTexture.close();
    }
}
