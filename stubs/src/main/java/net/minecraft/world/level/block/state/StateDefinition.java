// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public static class Builder<O, S> {
        final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... props) {
            // Adds without the name and duplicate checks Minecraft's builder makes.
            properties.addAll(List.of(props));
            return this;
        }

        public List<Property<?>> getProperties() { return properties; }
    }
}
