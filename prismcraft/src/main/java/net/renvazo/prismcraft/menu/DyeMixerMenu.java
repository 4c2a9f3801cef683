/*
 * Container menu pairing the Dye Mixer's 11 slots with the player's inventory. The server builds
 * it with the block entity directly. The client's factory reads the position from the extra data
 * and looks the mixer up in its own level. Each mixer slot filters what it accepts. Shift-click
 * moves stacks between the mixer range and the player range, and the menu stays open only while
 * the same block entity is still at its position.
 */
package net.renvazo.prismcraft.menu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.renvazo.prismcraft.blockentity.DyeMixerBlockEntity;
import net.renvazo.prismcraft.interfaces.IPrismColoredBlock;
import net.renvazo.prismcraft.item.DyePatternItem;

/**
 * The Dye Mixer's slots, then the player's. The client's menu is on the mixer at the position sent.
 */
public class DyeMixerMenu extends AbstractContainerMenu {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "prismcraft");
    /**
     * The opener must write the mixer's BlockPos into the extra data; the cast needs a
     * DyeMixerBlockEntity at that position.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<DyeMixerMenu>> DYE_MIXER = MENUS.register("dye_mixer",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new DyeMixerMenu(id, inventory,
                    (DyeMixerBlockEntity) inventory.player.level().getBlockEntity(data.readBlockPos()))));

    /**
     * Public so the screen can read the position and mixed colour.
     */
    public final DyeMixerBlockEntity mixer;

    public DyeMixerMenu(int id, Inventory inventory, DyeMixerBlockEntity mixer) {
        super(DYE_MIXER.get(), id);
        this.mixer = mixer;
        // Slots 0..8 form a row at y 18 with x = 8 + 18i, so 8..152. Slot 9 is at (8, 40) and slot
        // 10 at (152, 40). The mixer serves as the container, indexes 0..10.
        for (int i = 0; i < 11; i++) {
            // Effectively final copy of i for the anonymous slot.
            int slot = i;
            addSlot(new Slot(mixer, i, i < 9 ? 8 + i * 18 : i == 9 ? 8 : 152, i < 9 ? 18 : 40) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    if (slot < 9) return stack.getItem() instanceof DyeItem;
                    // Only block items whose block implements IPrismColoredBlock fit the input
                    // slot.
                    if (slot == 9) return stack.getItem() instanceof BlockItem b && b.getBlock() instanceof IPrismColoredBlock;
                    return stack.getItem() instanceof DyePatternItem;
                }
            });
        }
        // The player slots follow as menu indexes 11 onward, starting at y 154.
        addStandardInventorySlots(inventory, 8, 154);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        ItemStack before = slot.getItem().copy();
        // A mixer slot (index < 11) moves into the player range 11..size, filling from the end. A
        // player slot moves into 0..10 forward, where each slot's mayPlace picks the target, e.g.
        // a dye lands in the first dye slot with room. When nothing moves, EMPTY is returned.
        if (!moveItemStackTo(slot.getItem(), index < 11 ? 11 : 0, index < 11 ? slots.size() : 11, index < 11)) return ItemStack.EMPTY;
        slot.setChanged();
        // The copy taken before the move is the value returned.
        return before;
    }

    @Override
    public boolean stillValid(Player player) {
        // Closes the menu once the mixer is broken or replaced by another block entity.
        return player.level().getBlockEntity(mixer.getBlockPos()) == mixer;
    }
}
