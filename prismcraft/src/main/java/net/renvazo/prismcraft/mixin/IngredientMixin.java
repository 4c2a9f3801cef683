/*
 * Hooks the start of Ingredient's test so a stack whose tag holds a PrismColor key is checked
 * against the ingredient's own stacks with m_41746_; any other stack falls through to the normal
 * test.
 */
package net.renvazo.prismcraft.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Ingredient.class)
public abstract class IngredientMixin {
    /**
     * Shadowed so the mixin can call Ingredient's own m_43908_ and get the candidate stacks the
     * loop compares against.
     */
    @Shadow
    public abstract ItemStack[] m_43908_();

    // Stacks tagged with a PrismColor match any candidate of the same item, whatever their NBT.
    @Inject(method = "test", at = @At("HEAD"), cancellable = true)
    private void prismcraft$ignorePrismColor(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Returning without a value leaves the decision to the original test.
        if (stack == null || stack.m_41619_()) return;

        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("PrismColor")) {
            ItemStack[] items = this.m_43908_();
            if (items != null && items.length > 0) {
                for (ItemStack target : items) {
                    // The first match returns true; with no match nothing is set and the original
                    // test still runs, so this can only widen what matches.
                    if (!target.m_41619_() && ItemStack.m_41746_(target, stack)) {
                        cir.setReturnValue(true);
                        cir.cancel();
                        return;
                    }
                }
            }

        }
    }
}
