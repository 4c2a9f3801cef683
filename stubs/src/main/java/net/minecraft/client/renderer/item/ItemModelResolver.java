// Stand-in for Minecraft's ItemModelResolver: fills an ItemStackRenderState for a stack.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context,
            @Nullable Level level, @Nullable LivingEntity owner, int seed) {
        state.clear();
        // Only a copy of the stack is recorded here; Minecraft resolves the item's model into the
        // state.
        if (!stack.isEmpty()) {
            state.stack = stack.copy();
            state.displayContext = context;
        }
    }
}
