package net.renvazo.prismcraft.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;
import net.renvazo.prismcraft.screen.PatternColorScreen;
import net.renvazo.prismcraft.screen.PrismBookScreen;

/**
 * Client-only calls made from common code, kept here so servers never load the screen classes.
 */
public final class ClientHooks {
    private ClientHooks() {
    }

    /**
     * Opens the pattern editor only when no block is targeted; using the pattern on a block paints
     * instead.
     */
    public static void openPatternScreen(ItemStack stack) {
        HitResult hit = Minecraft.getInstance().hitResult;
        if (hit == null || hit.getType() != HitResult.Type.BLOCK) {
            Minecraft.getInstance().setScreen(new PatternColorScreen(stack));
        }
    }

    public static void openGuidebook() {
        Minecraft.getInstance().setScreen(new PrismBookScreen());
    }
}
