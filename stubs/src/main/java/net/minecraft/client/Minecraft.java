// Stand-in for Minecraft's Minecraft: the client singleton (world view, player, open screen, renderers) plus
// host helpers to create it, render a frame (recorded, not drawn) and gather an item's tooltip.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Either;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /** What one rendered frame recorded: the GUI, the block-entity submissions and the level buffers. */
    public record Frame(GuiGraphics gui, SubmitNodeCollector blockEntities, MultiBufferSource.BufferSource buffers) {}

    private static Minecraft instance;

    public final File gameDirectory;
    public final Font font = new Font();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final GameRenderer gameRenderer = new GameRenderer();
    @Nullable public ClientLevel level;
    @Nullable public LocalPlayer player;
    @Nullable public HitResult hitResult;
    @Nullable public Screen screen;
    @Nullable public Frame lastFrame;
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    /**
     * Static, so colour handlers registered once survive createForHost replacing the singleton; in
     * the game this is an instance field of the one client.
     */
    private static final BlockColors blockColors = new BlockColors();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?, ?>> blockEntityRenderers = new HashMap<>();
    private RenderBuffers renderBuffers = new RenderBuffers();

    private Minecraft(File gameDirectory) { this.gameDirectory = gameDirectory; }

    public static Minecraft getInstance() {
        // Throws until createForHost has run, unlike the game, where the client's constructor sets
        // the instance at startup and getInstance just returns it.
        if (instance == null) throw new IllegalStateException("Minecraft.createForHost has not been called");
        return instance;
    }

    /** Host helper: creates (or replaces) the client singleton, with its files under gameDirectory. */
    public static Minecraft createForHost(File gameDirectory, @Nullable ClientLevel level, @Nullable LocalPlayer player) {
        instance = new Minecraft(gameDirectory);
        instance.level = level;
        instance.player = player;
        return instance;
    }

    /** Closes the open screen (removed()) and opens the new one at the window's GUI size; null closes. */
    public void setScreen(@Nullable Screen screen) {
        // A null screen just closes here, even with no level loaded; the game opens its title
        // screen in that case instead.
        Screen old = this.screen;
        this.screen = screen;
        mouseHandler.reset();
        if (old != null && old != screen) old.removed();
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /** Host action: the window was resized, so the open screen is laid out again. */
    public void resizeDisplay() {
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public Window getWindow() { return window; }

    public TextureManager getTextureManager() { return textureManager; }

    public RenderBuffers renderBuffers() { return renderBuffers; }

    public BlockColors getBlockColors() { return blockColors; }

    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }

    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }

    /**
     * Host helper: one frame. Block entities with a registered renderer are extracted and submitted, the
     * AfterTranslucentBlocks stage is posted on the game bus, then the open screen draws at the mouse position.
     */
    public Frame renderFrame() {
        // Fixed at 0 in this stub, so nothing is interpolated between ticks, unlike the game's
        // per-frame partial tick.
        float partialTick = 0;
        // A fresh RenderBuffers every frame, unlike the game's single final one, so each Frame
        // record keeps its own buffers.
        renderBuffers = new RenderBuffers();
        GuiGraphics gui = new GuiGraphics();
        SubmitNodeCollector collector = new SubmitNodeCollector();
        if (player != null) gameRenderer.getMainCamera().setPosition(player.getEyePosition());
        Vec3 camera = gameRenderer.getMainCamera().getPosition();
        if (level != null) {
            CameraRenderState cameraState = new CameraRenderState();
            for (BlockEntity blockEntity : level.blockEntities()) {
                BlockEntityRenderer<BlockEntity, BlockEntityRenderState> renderer = blockEntityRenderer(blockEntity.getType());
                if (renderer == null) continue;
                BlockEntityRenderState state = renderer.createRenderState();
                renderer.extractRenderState(blockEntity, state, partialTick, camera, null);
                PoseStack poseStack = new PoseStack();
                BlockPos pos = blockEntity.getBlockPos();
                poseStack.translate(pos.getX() - camera.x, pos.getY() - camera.y, pos.getZ() - camera.z);
                renderer.submit(state, poseStack, collector, cameraState);
            }
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks(new PoseStack()));
            renderBuffers.bufferSource().endBatch();
        }
        if (screen != null) screen.render(gui, (int) mouseHandler.xpos(), (int) mouseHandler.ypos(), partialTick);
        lastFrame = new Frame(gui, collector, renderBuffers.bufferSource());
        return lastFrame;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private BlockEntityRenderer<BlockEntity, BlockEntityRenderState> blockEntityRenderer(BlockEntityType<?> type) {
        BlockEntityRendererProvider<?, ?> provider = BlockEntityRenderers.get(type);
        if (provider == null) return null;
        return (BlockEntityRenderer<BlockEntity, BlockEntityRenderState>) blockEntityRenderers.computeIfAbsent(type,
                t -> provider.create(new BlockEntityRendererProvider.Context(font, itemModelResolver)));
    }

    /** Host helper: an item's tooltip lines (name, and its colour when dyed), after GatherComponents listeners ran. */
    public List<Either<FormattedText, TooltipComponent>> gatherTooltip(ItemStack stack) {
        List<Either<FormattedText, TooltipComponent>> lines = new ArrayList<>();
        lines.add(Either.left(stack.getHoverName()));
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        if (dyed != null)
            lines.add(Either.left(Component.literal(String.format("Color: #%06X", dyed.rgb() & 0xFFFFFF)).withStyle(ChatFormatting.GRAY)));
        NeoForge.EVENT_BUS.post(new RenderTooltipEvent.GatherComponents(stack, lines));
        return lines;
    }
}
