/*
 * Draws an in-game guide book as a full-screen overlay with two pages per spread. Each spread
 * shows its chapter's tabs, buttons and content. On every frame, render rebuilds lists of
 * clickable hit boxes for commands, hex colours and the contents entries, and mouseClicked tests
 * those lists. Button, arrow and tab positions are recomputed in mouseClicked with the same
 * formulas used to draw them. The spread index is copied to a static field on every page change,
 * so reopening the book returns to the last spread. Page text is drawn at a reduced scale, and
 * coordinates are converted between screen and scaled space.
 */
package net.renvazo.prismcraft.screen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;

public class PrismBookScreen extends Screen {

    // ── Textures ──────────────────────────────────────────────────────────────

    private static final String BASE = "textures/gui/guidebook/";
    private static final ResourceLocation BG_RIBBON = rl(BASE + "guidebook_ribbon.png");
    private static final ResourceLocation BG_BLANK  = rl(BASE + "guidebook_blank.png");

    private static final ResourceLocation ARROW_LEFT  = rl(BASE + "arrow_left.png");
    private static final ResourceLocation ARROW_RIGHT = rl(BASE + "arrow_right.png");
    private static final ResourceLocation TAB_EXIT    = rl(BASE + "tab_exit.png");
    private static final ResourceLocation TAB_HOME    = rl(BASE + "tab_home.png");

    private static final ResourceLocation[] CRAFTINGS = {
            rl(BASE + "crafting1.png"), rl(BASE + "crafting2.png"),
            rl(BASE + "crafting3.png"), rl(BASE + "crafting4.png"),
            rl(BASE + "crafting4.png")
    };
    /**
     * All five crafting images are 238x114 and are drawn at that size before recipe() shrinks them
     * with the pose matrix.
     */
    private static final int[] CRAFTING_W = { 238, 238, 238, 238, 238 };
    private static final int[] CRAFTING_H = { 114, 114, 114, 114, 114 };

    // ── Layout ────────────────────────────────────────────────────────────────

    private static final int BOOK_W = 290, BOOK_H = 182;
    private static final int TAB_W = 9, TAB_H = 18;
    private static final int ARROW = 13, BTN_W = 18, BTN_H = 9;
    /**
     * The left column starts 27 px into the book and is 108 px wide. The right column starts at
     * 154 px and is 110 px wide.
     */
    private static final int L_OFF = 27, L_W = 108, R_OFF = 154, R_W = 110;
    // Body starts below the ribbon — text never overlaps ribbon
    private static final int BODY_TOP_RIBBON = 32;
    /**
     * Pages without a ribbon, and every right page, start their body this far below the book's top
     * edge.
     */
    private static final int BODY_TOP_BLANK  = 18;
    /**
     * Body text is drawn at 0.8 and titles at 0.85 through the pose matrix, so coordinates passed
     * inside those scopes are divided by the same factor.
     */
    private static final float TEXT_SCALE = 0.8f, TITLE_SCALE = 0.85f;
    /**
     * The first side tab sits 38 px below the book top, and each further tab is TAB_H + TAB_GAP =
     * 20 px lower.
     */
    private static final int TAB_Y0 = 38, TAB_GAP = 2;
    private static final int TITLE_Y = 16; // ribbon title Y

    // ── Content model ─────────────────────────────────────────────────────────

    sealed interface PageItem permits PageItem.Para, PageItem.Cmd,
            PageItem.Hex, PageItem.Gap, PageItem.Center {
        /**
         * The page item kinds form a sealed set, so the switch in drawItems covers every kind
         * without a default branch. Para is wrapped left-aligned text, and its helpers add bold or
         * a red ARGB colour through a Style.
         */
        record Para(Component comp) implements PageItem {
            static Para of(String s) { return new Para(Component.literal(s)); }
            static Para of(Component c) { return new Para(c); }
            static Para bold(String s) { return new Para(Component.literal(s).withStyle(
                    Style.EMPTY.withBold(true))); }
            static Para red(String s) { return new Para(Component.literal(s).withStyle(
                    Style.EMPTY.withColor(0xFFCC3333))); }
        }
        /**
         * display is the text shown on the page, and run is the text placed in the chat box when
         * the entry is clicked.
         */
        record Cmd(String display, String run) implements PageItem {}
        /**
         * A single row showing two colour swatches, each followed by its code. Each code becomes
         * its own copy-to-clipboard hit box.
         */
        record Hex(String first, String second) implements PageItem {}
        /**
         * Adds lines × 8 screen pixels of vertical space and draws nothing.
         */
        record Gap(int lines) implements PageItem {
            static Gap one() { return new Gap(1); }
        }
        /**
         * Like Para, but each wrapped line is centred within the column width.
         */
        record Center(Component comp) implements PageItem {
            static Center of(String s) { return new Center(Component.literal(s)); }
            static Center bold(String s) { return new Center(Component.literal(s).withStyle(
                    Style.EMPTY.withBold(true))); }
        }
    }

