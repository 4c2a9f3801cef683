package net.renvazo.prismcraft.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into {@link ItemStack} so that two stacks of the same item whose
 * tags differ only in how the PrismColor entry is stored (a missing color
 * counts as white) are considered to have matching tags.
 *
 * Uses @Inject at RETURN so the vanilla result is only overridden when it
 * was false.
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * Injecting at RETURN means the result can only turn false into true; a vanilla true is never
     * changed.
     */
    @Inject(method = "tagMatches", at = @At("RETURN"), cancellable = true)
    private static void prismcraft$tagMatches(ItemStack stackA, ItemStack stackB, CallbackInfoReturnable<Boolean> cir) {
        // If the vanilla check already passed, skip all work.
        if (cir.getReturnValue()) {
            return;
        }

        // Only handle items of the same type.
        if (!ItemStack.m_41746_(stackA, stackB)) {
            return;
        }

        CompoundTag tagA = stackA.m_41783_();
        CompoundTag tagB = stackB.m_41783_();

        // Both untagged: there is no color difference to reconcile.
        if (tagA == null && tagB == null) {
            return;
        }

        // A missing tag or key counts as 0xFFFFFF. A stack with no tag therefore matches one whose
        // only entry is PrismColor 16777215, since both strip to empty compounds.
        int colorA = getColor(tagA);
        int colorB = getColor(tagB);

        // Colors match, so compare the remaining tag contents.
        if (colorA == colorB) {
            // Create mutable copies of the tag trees to safely strip out the color
            CompoundTag basisA = (tagA != null) ? tagA.m_6426_() : new CompoundTag();
            // A null tag becomes an empty compound, so an untagged stack compares as having no
            // keys.
            CompoundTag basisB = (tagB != null) ? tagB.m_6426_() : new CompoundTag();
            
            basisA.m_128473_("PrismColor");
            basisB.m_128473_("PrismColor");

            // Any difference in keys other than PrismColor leaves the vanilla false in place.
            if (basisA.equals(basisB)) {
                cir.setReturnValue(true);
            }
        }
    }

    /** Returns the PrismColor int from the tag, or 0xFFFFFF (vanilla no-tint) if absent. */
    private static int getColor(CompoundTag tag) {
        if (tag != null && tag.m_128441_("PrismColor")) {
            return tag.m_128451_("PrismColor");
        }
        return 0xFFFFFF;
    }
}
