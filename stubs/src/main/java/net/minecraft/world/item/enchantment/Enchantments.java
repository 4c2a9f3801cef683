// Stand-in for Minecraft's Enchantments: keys of the enchantments the mod reads, and their holders.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    private Enchantments() {}

    public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }

    /** The holder the stand-in's enchantment lookup gives for a key. */
    public static Holder<Enchantment> holder(ResourceKey<Enchantment> key) {
        return Holder.Reference.createStandAlone(key, new Enchantment(key.location().getPath()));
    }
}
