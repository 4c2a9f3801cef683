/*
 * Hooks the start of Inventory's findSlotMatchingUnusedItem for items registered under the
 * prismcraft namespace. It scans f_35974_ for the first slot holding the same item that also fails
 * three stack checks. When such a slot is found, it sets that index as the result and cancels the
 * original method. Otherwise nothing is set and the original search runs.
 */
package net.renvazo.prismcraft.mixin;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public abstract class InventoryMixin {
    @Shadow @Final public NonNullList<ItemStack> f_35974_;

    /**
     * With require = 0, a missing target method is not an error, and this handler simply never
     * runs.
     */
    @Inject(method = "findSlotMatchingUnusedItem", at = @At("HEAD"), cancellable = true, require = 0)
    private void prismcraft$matchColored(ItemStack targetStack, CallbackInfoReturnable<Integer> cir) {
        if (targetStack.m_41619_()) return;
        
        ResourceLocation rl = ForgeRegistries.ITEMS.getKey(targetStack.m_41720_());
        // A null key or any other namespace leaves the original search untouched.
        if (rl == null || !rl.m_135827_().equals("prismcraft")) return;

        // Match prismcraft items by item type alone, ignoring their tags
        for (int i = 0; i < f_35974_.size(); i++) {
            ItemStack stack = f_35974_.get(i);
            if (!stack.m_41619_() && stack.m_150930_(targetStack.m_41720_())) {
                // A slot is skipped if any of these three checks is true. The scan stops at the
                // first slot that passes, so lower indices win.
                if (!stack.m_41768_() && !stack.m_41793_() && !stack.m_41788_()) {
                    cir.setReturnValue(i);
                    return;
                }
            }
        }
    }
}