    /**
     * color fills the square in the contents list. tabL is drawn when the chapter is at or before
     * the current one, and tabR otherwise.
     */
    private record ChapterInfo(String title, int color, ResourceLocation tabL, ResourceLocation tabR) {}

    /**
     * Array order is the chapter index that SpreadRef.chIdx, the contents rows and the side tabs
     * all refer to.
     */
    private static final ChapterInfo[] CHAPTERS = new ChapterInfo[] {
            new ChapterInfo("How to start",   0xFFC0392B, rl(BASE + "red_tab_left.png"),    rl(BASE + "red_tab_right.png")),
            new ChapterInfo("Dye Mixer",      0xFFE91E8C, rl(BASE + "pink_tab_left.png"),   rl(BASE + "pink_tab_right.png")),
            new ChapterInfo("Dye Pattern",    0xFF9B59B6, rl(BASE + "purple_tab_left.png"), rl(BASE + "purple_tab_right.png")),
            new ChapterInfo("Commands",       0xFF2980E4, rl(BASE + "blue_tab_left.png"),   rl(BASE + "blue_tab_right.png")),
            new ChapterInfo("Suggestions",    0xFF27AE60, rl(BASE + "green_tab_left.png"),  rl(BASE + "green_tab_right.png")),
            new ChapterInfo("Recipes",        0xFFD4A017, rl(BASE + "yellow_tab_left.png"), rl(BASE + "yellow_tab_right.png"))
    };

    /**
     * chIdx is -1 only for the welcome spread. isStart marks the one spread per chapter that shows
     * the ribbon background and title and that jumpToChapter targets.
     */
    private record SpreadRef(int chIdx, boolean isStart) {}
    /**
     * The list index is the spread number used by spread, leftContent, rightContent and
     * renderExtras. Reordering this list means updating the case numbers in those switches too.
     */
    private static final List<SpreadRef> SPREADS = List.of(
            new SpreadRef(-1, true),  // Welcome
            new SpreadRef(0, true),   // How to start
            new SpreadRef(1, true),   // Dye Mixer start
            new SpreadRef(2, true),   // Dye Pattern start
            new SpreadRef(3, true),   // Commands start
            new SpreadRef(4, true),   // Suggestions start
            new SpreadRef(4, false),  // Suggestions, second spread
            new SpreadRef(5, true)    // Recipes start
    );

    /**
     * This field is static, so it outlives each screen instance, and init restores it. Every
     * navigation path writes to it.
     */
    private static int savedSpread = 0;

    // ── Fields ────────────────────────────────────────────────────────────────

    private int spread;
    /**
     * Set in init from the screen size. lx and rx are the screen x of the left and right text
     * columns.
     */
    private int bookX, bookY, lx, rx;

    /**
     * A click target in screen pixels. data carries what a click uses: the command text, the hex
     * code, or the chapter index as a string.
     */
    private record Region(int x, int y, int w, int h, String action, String data) {}
    /**
     * These three lists are cleared at the start of each render and refilled while content is
     * drawn, so clicks always test the layout of the last frame.
     */
    private final List<Region> cmdRegions  = new ArrayList<>();
    private final List<Region> hexRegions  = new ArrayList<>();
    private final List<Region> chapterRegions = new ArrayList<>();
    /**
     * null means no confirmation is shown. copiedUntil is the wall-clock millisecond at which the
     * message expires.
     */
    private String copiedMsg = null;
    private long copiedUntil = 0;
    /**
     * Opaque ARGB colour used for body text, labels, the contents rule and chapter names.
     */
    private static final int DEFAULT_COLOR = 0xFF4A2810;

    // ── Constructor / init ────────────────────────────────────────────────────

    public PrismBookScreen() {
        super(Component.literal("PrismCraft Guide"));
    }

    @Override
    protected void init() {
        super.init();
        // init also runs again when the window is resized, which re-centres the book. Reloading
        // from savedSpread at that point keeps the current page.
        this.spread = savedSpread;
        // Centres the book. For example, a 480-wide screen gives bookX = (480 - 290) / 2 = 95.
        this.bookX = (this.width - BOOK_W) / 2;
        this.bookY = (this.height - BOOK_H) / 2;
        this.lx = bookX + L_OFF;
        this.rx = bookX + R_OFF;
        // Needs a client player to be present, because playSound is called on it directly.
        Minecraft.getInstance().player.playSound(SoundEvents.BOOK_PUT, 1f, 1f);
    }

