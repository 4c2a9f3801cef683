// Stand-in host flow: crafting at a crafting table or stonecutter, as the player's clicks in their menus would.
package standin.host;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class Crafting {
    private final Game game;

    public Crafting(Game game) { this.game = game; }

    public void table(ItemStack... grid) { open(new CraftingMenu(1, game.serverPlayer.getInventory()), grid); }

    public void stonecutter(ItemStack input) { open(new StonecutterMenu(1, game.serverPlayer.getInventory()), input); }

    private void open(AbstractContainerMenu menu, ItemStack... stacks) {
        game.serverPlayer.containerMenu = menu;
        for (int i = 0; i < stacks.length; i++) inputs().setItem(i, stacks[i]);
    }

    private Container inputs() { return game.serverPlayer.containerMenu instanceof CraftingMenu c ? c.craftSlots : ((StonecutterMenu) game.serverPlayer.containerMenu).container; }

    public Slot result() { return game.serverPlayer.containerMenu.getSlot(game.serverPlayer.containerMenu instanceof StonecutterMenu ? 1 : 0); }

    public void shiftClickResult() { shiftClick(result().index); }

    /** Shift-click on a slot of the open menu. */
    public void shiftClick(int index) {
        game.serverPlayer.containerMenu.quickMoveStack(game.serverPlayer, index);
        game.afterAction();
    }

    /** Clicks the result: the crafted event, then the inputs are used and the result goes to the inventory. */
    public ItemStack takeResult() {
        ItemStack taken = result().remove(64);
        if (taken.isEmpty()) return taken;
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(game.serverPlayer, taken, inputs()));
        for (int i = 0; i < inputs().getContainerSize(); i++) inputs().removeItem(i, 1);
        game.serverPlayer.getInventory().add(taken.copy());
        game.afterAction();
        return taken;
    }
}
