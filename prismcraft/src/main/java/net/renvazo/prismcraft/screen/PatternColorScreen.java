/*
 * Lets the player pick a dye colour and brush size for one pattern item stack, then writes both
 * into the stack's components and sends them to the server. Hue, saturation and value are the
 * working colour. The hue bar and pane set them from the mouse and updateColorTextBoxFromHSV
 * copies them into the hex box. handleHexInput, which runs every frame, reads the box back into
 * them, and syncedHex stops that round trip from re-parsing what the picker just wrote. The colour
 * pane texture is redrawn from the current hue whenever the colour changes. The colour list merges
 * favourites and history from ClientColorData, and rendering, clicking and dragging each recompute
 * the same row layout from those lists.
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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.renvazo.prismcraft.client.ClientColorData;
import net.renvazo.prismcraft.client.PrismButton;
import net.renvazo.prismcraft.network.SetPatternColorPacket;

/**
 * Screen bound to one pattern stack; the stack is only changed when SAVE accepts the hex, and
 * until then the choice lives in this screen's fields.
 */
public class PatternColorScreen extends Screen {
    /**
     * Drawn at its full 240 by 190 size, so the texture region and the on-screen size are the
     * same.
     */
    private static final ResourceLocation BG_TEXTURE = ResourceLocation.fromNamespaceAndPath("prismcraft", "textures/gui/container/dye_pattern_ui.png");
    /**
     * Top-left corner of the centred panel, set in init; every draw position and hit test is an
     * offset from these two values.
     */
    private int leftPos, topPos;
    private final int imageWidth = 240, imageHeight = 190;

    // Dimensions
    private static final int PANE_W = 109, PANE_H = 109;
    /**
     * The hue bar is as tall as the pane, so both use the same 109 pixel vertical range.
     */
    private static final int HUE_W = 10, HUE_H = 109;
    private static final int PANE_OFFSET_X = 12, PANE_OFFSET_Y = 23;
    private static final int HUE_OFFSET_X = 131, HUE_OFFSET_Y = 23;

    /**
     * Working colour in the 0 to 1 ranges used by java.awt.Color; the starting 0, 1, 1 is pure red
     * until init reads a stored colour.
     */
    private float hue = 0.0F, saturation = 1.0F, value = 1.0F;
    /**
     * Kept within 1 to 10 by init and both slider handlers; saved under PrismBrushSize and sent in
     * the packet.
     */
    private int brushSize = 1;
    /** The six hex digits that hue, saturation and value were last read from or written to. */
    private String syncedHex = "";

    /**
     * Both textures are registered with the texture manager under fixed prismcraft locations and
     * closed in onClose.
     */
    private DynamicTexture colorPaneTexture;
    private ResourceLocation colorPaneLoc;
    private DynamicTexture hueBarTexture;
    private ResourceLocation hueBarLoc;

    private EditBox colorTextBox;
    private Button saveButton;

    /**
     * Set by mouseClicked, read by mouseDragged and all cleared on a left release; the hue, pane
     * and scrollbar branches also clear each other when one starts.
     */
    private boolean draggingHue = false, draggingPane = false, draggingScrollbar = false, draggingBrushSlider = false;

    /**
     * scrollOffset is how many pixels the list content is shifted up, maxScroll is recomputed on
     * each render, and scrollbarGrabOffset is where inside the thumb it was grabbed, so the thumb
     * does not jump under the cursor.
     */
    private int scrollOffset = 0, maxScroll = 0, scrollbarGrabOffset = 0;

    private final ItemStack pattern;
    public PatternColorScreen(ItemStack pattern) {
        super(Component.literal("Dye Pattern Editor"));
        this.pattern = pattern;
    }

