/*
 * Client screen for the dye mixer menu, registered as that menu's screen through the client event
 * bus. init builds 19 buttons. Each one sends a fixed packet built once for the mixer's position:
 * a dye pick, undo, reset or save. The background is a grey panel with a 40x15 swatch showing the
 * mixer's current mixed colour, read from the menu's block entity each frame.
 */
package net.renvazo.prismcraft.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DyeColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.renvazo.prismcraft.client.PrismButton;
import net.renvazo.prismcraft.menu.DyeMixerMenu;
import net.renvazo.prismcraft.network.DyeSelectionPacket;
import net.renvazo.prismcraft.network.SavePatternPacket;
import net.renvazo.prismcraft.network.UndoDyePacket;

/**
 * The Dye Mixer's screen: a button per dye colour, UNDO, RESET, SAVE, and the mixed colour.
 */
@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class DyeMixerScreen extends AbstractContainerScreen<DyeMixerMenu> {

    public DyeMixerScreen(DyeMixerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // With height 236, the inventory label sits at y 142, 12 px above the player slots at 154.
        imageHeight = 236;
        inventoryLabelY = imageHeight - 94;
    }

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(DyeMixerMenu.DYE_MIXER.get(), DyeMixerScreen::new);
    }

    @Override
    protected void init() {
        super.init();
        BlockPos pos = menu.mixer.getBlockPos();
        // A button per dye colour in four rows, then UNDO, RESET and SAVE.
        for (int i = 0; i < 19; i++) {
            // The first 16 labels follow DyeColor enum order, so the packet's dye number is the
            // colour's ordinal; i = 17 gives "RESET".
            String text = i < 16 ? DyeColor.values()[i].getName() : new String[] {"UNDO", "RESET", "SAVE"}[i - 16];
            // i = 16 sends undo one step, 17 sends undo all, 18 sends save.
            CustomPacketPayload payload = i < 16 ? new DyeSelectionPacket(pos, i) : i < 18 ? new UndoDyePacket(pos, i == 17) : new SavePatternPacket(pos);
            // Columns are 44 px apart and rows 15 px, so i = 18 sits at (leftPos + 89, topPos +
            // 118).
            addRenderableWidget(new PrismButton(leftPos + 1 + i % 4 * 44, topPos + 58 + i / 4 * 15, Component.literal(text),
                    button -> ClientPacketDistributor.sendToServer(payload)));
        }
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        g.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        // OR-ing in a full alpha byte makes the mixed RGB colour draw opaque.
        g.fill(leftPos + 134, topPos + 118, leftPos + 174, topPos + 133, 0xFF000000 | menu.mixer.getMixedColor());
    }
}
