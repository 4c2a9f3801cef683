/*
 * Intercepts the pick-block key on the client when a dye pattern is in the main hand and the
 * crosshair is on a Prism colored block. In that case it adds the block's color to
 * ClientColorData's history, sends a SavePatternPacket carrying only the block position so the
 * server does the saving, and cancels the event so the vanilla pick action does not run. In every
 * other situation the event passes through unchanged.
 */
package net.renvazo.prismcraft.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlockEntity;
import net.renvazo.prismcraft.item.DyePatternItem;
import net.renvazo.prismcraft.network.SavePatternPacket;
import net.renvazo.prismcraft.util.PrismColorHelper;

@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class ClientInputHandler {

    @SubscribeEvent
    public static void onPickBlock(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null)
            return;

        // Attack and use key presses also arrive through this event; only pick block is handled,
        // and only for the main hand.
        if (event.isPickBlock()) {
            var stack = mc.player.getMainHandItem();
            if (stack.getItem() instanceof DyePatternItem) {
                if (mc.hitResult instanceof BlockHitResult bhr) {
                    BlockPos pos = bhr.getBlockPos();
                    BlockEntity be = mc.level.getBlockEntity(pos);
                    IPrismColoredBlockEntity prism = PrismColorHelper.getPrismBlockEntity(be);
                    if (prism != null) {
                        // Record the picked color in the client-side color history
                        ClientColorData.addHistory(prism.getColor());
                        // Ask the server to save the pattern from this block
                        mc.player.connection.send(new SavePatternPacket(pos));
                        // Cancel vanilla pick block behavior
                        event.setCanceled(true);
                    }
                }
            }
        }
    }
}