    @Override public boolean isPauseScreen() { return false; }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void render(GuiGraphics g, int mx, int my, float pt) {
        // The regions must be emptied before the draw calls below re-add them, or they would pile
        // up every frame.
        cmdRegions.clear(); hexRegions.clear(); chapterRegions.clear();
        renderBook(g);
        renderTabs(g);
        renderTopButtons(g);
        renderArrows(g);
        renderPageContent(g);
        // Hover is drawn after page content so its tints and tooltips appear on top of the text.
        renderHover(g, mx, my);
        renderCopiedFeedback(g);
        super.render(g, mx, my, pt);
    }

    private void renderBook(GuiGraphics g) {
        SpreadRef sr = SPREADS.get(spread);
        // Start spreads use the ribbon background for the chapter title. Other spreads use the
        // plain page.
        blit(g, sr.isStart() ? BG_RIBBON : BG_BLANK, bookX, bookY, BOOK_W, BOOK_H, BOOK_W, BOOK_H);
    }

    private void renderTabs(GuiGraphics g) {
        int chIdx = SPREADS.get(spread).chIdx();
        for (int i = 0; i < CHAPTERS.length; i++) {
            int ty = bookY + TAB_Y0 + i * (TAB_H + TAB_GAP);
            // Chapters up to and including the current one hang on the left, and later ones on the
            // right. On the welcome spread chIdx is -1, so all tabs are on the right. Left tabs
            // move one pixel left per index, while right tabs sit at bookX + 276 + i.
            if (i <= chIdx) blit(g, CHAPTERS[i].tabL(), bookX + 11 - i, ty, TAB_W, TAB_H, TAB_W, TAB_H);
            else blit(g, CHAPTERS[i].tabR(), bookX + BOOK_W - 11 + i - 3, ty, TAB_W, TAB_H, TAB_W, TAB_H);
        }
    }

    private void renderTopButtons(GuiGraphics g) {
        // The exit button hangs 3 px above the book. mouseClicked uses the same ex and ey.
        int ex = bookX + 24, ey = bookY - 3;
        blit(g, TAB_EXIT, ex, ey, BTN_W, BTN_H, BTN_W, BTN_H);
        // The home button sits 2 px to the right of exit and appears only when away from the
        // welcome spread.
        if (spread != 0) blit(g, TAB_HOME, ex + BTN_W + 2, ey, BTN_W, BTN_H, BTN_W, BTN_H);
    }

    private void renderArrows(GuiGraphics g) {
        // Arrows sit 14 px above the book's bottom edge, at bookY + 155.
        int ay = bookY + BOOK_H - ARROW - 14;
        // The left arrow is hidden on the first spread and the right arrow on the last, matching
        // the bounds checks in mouseClicked.
        if (spread > 0) blit(g, ARROW_LEFT, bookX + 24, ay, ARROW, ARROW, ARROW, ARROW);
        if (spread < SPREADS.size() - 1) blit(g, ARROW_RIGHT, bookX + BOOK_W - ARROW - 16, ay, ARROW, ARROW, ARROW, ARROW);
    }

    private void renderPageContent(GuiGraphics g) {
        SpreadRef sr = SPREADS.get(spread);

        // Welcome
        if (spread == 0) { renderWelcome(g); return; }

        // Title on ribbon spreads
        if (sr.isStart()) {
            // The welcome spread has already returned above, so chIdx is never -1 here.
            drawTitle(g, CHAPTERS[sr.chIdx()].title(), bookX + 48, bookY + TITLE_Y);
        }

        // Compute body start: below ribbon, text never overlaps it
        int lTop = bookY + (sr.isStart() ? BODY_TOP_RIBBON : BODY_TOP_BLANK);
        // The right page has no ribbon, so its body always starts at the blank-page offset.
        int rTop = bookY + BODY_TOP_BLANK;

        drawItems(g, leftContent(spread), lx, lTop, L_W);
        drawItems(g, rightContent(spread), rx, rTop, R_W);

        // Drawn after the text, so recipe images and labels are placed at fixed coordinates over
        // the page.
        renderExtras(g, spread);
    }

