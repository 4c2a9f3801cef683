// Stand-in for NeoForge's InputEvent: game-bus input events. InteractionKeyMappingTriggered is posted before
// pick block runs (the one kind the stand-in posts); cancelling it stops the vanilla action.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        public enum Kind { PICK_BLOCK }

        private final Kind kind;

        public InteractionKeyMappingTriggered(Kind kind, InteractionHand hand) { this.kind = kind; }

        public boolean isPickBlock() { return kind == Kind.PICK_BLOCK; }
    }
}