    @Override
    protected void init() {
        // Centres the panel, for example a 480 pixel wide window gives leftPos (480 - 240) / 2 =
        // 120.
        leftPos = (this.width - imageWidth) / 2;
        topPos = (this.height - imageHeight) / 2;

        // Textures must exist before render and before handleHexInput below, which redraws the
        // pane.
        initColorPane();
        initHueBar();

        // Hex input. A resize runs init again: the box keeps what was typed, and the brush size
        // stays, instead of both going back to the stored values.
        String typed = this.colorTextBox == null ? null : this.colorTextBox.getValue();
        this.colorTextBox = new EditBox(this.font, leftPos + 71, topPos + PANE_H + 32, 51, 17, Component.literal(""));
        // A fresh box starts at white, and the stored dye colour below may replace it.
        this.colorTextBox.setValue(typed == null ? "#FFFFFF" : typed);
        // Seven characters fit a leading # plus six hex digits.
        this.colorTextBox.setMaxLength(7);
        this.addRenderableWidget(this.colorTextBox);

        DyedItemColor dyed = pattern.get(DataComponents.DYED_COLOR);
        if (dyed != null && typed == null) {
            // Masking drops any alpha byte, so %06X gives exactly six zero-padded digits, for
            // example 0x00FF00 becomes #00FF00.
            int rgb = dyed.rgb() & 0xFFFFFF;
            this.colorTextBox.setValue(String.format("#%06X", rgb));
            // Passing the stored colour through handleHexInput sets hue, saturation and value and
            // redraws the pane to match.
            handleHexInput();
        }

        CustomData customData = pattern.get(DataComponents.CUSTOM_DATA);
        if (customData != null && typed == null) {
            CompoundTag tag = customData.copyTag();
            if (tag.contains("PrismBrushSize")) {
                // The key is only read when present, so a stack with other custom data but no
                // brush size keeps the current value.
                this.brushSize = tag.getIntOr("PrismBrushSize", 1);
            }
        }
        // Clamps any stored value into range, for example 15 becomes 10 and 0 becomes 1.
        this.brushSize = Math.max(1, Math.min(10, this.brushSize));

        this.saveButton = new PrismButton(leftPos + 130, topPos + PANE_H + 33, Component.literal("SAVE"), btn -> {
            // Anything but six hex digits, including an empty box, changes nothing and the screen
            // stays open.
            String hex = colorTextBox.getValue().replace("#", "");
            if (!hex.matches("[0-9A-Fa-f]{6}")) return;
            try {
                int rgb = Integer.parseInt(hex, 16);
                // The stack held by this screen is changed directly as well as through the packet
                // sent below.
                pattern.set(DataComponents.DYED_COLOR, new DyedItemColor(rgb));

                // Copying the existing tag before adding PrismBrushSize keeps any other custom
                // data keys on the stack; a stack without custom data starts from
                // CustomData.EMPTY.
                CustomData cd = pattern.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                CompoundTag mutableTag = cd.copyTag();
                mutableTag.putInt("PrismBrushSize", this.brushSize);
                pattern.set(DataComponents.CUSTOM_DATA, CustomData.of(mutableTag));

                // The packet carries the same rgb and brush size just written to the stack.
                ClientPacketDistributor.sendToServer(new SetPatternColorPacket(rgb, this.brushSize));

                // Favourites are already listed separately, so only colours that are not
                // favourites go into history.
                if (!ClientColorData.isFavourite(rgb)) ClientColorData.addHistory(rgb);

                Minecraft.getInstance().setScreen(null);
            } catch (Exception e) { /* Invalid hex, ignore */ }
        });
        this.addRenderableWidget(this.saveButton);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.blit(RenderPipelines.GUI_TEXTURED, BG_TEXTURE, leftPos, topPos, 0, 0f, imageWidth, imageHeight, imageWidth, imageHeight);
        g.drawString(this.font, "Dye Pattern Editor", leftPos + 10, topPos + 8, 0xFF404040, false);

        int paneX = leftPos + PANE_OFFSET_X;
        int paneY = topPos + PANE_OFFSET_Y;
        int hueX = leftPos + HUE_OFFSET_X;
        int hueY = topPos + HUE_OFFSET_Y;

        g.blit(RenderPipelines.GUI_TEXTURED, colorPaneLoc, paneX, paneY, 0, 0f, PANE_W, PANE_H, PANE_W, PANE_H);
        g.blit(RenderPipelines.GUI_TEXTURED, hueBarLoc, hueX, hueY, 0, 0f, HUE_W, HUE_H, HUE_W, HUE_H);


        int previewX = leftPos + PANE_OFFSET_X;
        int previewY = topPos + PANE_H + 33;
        int previewW = 49;
        int previewH = 15;

        // HSBtoRGB already fills the top byte, and OR-ing 0xFF000000 keeps the fill fully opaque.
        int previewRGB = Color.HSBtoRGB(hue, saturation, value) | 0xFF000000;
        g.fill(previewX, previewY, previewX + previewW, previewY + previewH, previewRGB);

        // Pane knob
        int px = paneX + (int) (saturation * (PANE_W - 1));
        int py = paneY + (int) ((1 - value) * (PANE_H - 1));
        g.fill(px - 2, py - 2, px + 3, py + 3, 0xFFFFFFFF);
        g.fill(px - 1, py - 1, px + 2, py + 2, 0xFF000000);

        // Hue bar marker
        int hy = hueY + (int) ((1 - hue) * (HUE_H - 1));
        g.fill(hueX - 3, hy - 1, hueX + HUE_W + 3, hy + 2, 0xFFFFFFFF);
        g.fill(hueX - 2, hy, hueX + HUE_W + 2, hy + 1, 0xFF000000);

        super.render(g, mouseX, mouseY, partialTick);
        colorTextBox.render(g, mouseX, mouseY, partialTick);

        // Drawn after super.render, so the list and its masking bands sit above the widgets drawn
        // there.
        renderColorList(g, mouseX, mouseY);
        saveButton.render(g, mouseX, mouseY, partialTick);


        // Brush Size lower
        int sliderY = topPos + 168;
        int sliderX = leftPos + 13;
        int sliderW = 214;
        int sliderH = 10;

        g.fill(sliderX, sliderY, sliderX + sliderW, sliderY + sliderH, 0xFF404040);
        // Brush size 1 leaves the bar empty and 10 fills all 214 pixels; size 6 fills (5 / 9) *
        // 214 = 118 pixels.
        int fillW = (int)(((brushSize - 1) / 9.0) * sliderW);
        g.fill(sliderX, sliderY, sliderX + fillW, sliderY + sliderH, 0xFF4CAF50);
        g.fill(sliderX - 1, sliderY - 1, sliderX + sliderW + 1, sliderY, 0xFF8B8B8B);
        g.fill(sliderX - 1, sliderY + sliderH, sliderX + sliderW + 1, sliderY + sliderH + 1, 0xFF8B8B8B);
        g.fill(sliderX - 1, sliderY, sliderX, sliderY + sliderH, 0xFF8B8B8B);
        g.fill(sliderX + sliderW, sliderY, sliderX + sliderW + 1, sliderY + sliderH, 0xFF8B8B8B);

        String brushText = "Brush Size: " + brushSize;
        int textWidth = this.font.width(brushText);
        g.drawString(this.font, brushText, sliderX + (sliderW - textWidth) / 2, sliderY + 2, 0xFFFFFFFF, false);

        // Runs every frame, so hex typed into the box drives hue, saturation and value: any
        // six-digit entry takes effect at once and rebuilds and uploads the pane texture.
        handleHexInput();
    }

