/*
 * Mixin invokes connect during its startup, so the configuration is added before mixins are
 * applied.
 */
package net.renvazo.prismcraft.mixin;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

/**
 * Registers the {@code prismcraft.mixins.json} mixin configuration.
 */
public class MixinConnector implements IMixinConnector {
    @Override
    public void connect() {
        Mixins.addConfiguration("prismcraft.mixins.json");
    }
}
