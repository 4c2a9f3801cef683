/*
 * Runs before every moveItemStackTo call and, for items in the prismcraft namespace, copies a dye
 * color from the menu's inputs onto the stack being moved. Slots are read by fixed index and
 * compared by identity, so only the result-slot instance is recolored.
 */
package net.renvazo.prismcraft.mixin;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.StonecutterMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    /**
     * Colors the Prism result moved via moveItemStackTo (a shift-click on the result slot) in
     * crafting or stonecutter menus with the first non-white DYED_COLOR found on the input slots.
     */
    @Inject(method = "moveItemStackTo", at = @At("HEAD"))
    private void prismcraft$colorShiftClick(ItemStack stack, int start, int end, boolean reverse, CallbackInfoReturnable<Boolean> cir) {
        if (stack.isEmpty()) {
            return;
        }

        ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Items from vanilla and other mods are left untouched.
        if (key == null || !key.getNamespace().equals("prismcraft")) {
            return;
        }

        AbstractContainerMenu menu = (AbstractContainerMenu)(Object)this;

        DyedItemColor srcColor = null;

        // Slot 0 is the crafting result and slots 1 to 9 the grid; reference equality means a copy
        // of the result stack does not match.
        if (menu instanceof CraftingMenu crafting && stack == crafting.getSlot(0).getItem()) {
            for (int i = 1; i <= 9; i++) {
                ItemStack s = crafting.getSlot(i).getItem();
                DyedItemColor c = s.get(DataComponents.DYED_COLOR);
                // White counts as undyed, so the scan moves on; the first other color in slot
                // order wins.
                if (c != null && c.rgb() != 0xFFFFFF) {
                    srcColor = c;
                    break;
                }
            }
        }

        if (menu instanceof StonecutterMenu stonecutter && stack == stonecutter.getSlot(1).getItem()) {
            ItemStack input = stonecutter.getSlot(0).getItem();
            // Unlike the crafting branch, a white or missing color is stored here and then
            // filtered out by the final check.
            srcColor = input.get(DataComponents.DYED_COLOR);
        }

        if (srcColor != null && srcColor.rgb() != 0xFFFFFF) {
            stack.set(DataComponents.DYED_COLOR, srcColor);
        }
    }
}