    /**
     * The list viewport is 96 pixels tall, so about six and a half 14 pixel rows show at once.
     */
    private static final int ENTRY_HEIGHT = 14, LIST_OFFSET_X = 151, LIST_OFFSET_Y = 23, LIST_TITLE_HEIGHT = 14, LIST_WIDTH = 78, LIST_HEIGHT = 96, SCROLLBAR_WIDTH = 6;

    /**
     * Reloads favourites and history on every frame, so toggles and saves show up at once, and
     * refreshes maxScroll for the scroll and drag handlers.
     */
    private void renderColorList(GuiGraphics graphics, int mouseX, int mouseY) {
        List<Integer> history = ClientColorData.loadHistory();
        Set<Integer> favs = ClientColorData.loadFavourites();

        int listX = leftPos + LIST_OFFSET_X;
        int listY = topPos + LIST_OFFSET_Y;
        int contentTop = listY + LIST_TITLE_HEIGHT;
        // Counts the rows drawn below: history entries that are also favourites are drawn once.
        int contentHeight = (favs.size() + (int) history.stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;

        // For example 12 rows give 168 pixels of content and a maxScroll of 168 - 96 = 72; six or
        // fewer rows give 0.
        maxScroll = Math.max(0, contentHeight - LIST_HEIGHT);
        int startY = contentTop - scrollOffset;

        // Favourites are drawn first, then history, and clicks rely on that same order.
        for (int col : favs) {
            drawListEntry(graphics, listX, startY, col, true);
            startY += ENTRY_HEIGHT;
        }

        for (int col : history) {
            if (!favs.contains(col)) {
                drawListEntry(graphics, listX, startY, col, false);
                startY += ENTRY_HEIGHT;
            }
        }

        // The title band and the band below the list are filled after the rows so they cover rows
        // that have scrolled outside the 96 pixel viewport.
        graphics.fill(listX, contentTop - LIST_TITLE_HEIGHT, listX + LIST_WIDTH, contentTop + 1, 0xFFCBCBCB);
        graphics.fill(listX, contentTop - 1, listX + LIST_WIDTH, contentTop + 1, 0xFF373737);
        graphics.fill(listX, contentTop - 0, listX + LIST_WIDTH, contentTop + 1, 0xFF8B8B8B);

        graphics.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + LIST_TITLE_HEIGHT, 0xFFCBCBCB);
        graphics.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + 1, 0xFFFFFFFF);
        graphics.fill(listX, contentTop + LIST_HEIGHT - 1, listX + LIST_WIDTH, contentTop + LIST_HEIGHT + 0, 0xFF8B8B8B);