    private void renderWelcome(GuiGraphics g) {
        // The welcome spread builds its own left page and a contents list, instead of using
        // leftContent and rightContent.
        drawTitle(g, "Welcome!", bookX + 48, bookY + TITLE_Y);
        drawItems(g, List.of(
                PageItem.Gap.one(), PageItem.Gap.one(),
                PageItem.Center.of("Thank you for installing PrismCraft!"),
                PageItem.Gap.one(),
                PageItem.Center.of("Bring your builds to life with endless color possibilities."),
                PageItem.Gap.one(),
                PageItem.Center.bold("by Ada, Ben & Cleo")
        ), lx, bookY + BODY_TOP_RIBBON, L_W);

        // Table of contents on right
        int ry = bookY + BODY_TOP_RIBBON - 4;
        // The contents heading starts 4 px above the normal ribbon body line. The rule is drawn 16
        // px below it and the first row 5 px below the rule.
        drawTitle(g, "Contents", rx, ry);
        ry += 16;
        g.fill(rx, ry, rx + 100, ry + 1, DEFAULT_COLOR);
        ry += 5;
        for (int i = 0; i < CHAPTERS.length; i++) {
            // Each row starts with an 8x8 square in the chapter colour, with the chapter number
            // centred on it.
            g.fill(rx, ry, rx + 8, ry + 8, CHAPTERS[i].color());
            final int fi = i;
            final int fry = ry;
            scaled(g, () -> {
                String num = String.valueOf(fi + 1);
                int nw = font.width(num);
                // Centres the scaled number inside the square. A digit 5 px wide draws 4 px at
                // 0.8, giving an offset of (8 - 4) / 2 = 2. Math.max keeps wide numbers from
                // shifting left of the square.
                int nx = rx + Math.max(0, (8 - (int)(nw * TEXT_SCALE)) / 2);
                int ny = fry + 1;
                g.drawString(font, num, toScaled(nx), toScaled(ny), 0xFFFFFFFF, false);
                g.drawString(font, CHAPTERS[fi].title(), toScaled(rx + 11), toScaled(fry + 1), DEFAULT_COLOR, false);
            });
            // The hit box covers the whole 100 px row. Its data is the chapter index that
            // mouseClicked parses back for jumpToChapter.
            chapterRegions.add(new Region(rx, ry, 100, 10, "chapter", String.valueOf(i)));
            ry += 13;
        }
    }

    // ── Item rendering ────────────────────────────────────────────────────────

    private int drawItems(GuiGraphics g, List<PageItem> items, int x, int startY, int maxW) {
        // Text is drawn at scale TEXT_SCALE, so widths and positions are converted between screen pixels
        // and scaled pixels. The line height is ceil(9 * 0.8) = 8 screen pixels, and the wrap
        // width for a 108 px column is 108 / 0.8 = 135 scaled pixels, which shrinks back to 108 px
        // on screen.
        int lineH = (int) Math.ceil(9 * TEXT_SCALE);
        // Extra space after every paragraph, command and hex row, on top of the line heights.
        int paraGap = 3;
        int scaledW = (int)(maxW / TEXT_SCALE);
        // The column x converted once into scaled space for left-aligned lines. Centred lines
        // compute their own x.
        int sx = (int)(x / TEXT_SCALE);
        int curY = startY;

        for (PageItem item : items) {
            switch (item) {
                // Gap only moves the cursor: two lines add 16 px.
                case PageItem.Gap gap -> curY += lineH * gap.lines();

                case PageItem.Para para -> {
                    List<FormattedCharSequence> lines = font.split(para.comp(), scaledW);
                    for (FormattedCharSequence seq : lines) {
                        final int fy = curY;
                        scaled(g, () -> g.drawString(font, seq, sx, (int)(fy / TEXT_SCALE), DEFAULT_COLOR, false));
                        // Each wrapped line moves down 8 screen pixels. A paragraph that wraps to
                        // two lines uses 2 × 8 + 3 = 19 px in total.
                        curY += lineH;
                    }
                    curY += paraGap;
                }

                case PageItem.Center center -> {
                    List<FormattedCharSequence> lines = font.split(center.comp(), scaledW);
                    for (FormattedCharSequence seq : lines) {
                        // The line width is measured in scaled pixels and converted to screen
                        // pixels, so centring is done in screen space and converted back with
                        // toScaled.
                        int textW = (int)(font.width(seq) * TEXT_SCALE);
                        int cx = x + Math.max(0, (maxW - textW) / 2);
                        final int fy = curY;
                        scaled(g, () -> g.drawString(font, seq, toScaled(cx), (int)(fy / TEXT_SCALE), DEFAULT_COLOR, false));
                        curY += lineH;
                    }
                    curY += paraGap;
                }

                case PageItem.Cmd cmd -> {
                    int cmdColor = 0xFF557799;
                    List<FormattedCharSequence> lines = font.split(Component.literal(cmd.display()), scaledW);
                    int regionY = curY;
                    for (FormattedCharSequence seq : lines) {
                        final int fy = curY;
                        scaled(g, () -> g.drawString(font, seq, sx, (int)(fy / TEXT_SCALE), cmdColor, false));
                        curY += lineH;
                    }
                    // The hit box pads the text by 2 px on each side and 1 px above and below, and
                    // spans every wrapped line. It stores the run text, not the displayed text.
                    cmdRegions.add(new Region(x - 2, regionY - 1, maxW + 4, curY - regionY + 2, "cmd", cmd.run()));
                    curY += paraGap;
                }

                case PageItem.Hex hex -> {
                    // ceil(8 × 0.8) = 7 px square. It is centred in the 8 px line at offset (8 -
                    // 7) / 2 = 0 by integer division.
                    int swatchSize = (int) Math.ceil(8 * TEXT_SCALE);
                    int gap = 4;

                    // First hex swatch
                    int ay = curY + (lineH - swatchSize) / 2;
                    int colorA = parseHex(hex.first());
                    // parseHex returns only RGB, so the alpha byte is forced to opaque. The code
                    // text is drawn in the same colour.
                    g.fill(x, ay, x + swatchSize, ay + swatchSize, colorA | 0xFF000000);
                    int axText = x + swatchSize + 2;
                    final int fyA = curY;
                    scaled(g, () -> g.drawString(font, hex.first(), toScaled(axText), toScaled(fyA), colorA | 0xFF000000, false));
                    // The hit box covers the swatch, the 2 px spacing and the scaled text width.
                    // Its data is the code exactly as written, including the '#'.
                    hexRegions.add(new Region(x, ay, swatchSize + 2 + (int)(font.width(hex.first()) * TEXT_SCALE), swatchSize, "hex", hex.first()));

                    // Second hex swatch
                    int bx = axText + (int)(font.width(hex.first()) * TEXT_SCALE) + gap;
                    int colorB = parseHex(hex.second());
                    g.fill(bx, ay, bx + swatchSize, ay + swatchSize, colorB | 0xFF000000);
                    int bxText = bx + swatchSize + 2;
                    scaled(g, () -> g.drawString(font, hex.second(), toScaled(bxText), toScaled(fyA), colorB | 0xFF000000, false));
                    hexRegions.add(new Region(bx, ay, swatchSize + 2 + (int)(font.width(hex.second()) * TEXT_SCALE), swatchSize, "hex", hex.second()));

                    // A hex row always takes one line plus the paragraph gap, 8 + 3 = 11 px.
                    curY += lineH + paraGap;
                }
            }
        }
        return curY;
    }

