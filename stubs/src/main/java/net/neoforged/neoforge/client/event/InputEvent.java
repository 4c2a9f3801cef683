// Stand-in for NeoForge's InputEvent: game-bus input events. InteractionKeyMappingTriggered is posted before
// attack / use / pick block runs; cancelling it stops the vanilla action.
package net.neoforged.neoforge.client.event;

import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        public enum Kind { ATTACK, USE_ITEM, PICK_BLOCK }

        private final Kind kind;
        private final InteractionHand hand;

        public InteractionKeyMappingTriggered(Kind kind, InteractionHand hand) {
            this.kind = kind;
            this.hand = hand;
        }

        public boolean isPickBlock() { return kind == Kind.PICK_BLOCK; }

        public InteractionHand getHand() { return hand; }
    }
}