        graphics.drawString(this.font, "Color History", listX, listY, 0xFF404040, false);

        int sbX = listX + LIST_WIDTH - SCROLLBAR_WIDTH;
        int sbY = contentTop;
        graphics.fill(sbX, sbY, sbX + SCROLLBAR_WIDTH, sbY + LIST_HEIGHT, 0xFF202020);

        if (maxScroll > 0) {
            // Thumb height is the visible share of the track, at least 20; with 168 pixels of
            // content it is 96 * 96 / 168 = 54, and at scrollOffset 36 of 72 its top sits (96 -
            // 54) / 2 = 21 pixels down.
            int thumbHeight = Math.max(20, (int) ((LIST_HEIGHT * (float) LIST_HEIGHT) / contentHeight));
            int thumbY = sbY + (int) ((scrollOffset / (float) maxScroll) * (LIST_HEIGHT - thumbHeight));
            graphics.fill(sbX, thumbY, sbX + SCROLLBAR_WIDTH, thumbY + thumbHeight, 0xFFAAAAAA);
        }
    }

    private void drawListEntry(GuiGraphics graphics, int x, int y, int rgb, boolean fav) {
        int listTop = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;
        int listBottom = listTop + LIST_HEIGHT;
        // Rows entirely above or below the viewport are skipped, while partly visible rows are
        // drawn and then clipped by the bands.
        if (y + ENTRY_HEIGHT < listTop || y > listBottom) return;

        int col = rgb | 0xFF000000;
        graphics.fill(x, y, x + 12, y + 12, col);
        String hex = String.format("#%06X", rgb);
        graphics.drawString(this.font, hex, x + 16, y + 2, 0xFFFFFFFF, false);

        // The star sits 10 pixels left of the scrollbar column, the same spot mouseClicked tests
        // for toggling.
        int starX = x + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
        graphics.drawString(this.font, fav ? "★" : "☆", starX, y + 2, fav ? 0xFFFFD700 : 0xFFAAAAAA, false);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left button drives the picker, slider and list; other buttons go straight to
        // the base screen.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        double mx = event.x(), my = event.y();

        int sliderY = topPos + 168;
        int sliderX = leftPos + 13;
        int sliderW = 214;
        int sliderH = 10;
        // A click anywhere on the slider sets the size directly, for example halfway along gives
        // round(0.5 * 9) + 1 = 6.
        if (mx >= sliderX && mx <= sliderX + sliderW && my >= sliderY && my <= sliderY + sliderH) {
            draggingBrushSlider = true;
            float ratio = (float)(mx - sliderX) / sliderW;
            brushSize = Math.max(1, Math.min(10, Math.round(ratio * 9) + 1));
            return true;
        }

        int paneX = leftPos + PANE_OFFSET_X;
        int paneY = topPos + PANE_OFFSET_Y;
        int hueX = leftPos + HUE_OFFSET_X;
        int hueY = topPos + HUE_OFFSET_Y;

        if (mx >= hueX && mx <= hueX + HUE_W && my >= hueY && my <= hueY + HUE_H) {
            draggingHue = true; draggingPane = false; draggingScrollbar = false;
            float relativeY = (float)(my - hueY);
            // Inverse of the marker placement in render, for example a click 27.25 pixels down
            // gives hue 1 - 0.25 = 0.75.
            hue = 1.0f - (relativeY / HUE_H);
            updateColorPane();
            updateColorTextBoxFromHSV();
            return true;
        }
        if (mx >= paneX && mx <= paneX + PANE_W && my >= paneY && my <= paneY + PANE_H) {
            draggingPane = true; draggingHue = false; draggingScrollbar = false;
            // Left edge gives saturation 0 and right edge 1; top gives value 1 and bottom 0.
            saturation = (float) ((mx - paneX) / PANE_W);
            value = 1.0f - (float) ((my - paneY) / PANE_H);
            updateColorPane();
            updateColorTextBoxFromHSV();
            return true;
        }

        // Rebuilds the layout renderColorList drew, using the maxScroll left by the last render.
        int listX = leftPos + LIST_OFFSET_X;
        int listY = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;
        List<Integer> history = ClientColorData.loadHistory();
        Set<Integer> favs = ClientColorData.loadFavourites();
        int contentHeight = (favs.size() + (int) history.stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;

        int sbX = listX + LIST_WIDTH - SCROLLBAR_WIDTH;
        int sbY = listY;
        int thumbHeight = Math.max(20, (int) ((LIST_HEIGHT * (float) LIST_HEIGHT) / contentHeight));
        int thumbY = sbY + (int) ((scrollOffset / (float) maxScroll) * (LIST_HEIGHT - thumbHeight));

        // The thumb is tested before the rows, so a click on it starts a scrollbar drag instead of
        // choosing a colour.
        if (hit(mx, my, sbX, thumbY, SCROLLBAR_WIDTH, thumbHeight)) {
            draggingScrollbar = true; draggingHue = false; draggingPane = false;
            scrollbarGrabOffset = (int)(my - thumbY);
            return true;
        }

        // Rows scrolled under the title band or the band below the list are hidden and take no
        // clicks.
        if (my < listY || my >= listY + LIST_HEIGHT) return super.mouseClicked(event, doubleClick);

        // index counts rows in draw order, favourites first, so each entryY matches where
        // renderColorList drew that row.
        int index = 0;
        for (int col : favs) {
            int entryY = listY + index * ENTRY_HEIGHT - scrollOffset;
            // Rows outside the viewport are passed over but still counted, keeping later rows at
            // the right offset.
            if (entryY < listY - ENTRY_HEIGHT || entryY > listY + LIST_HEIGHT) { index++; continue; }
            int starX = listX + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
            // The star strip is tested before the swatch and text, which share its boundary pixel,
            // so a click on that line toggles the favourite.
            if (hit(mx, my, starX, entryY, 10, ENTRY_HEIGHT)) {
                ClientColorData.toggleFavourite(col);
                return true;
            }
            int contentWidth = LIST_WIDTH - SCROLLBAR_WIDTH - 10;
            if (hit(mx, my, listX, entryY, contentWidth, ENTRY_HEIGHT)) {
                // Choosing a row only loads its colour into the picker; nothing is saved until
                // SAVE.
                applyColor(col);
                return true;
            }
            index++;
        }
        for (int col : history) {
            // Favourites were already counted above, so history rows that are also favourites are
            // skipped to keep indices in step with the drawn rows.
            if (favs.contains(col)) continue;
            int entryY = listY + index * ENTRY_HEIGHT - scrollOffset;
            if (entryY < listY - ENTRY_HEIGHT || entryY > listY + LIST_HEIGHT) { index++; continue; }
            int starX = listX + LIST_WIDTH - SCROLLBAR_WIDTH - 10;
            if (hit(mx, my, starX, entryY, 10, ENTRY_HEIGHT)) {
                ClientColorData.toggleFavourite(col);
                return true;
            }
            int contentWidth = LIST_WIDTH - SCROLLBAR_WIDTH - 10;
            if (hit(mx, my, listX, entryY, contentWidth, ENTRY_HEIGHT)) {
                applyColor(col);
                return true;
            }
            index++;
        }

        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dx, double dy) {
        if (event.button() != 0) return super.mouseDragged(event, dx, dy);
        double mx = event.x(), my = event.y();

        if (draggingBrushSlider) {
            int sliderX = leftPos + 13;
            int sliderW = 214;
            // Clamping the ratio holds the size at 1 or 10 while the cursor is dragged past either
            // end.
            float ratio = Math.max(0, Math.min(1, (float)(mx - sliderX) / sliderW));
            brushSize = Math.max(1, Math.min(10, Math.round(ratio * 9) + 1));
            return true;
        }
        if (draggingScrollbar) {
            int listY = topPos + LIST_OFFSET_Y + LIST_TITLE_HEIGHT;
            List<Integer> history = ClientColorData.loadHistory();
            Set<Integer> favs = ClientColorData.loadFavourites();
            int contentHeight = (favs.size() + (int) history.stream().filter(c -> !favs.contains(c)).count()) * ENTRY_HEIGHT;
            int thumbHeight = Math.max(20, (int)((LIST_HEIGHT * (float) LIST_HEIGHT) / contentHeight));
            // Subtracting the grab offset keeps the thumb under the same point of the cursor, and
            // the clamp keeps it inside the track.
            int newThumbY = (int)(my - scrollbarGrabOffset);
            newThumbY = Math.max(listY, Math.min(listY + LIST_HEIGHT - thumbHeight, newThumbY));
            float ratio = (float)(newThumbY - listY) / (LIST_HEIGHT - thumbHeight);
            // Maps the thumb position back to an offset, for example a 54 pixel thumb moved 21
            // pixels down gives 21 / 42 * 72 = 36.
            scrollOffset = (int)(ratio * maxScroll);
            return true;
        }
        if (draggingHue) {
            int hueX = leftPos + HUE_OFFSET_X;
            int hueY = topPos + HUE_OFFSET_Y;
            // Leaving the bar ends the hue drag and returns false, so moving back over it does not
            // resume until a new click.
            if (mx >= hueX && mx <= hueX + HUE_W && my >= hueY && my <= hueY + HUE_H) {
                float relativeY = (float)(my - hueY);
                hue = 1.0f - (relativeY / HUE_H);
                updateColorPane();
                updateColorTextBoxFromHSV();
                return true;
            } else { draggingHue = false; return false; }
        }
        if (draggingPane) {
            int paneX = leftPos + PANE_OFFSET_X;
            int paneY = topPos + PANE_OFFSET_Y;
            // The pane drag also ends once the cursor leaves the pane.
            if (mx >= paneX && mx <= paneX + PANE_W && my >= paneY && my <= paneY + PANE_H) {
                saturation = (float) ((mx - paneX) / PANE_W);
                value = 1.0f - (float) ((my - paneY) / PANE_H);
                updateColorPane();
                updateColorTextBoxFromHSV();
                return true;
            } else { draggingPane = false; return false; }
        }
        return super.mouseDragged(event, dx, dy);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Clearing every drag flag on release means no drag carries into the next click.
        if (event.button() == 0) { draggingHue = draggingPane = draggingScrollbar = draggingBrushSlider = false; }
        return super.mouseReleased(event);
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // One wheel notch moves the list one 14 pixel row, scrolling up reduces the offset, and it
        // is then clamped to 0 through maxScroll.
        scrollOffset = (int) (scrollOffset - verticalAmount * ENTRY_HEIGHT);
        if (scrollOffset < 0) scrollOffset = 0;
        if (scrollOffset > maxScroll) scrollOffset = maxScroll;
        return true;
    }

    /**
     * Both edges count, so a hit area spans w + 1 pixels across and h + 1 down.
     */
    private boolean hit(double mx, double my, int x, int y, int w, int h) { return mx >= x && mx <= x + w && my >= y && my <= y + h; }

    private void applyColor(int rgb) {
        // Goes through the hex box so a chosen colour follows the same path as typed input.
        colorTextBox.setValue(String.format("#%06X", rgb));
        handleHexInput();
    }

    private void handleHexInput() {
        String val = colorTextBox.getValue().replace("#", "");
        // Only complete six-digit input is applied. Partial typing leaves the colour unchanged, and
        // so does the hex the picker wrote itself: a grey has no hue, and re-reading it would
        // reset the hue to red.
        if (val.length() == 6 && !val.equals(syncedHex)) {
            try {
                int rgb = Integer.parseInt(val, 16);
                // Splits the value into its red, green and blue bytes, for example 0x00FF80 gives
                // 0, 255 and 128.
                float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
                hue = hsb[0]; saturation = hsb[1]; value = hsb[2];
                // Recording the applied hex makes later frames skip this parse until the box text
                // changes.
                syncedHex = val;
                updateColorPane();
            } catch (NumberFormatException ignored) {}
        }
    }

    private void updateColorTextBoxFromHSV() {
        int rgb = Color.HSBtoRGB(hue, saturation, value) & 0xFFFFFF;
        // syncedHex is set before the box is written, so the next handleHexInput sees its own
        // value and leaves hue, saturation and value as the mouse set them.
        syncedHex = String.format("%06X", rgb);
        colorTextBox.setValue("#" + syncedHex);
    }

    private void initColorPane() {
        NativeImage img = new NativeImage(PANE_W, PANE_H, false);
        fillColorPaneImage(img);
        // The pane image is filled from the current hue before the texture is created, so its
        // first upload already shows the colour.
        colorPaneTexture = new DynamicTexture(() -> "color_pane", img);
        colorPaneLoc = ResourceLocation.fromNamespaceAndPath("prismcraft", "color_pane");
        Minecraft.getInstance().getTextureManager().register(colorPaneLoc, colorPaneTexture);
    }

    private void initHueBar() {
        NativeImage img = new NativeImage(HUE_W, HUE_H, false);
        for (int y = 0; y < HUE_H; y++) {
            // Row 0 gets hue 1, which HSBtoRGB treats the same as 0, and each row below lowers the
            // hue by 1 / 109.
            float h = 1.0f - (y / (float) HUE_H);
            int argb = Color.HSBtoRGB(h, 1.0f, 1.0f) | 0xFF000000;
            for (int x = 0; x < HUE_W; x++) img.setPixel(x, y, argb);
        }
        hueBarTexture = new DynamicTexture(() -> "hue_bar", img);
        hueBarLoc = ResourceLocation.fromNamespaceAndPath("prismcraft", "hue_bar");
        Minecraft.getInstance().getTextureManager().register(hueBarLoc, hueBarTexture);
    }

    private void updateColorPane() {
        // Writes into the texture's own image and uploads it, so the registered location keeps
        // showing the newest pane.
        NativeImage img = colorPaneTexture.getPixels();
        int w = img.getWidth(), h = img.getHeight();
        for (int y = 0; y < h; y++) {
            float v = 1.0f - ((float) y / h);
            for (int x = 0; x < w; x++) {
                // Column x gets saturation x / 109 and row y value 1 - y / 109, so the last column
                // is 108 / 109 and the bottom row 1 / 109.
                float s = (float) x / w;
                int argb = Color.HSBtoRGB(hue, s, v) | 0xFF000000;
                img.setPixel(x, y, argb);
            }
        }
        colorPaneTexture.upload();
    }

    private void fillColorPaneImage(NativeImage img) {
        // Same mapping as updateColorPane, but without an upload, for filling the image before its
        // texture exists.
        int w = img.getWidth(), h = img.getHeight();
        for (int y = 0; y < h; y++) {
            float v = 1.0f - ((float) y / h);
            for (int x = 0; x < w; x++) {
                float s = (float) x / w;
                int argb = Color.HSBtoRGB(hue, s, v) | 0xFF000000;
                img.setPixel(x, y, argb);
            }
        }
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void onClose() { super.onClose(); if (colorPaneTexture != null) colorPaneTexture.close(); if (hueBarTexture != null) hueBarTexture.close(); }
}