    // ── Interactive regions ───────────────────────────────────────────────────

    private void renderHover(GuiGraphics g, int mx, int my) {
        for (Region r : cmdRegions) {
            // Every command box gets a faint tint so it reads as clickable. Hovering adds a
            // stronger tint on top.
            g.fill(r.x(), r.y(), r.x() + r.w(), r.y() + r.h(), 0x1A8CC8FF);
            if (inRegion(mx, my, r)) {
                g.fill(r.x(), r.y(), r.x() + r.w(), r.y() + r.h(), 0x408CC8FF);
                drawTooltip(g, "Click to run command", mx, my);
            }
        }
        for (Region r : chapterRegions) {
            if (inRegion(mx, my, r)) g.fill(r.x(), r.y(), r.x() + r.w(), r.y() + r.h(), 0x208CC8FF);
        }
        for (Region r : hexRegions) {
            if (inRegion(mx, my, r)) {
                // Hovered hex boxes get a light outline that extends 1 px beyond the hit box on
                // every side.
                g.fill(r.x() - 1, r.y() - 1, r.x() + r.w() + 1, r.y() + r.h() + 1, 0x60FFFFFF);
                drawTooltip(g, "Click to copy " + r.data(), mx, my);
            }
        }
    }

    private void renderCopiedFeedback(GuiGraphics g) {
        if (copiedMsg == null) return;
        // Clears the message once it expires, so later frames return at the null check.
        if (System.currentTimeMillis() > copiedUntil) { copiedMsg = null; return; }
        // Centred horizontally and placed 20 px above the book's bottom edge, near the arrows.
        int tw = font.width(copiedMsg), tx = bookX + BOOK_W/2 - tw/2, ty = bookY + BOOK_H - 20;
        g.fill(tx - 4, ty - 2, tx + tw + 4, ty + font.lineHeight + 2, 0xDD1F1A16);
        g.drawString(font, copiedMsg, tx, ty, 0xFF88FF88, false);
    }

    private void drawTooltip(GuiGraphics g, String text, int mx, int my) {
        // The tooltip is drawn 10 px right of and 14 px above the pointer, on a dark translucent
        // box with padding.
        int tw = font.width(text), tx = mx + 10, ty = my - 14;
        g.fill(tx - 3, ty - 2, tx + tw + 3, ty + font.lineHeight + 2, 0xDD1F1A16);
        g.drawString(font, text, tx, ty, 0xFFF2E8D8, false);
    }

    // ── Scaled drawing ────────────────────────────────────────────────────────

    private void drawTitle(GuiGraphics g, String text, int x, int y) {
        g.pose().pushMatrix();
        // A half-pixel downward nudge applied before scaling, so it is measured in screen pixels.
        g.pose().translate(0, 0.5f);
        g.pose().scale(TITLE_SCALE, TITLE_SCALE);
        // The "§l" formatting code makes the title bold. Coordinates are divided by TITLE_SCALE because the
        // matrix scales them back by 0.85.
        g.drawString(font, "§l" + text, (int)(x / TITLE_SCALE), (int)(y / TITLE_SCALE), 0xFFFFFFFF, false);
        // Popping restores the matrix, so the scale does not leak into later drawing.
        g.pose().popMatrix();
    }

