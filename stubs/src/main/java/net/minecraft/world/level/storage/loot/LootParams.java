// Stand-in for Minecraft's LootParams: the context a block's drops are computed in.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.context.ContextKey;

public class LootParams {
    public static class Builder {
        private final Map<ContextKey<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {}

        public <T> Builder withParameter(ContextKey<T> key, T value) {
            params.put(key, value);
            return this;
        }

        /** The value, or null when the context does not carry it. */
        @SuppressWarnings("unchecked")
        public <T> T getParameter(ContextKey<T> key) { return (T) params.get(key); }
    }
}
