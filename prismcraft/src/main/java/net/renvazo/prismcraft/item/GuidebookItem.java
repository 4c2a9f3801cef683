/*
 * Gives each player one guidebook on first login and opens the guide screen when the item is used.
 * Login handling reads a server-wide record keyed by player UUID, checks whether the book was
 * already given, then adds it to the inventory and marks it.
 */
package net.renvazo.prismcraft.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.renvazo.prismcraft.client.ClientHooks;
import net.renvazo.prismcraft.data.PrismPlayerData;

/** Opens the guide; each player gets one on first login. */
@EventBusSubscriber(modid = "prismcraft")
public class GuidebookItem extends Item {
    public GuidebookItem(Properties props) { super(props); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Only the client opens the screen; the server runs the same method and still returns
        // SUCCESS, so the use counts on both sides.
        if (level.isClientSide()) ClientHooks.openGuidebook();
        return InteractionResult.SUCCESS;
    }

    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        // The cast relies on the login event carrying a server player.
        var player = (ServerPlayer) event.getEntity();
        // One record for the whole server, so the gift is tracked across all dimensions.
        PrismPlayerData data = PrismPlayerData.get(player.level().getServer());
        if (!data.hasReceivedGuidebook(player.getUUID())) {
            player.getInventory().add(new ItemStack(ModItems.GUIDEBOOK.get()));
            // Marked after the add, so later logins skip the gift.
            data.markGuidebookReceived(player.getUUID());
        }
    }
}