    // ── Inline extras ─────────────────────────────────────────────────────────

    private void renderExtras(GuiGraphics g, int s) {
        // Spread 1 is "How to start": four labelled crafting images, two per page, placed by fixed
        // offsets. Spread 7 is the recipes spread, with one image below its left-page text.
        if (s == 1) {
            label(g, "Dye Mixer", lx + 35, bookY + 46); recipe(g, lx + 6, bookY + 46 + 10, 0);
            label(g, "Dye Pattern", lx + 30, bookY + 100); recipe(g, lx + 6, bookY + 100 + 10, 1);
            label(g, "Titanium Dye", rx + 32, bookY + 46); recipe(g, rx + 8, bookY + 46 + 10, 2);
            label(g, "Prism Blocks", rx + 34, bookY + 100); recipe(g, rx + 8, bookY + 100 + 10, 3);
        } else if (s == 7) {
            recipe(g, lx + 6, bookY + 95, 4);
        }
    }

    private void recipe(GuiGraphics g, int x, int y, int i) {
        g.pose().pushMatrix();
        // Translates first so the 0.32 scale shrinks the image around its own corner. A 238x114
        // image comes out about 76x36 screen pixels.
        g.pose().translate(x + 12.0f, y);
        g.pose().scale(0.32f, 0.32f);
        blit(g, CRAFTINGS[i], 0, 0, CRAFTING_W[i], CRAFTING_H[i], CRAFTING_W[i], CRAFTING_H[i]);
        g.pose().popMatrix();
    }

    private void label(GuiGraphics g, String text, int x, int y) {
        // Draws a single unwrapped line at body scale, with screen coordinates converted by
        // toScaled.
        scaled(g, () -> g.drawString(font, text, toScaled(x), toScaled(y), DEFAULT_COLOR, false));
    }

    // ── Content definitions ───────────────────────────────────────────────────

    private static List<PageItem> leftContent(int s) {
        // Indexed by spread number, not chapter. The spread 0 case is never reached because
        // renderPageContent returns early for the welcome spread, and default gives an empty page.
        return switch (s) {
            case 1 -> List.of(
                    PageItem.Para.of("To begin, craft your tools:"),
                    PageItem.Gap.one()
            );
            case 2 -> List.of(
                    PageItem.Para.of("Store your dyes in the Dye Mixer and begin creating custom colors."),
                    PageItem.Para.of("Add dyes to build your desired color:"),
                    PageItem.Gap.one(),
                    PageItem.Para.of("- Use UNDO to remove the last step"),
                    PageItem.Para.of("- Use RESET to start over"),
                    PageItem.Gap.one(),
                    PageItem.Para.of("Each dyeing process consumes only one of each dye used,")
            );
            case 3 -> List.of(
                    PageItem.Para.of("Right-click the Dye Pattern to open the editor."),
                    PageItem.Gap.one(),
                    PageItem.Para.of("- Select colors using the color picker or hex codes"),
                    PageItem.Para.of("- View up to 20 recent colors"),
                    PageItem.Para.of("- Save unlimited favorites using the ⭐ icon"),
                    PageItem.Para.of("- Adjust brush size for in-world painting")
            );
            case 4 -> List.of(
                    PageItem.Para.of("PrismCraft supports both Minecraft and WorldEdit commands."),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Prism Command"),
                    new PageItem.Cmd("/prism setcolor <hex>", "/prism setcolor 06959D"),
                    PageItem.Para.of("Dyes the targeted block (no # required)."),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Minecraft Commands"),
                    new PageItem.Cmd("/setblock <position> <block>{Color:\"#FF0000\"}",
                            "/setblock ~ ~ ~ prismcraft:prism_stone{Color:\"#FF0000\"}")
            );
            case 5 -> List.of(
                    PageItem.Para.bold("Try these palettes:"),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Mossy Forest"),
                    new PageItem.Hex("#9DC493", "#5D8738"),
                    new PageItem.Hex("#427829", "#004F11"),
                    new PageItem.Hex("#392515", "#584437"),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Tropical Beach"),
                    new PageItem.Hex("#06959D", "#21B5A1"),
                    new PageItem.Hex("#F3A680", "#F0D0C0"),
                    new PageItem.Hex("#F0E4D2", "#F3DCBA")
            );
            case 6 -> List.of(
                    PageItem.Para.bold("Cozy Autumn"),
                    new PageItem.Hex("#540B0E", "#553423"),
                    new PageItem.Hex("#B45E2B", "#DFA07B"),
                    new PageItem.Hex("#B09A78", "#E9E0D1"),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Magical Pastel"),
                    new PageItem.Hex("#CDB5F6", "#EBD2F3"),
                    new PageItem.Hex("#FCD5EF", "#FBF5E1"),
                    new PageItem.Hex("#C2EEEE", "#BBD4FF")
            );
            case 7 -> List.of(
                    PageItem.Para.of("All standard Minecraft blocks can be converted into Prism Blocks:"),
                    PageItem.Para.of("- Combine a block with Titanium Dye in a crafting grid")
            );
            // An empty list draws nothing, and the cursor stays at the top.
            default -> List.of();
        };
    }

