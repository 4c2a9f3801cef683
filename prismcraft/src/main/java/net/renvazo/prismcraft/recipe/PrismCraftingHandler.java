/*
 * Colours PrismCraft outputs from dyed inputs at two points: each server player tick it rewrites
 * the preview stack in an open crafting-table or stonecutter result slot, and when an item is
 * crafted it sets the colour on the stack handed out. Both paths ignore items outside the
 * prismcraft namespace and treat white like no dye. applyColor is the shared per-slot step behind
 * the tick path.
 */
package net.renvazo.prismcraft.recipe;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Applies source-item dye colours to PrismCraft crafting and stonecutting outputs.
 */
@EventBusSubscriber(modid = "prismcraft")
public class PrismCraftingHandler {

    /**
     * A white colour counts as undyed, both on a source that gives colour and on a result that may
     * receive it.
     */
    private static final int WHITE = 0xFFFFFF;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        AbstractContainerMenu menu = player.containerMenu;
        // In the stonecutter, slot 0 holds the input and slot 1 the result.
        if (menu instanceof StonecutterMenu) {
            applyColor(menu.getSlot(1), menu.getSlot(0).getItem());
            return;
        }

        if (!(menu instanceof CraftingMenu)) {
            return;
        }

        // In the crafting table, slot 0 is the result and slots 1 to 9 are the grid.
        Slot resultSlot = menu.getSlot(0);
        ItemStack result = resultSlot.getItem();
        if (result.isEmpty()) {
            return;
        }

        DyedItemColor resultColor = result.get(DataComponents.DYED_COLOR);
        if (resultColor != null && resultColor.rgb() != WHITE) {
            return;
        }

        // Grid slots are tried in order and the first success stops the loop, so red in slot 3 and
        // blue in slot 5 give red.
        for (int i = 1; i <= 9; i++) {
            if (applyColor(resultSlot, menu.getSlot(i).getItem())) {
                return;
            }
        }
    }

    @SubscribeEvent
    public static void onItemCrafted(final PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        if (result.isEmpty()) {
            return;
        }

        var key = BuiltInRegistries.ITEM.getKey(result.getItem());
        if (key == null || !key.getNamespace().equals("prismcraft")) {
            return;
        }

        // Containers with more than one slot are scanned for the first non-white dye. Unlike
        // applyColor, the result's own colour is not checked, so a found colour replaces it.
        if (event.getInventory().getContainerSize() > 1) {
            DyedItemColor srcColor = null;
            Container inv = event.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                DyedItemColor c = inv.getItem(i).get(DataComponents.DYED_COLOR);
                if (c != null && c.rgb() != WHITE) {
                    srcColor = c;
                    break;
                }
            }
            if (srcColor == null) {
                return;
            }
            result.set(DataComponents.DYED_COLOR, srcColor);
        } else {
            // Single-input recipes: carry the source dye to the crafted result.
            DyedItemColor srcColor = event.getInventory().getItem(0).get(DataComponents.DYED_COLOR);
            if (srcColor == null || srcColor.rgb() == WHITE) {
                return;
            }
            result.set(DataComponents.DYED_COLOR, srcColor);
        }
    }

    /**
     * Returns true only when a colour was written; an empty stack, a foreign item, an already
     * coloured result or an undyed source all give false.
     */
    private static boolean applyColor(Slot resultSlot, ItemStack source) {
        ItemStack result = resultSlot.getItem();
        if (result.isEmpty() || source.isEmpty()) {
            return false;
        }

        var key = BuiltInRegistries.ITEM.getKey(result.getItem());
        if (key == null || !key.getNamespace().equals("prismcraft")) {
            return false;
        }

        DyedItemColor resultColor = result.get(DataComponents.DYED_COLOR);
        if (resultColor != null && resultColor.rgb() != WHITE) {
            return false;
        }

        DyedItemColor sourceColor = source.get(DataComponents.DYED_COLOR);
        if (sourceColor == null || sourceColor.rgb() == WHITE) {
            return false;
        }

        // The result is copied and put back with set rather than changed in place, and setChanged
        // then notifies the slot's container.
        ItemStack colored = result.copy();
        colored.set(DataComponents.DYED_COLOR, sourceColor);
        resultSlot.set(colored);
        resultSlot.setChanged();
        return true;
    }
}
