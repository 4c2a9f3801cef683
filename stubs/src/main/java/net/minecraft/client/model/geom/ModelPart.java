// Stand-in for Minecraft's ModelPart: boxes plus named child parts.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public final class ModelPart {
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** True when neither this part nor any child has a box, so drawing it draws nothing. */
    public boolean isEmpty() { return cubes.isEmpty() && children.values().stream().allMatch(ModelPart::isEmpty); }
}