    private static List<PageItem> rightContent(int s) {
        // Uses the same spread numbering as leftContent. Both switches must stay aligned with
        // SPREADS.
        return switch (s) {
            case 1 -> List.of(
                    PageItem.Para.of("Next, gather the required materials:"),
                    PageItem.Gap.one()
            );
            case 2 -> List.of(
                    PageItem.Para.of("regardless of how many times it was added or how many blocks are dyed at once."),
                    PageItem.Gap.one(),
                    PageItem.Para.of("You can also insert a dyed block to save its color as a Dye Pattern."),
                    PageItem.Gap.one(),
                    PageItem.Para.red("[!] The mixer must be reset before:"),
                    PageItem.Para.of("- Starting a new dye process"),
                    PageItem.Para.of("- Saving a color to a Dye Pattern")
            );
            case 3 -> List.of(
                    PageItem.Para.of("To paint blocks in the world:"),
                    PageItem.Gap.one(),
                    PageItem.Para.of("- Ensure required dyes are in your inventory"),
                    PageItem.Para.of("- Blue overlay = ready to apply"),
                    PageItem.Para.of("- Red overlay = missing dyes (listed on use)"),
                    PageItem.Gap.one(),
                    PageItem.Para.of("Bulk dyeing with the Dye Mixer is more efficient for survival builds.")
            );
            case 4 -> List.of(
                    PageItem.Para.bold("WorldEdit Commands"),
                    new PageItem.Cmd("//replace grass_block prismcraft:prism_concrete{Color:\"#FF0000\"}",
                            "//replace grass_block prismcraft:prism_concrete{Color:\"#FF0000\"}"),
                    PageItem.Gap.one(),
                    PageItem.Para.red("[!] Notes:"),
                    PageItem.Para.of("- Prism commands are case-sensitive"),
                    PageItem.Para.of("- Using ^ to lock block states will place blocks in default white"),
                    PageItem.Para.of("- This may remove stored color data (unavoidable limitation)")
            );
            case 5 -> List.of(
                    PageItem.Para.bold("Winter Day"),
                    new PageItem.Hex("#233253", "#9BA9D0"),
                    new PageItem.Hex("#C7D8E8", "#DEE8F2"),
                    new PageItem.Hex("#D9DCED", "#F6F5FA"),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Desert Oasis"),
                    new PageItem.Hex("#EAE0C4", "#E1D5B7"),
                    new PageItem.Hex("#CCBCA0", "#8E8A6C"),
                    new PageItem.Hex("#4F5734", "#212C18")
            );
            case 6 -> List.of(
                    PageItem.Para.bold("Dusty Romance"),
                    new PageItem.Hex("#182430", "#86596C"),
                    new PageItem.Hex("#783B36", "#AA8984"),
                    new PageItem.Hex("#CBB0A9", "#888B7A"),
                    PageItem.Gap.one(),
                    PageItem.Para.bold("Dark Gothic"),
                    new PageItem.Hex("#343539", "#1E1F28"),
                    new PageItem.Hex("#13151B", "#000000"),
                    new PageItem.Hex("#180E13", "#28131F")
            );
            case 7 -> List.of(
                    PageItem.Para.of("If a block cannot be converted:"),
                    PageItem.Para.of("- It may not yet be supported"),
                    PageItem.Para.of("- Or it may be limited by Minecraft mechanics"),
                    PageItem.Gap.one(),
                    PageItem.Para.of("PrismCraft also includes vanilla+ building blocks for expanded creativity.")
            );
            // Spreads without a case get an empty right page.
            default -> List.of();
        };
    }

    // ── Input handling ────────────────────────────────────────────────────────

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the primary button is handled here. Other buttons fall through to Screen's default
        // handling.
        if (event.button() != 0) return super.mouseClicked(event, doubleClick);
        double mx = event.x(), my = event.y();

        // Chapter list
        for (Region r : chapterRegions) {
            if (inRegion(mx, my, r)) {
                jumpToChapter(Integer.parseInt(r.data())); return true;
            }
        }

        // Command to chat
        for (Region r : cmdRegions) {
            if (inRegion(mx, my, r)) {
                // Replaces this screen with the chat screen, pre-filled with the command's run
                // text. savedSpread keeps the page for when the book is reopened.
                Minecraft.getInstance().setScreen(new ChatScreen(r.data(), false));
                return true;
            }
        }

        // Hex to clipboard
        for (Region r : hexRegions) {
            if (inRegion(mx, my, r)) {
                Minecraft.getInstance().keyboardHandler.setClipboard(r.data());
                copiedMsg = "Copied " + r.data();
                // Shows the confirmation for 1.5 s. renderCopiedFeedback clears it after that.
                copiedUntil = System.currentTimeMillis() + 1500;
                return true;
            }
        }

        // Exit
        int ex = bookX + 24, ey = bookY - 3;
        if (inRegion(mx, my, ex, ey, BTN_W, BTN_H)) {
            // Passing null to setScreen closes the book and returns to the game.
            clickSound(); Minecraft.getInstance().setScreen(null); return true;
        }

        // Home
        if (spread != 0 && inRegion(mx, my, ex + BTN_W + 2, ey, BTN_W, BTN_H)) {
            // Uses the same visibility rule as renderTopButtons, so the hidden home button cannot
            // be clicked on the welcome spread.
            sound(); spread = 0; savedSpread = 0; return true;
        }

        // Arrows
        int ay = bookY + BOOK_H - ARROW - 14;
        // The bounds checks match renderArrows, so hidden arrows are not clickable and spread
        // stays within the range 0 to SPREADS.size() - 1.
        if (spread > 0 && inRegion(mx, my, bookX + 24, ay, ARROW, ARROW)) {
            spread--; savedSpread = spread; sound(); return true;
        }
        if (spread < SPREADS.size() - 1 && inRegion(mx, my, bookX + BOOK_W - ARROW - 16, ay, ARROW, ARROW)) {
            spread++; savedSpread = spread; sound(); return true;
        }

        // Side tabs
        int ci = SPREADS.get(spread).chIdx();
        for (int i = 0; i < CHAPTERS.length; i++) {
            int ty = bookY + TAB_Y0 + i * (TAB_H + TAB_GAP);
            // Recomputes the tab position with the same left/right split as renderTabs, for the
            // current spread.
            int tx = (i <= ci) ? bookX + 11 - i : bookX + BOOK_W - 11 + i - 3;
            if (inRegion(mx, my, tx, ty, TAB_W, TAB_H)) { jumpToChapter(i); return true; }
        }

        return super.mouseClicked(event, doubleClick);
    }

    private void jumpToChapter(int ci) {
        // Picks the first start spread of the chapter. For chapter 4 this is spread 5, not its
        // second spread 6. If no spread matches, nothing changes and no sound plays.
        for (int i = 0; i < SPREADS.size(); i++) {
            if (SPREADS.get(i).chIdx() == ci && SPREADS.get(i).isStart()) {
                spread = i; savedSpread = i; sound(); return;
            }
        }
    }

    /**
     * Both sound helpers call the client player directly and need it to be present.
     */
    private void sound() { Minecraft.getInstance().player.playSound(SoundEvents.BOOK_PAGE_TURN, 1f, 1f); }
    private void clickSound() { Minecraft.getInstance().player.playSound(SoundEvents.UI_BUTTON_CLICK.value(), 1f, 1f); }

    // ── Utilities ─────────────────────────────────────────────────────────────

    private void scaled(GuiGraphics g, Runnable r) {
        // Wraps a drawing action in a push/scale/pop, so coordinates inside the Runnable must
        // already be divided by TEXT_SCALE, for example 100 becomes 125.
        g.pose().pushMatrix();
        g.pose().scale(TEXT_SCALE, TEXT_SCALE);
        r.run();
        g.pose().popMatrix();
    }

    /**
     * This converts a screen coordinate into the space scaled by TEXT_SCALE, for use inside scaled().
     */
    private int toScaled(int v) { return (int)(v / TEXT_SCALE); }

    private static int parseHex(String h) {
        // Accepts codes with or without a leading '#'. "#06959D" gives 0x06959D. Any parse failure
        // falls back to white.
        try { return Integer.parseInt(h.startsWith("#") ? h.substring(1) : h, 16); }
        catch (Exception e) { return 0xFFFFFF; }
    }

    private static boolean inRegion(double mx, double my, Region r) {
        // Both edges are inclusive, so a box of width w accepts w + 1 pixel positions across.
        return mx >= r.x() && mx <= r.x() + r.w() && my >= r.y() && my <= r.y() + r.h();
    }

    private static boolean inRegion(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    private static ResourceLocation rl(String path) {
        // All textures come from the prismcraft namespace, under the path given.
        return ResourceLocation.fromNamespaceAndPath("prismcraft", path);
    }

    private static void blit(GuiGraphics g, ResourceLocation tex, int x, int y, int w, int h, int tw, int th) {
        // Draws the texture from its top-left corner, with UV 0,0. Every caller passes a size
        // equal to the texture size, so images are drawn at 1:1 before any pose scaling.
        g.blit(RenderPipelines.GUI_TEXTURED, tex, x, y, 0, 0, w, h, tw, th);
    }
}
