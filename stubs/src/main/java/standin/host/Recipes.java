// Stand-in for the game's recipe loading: the recipes of data/*/recipe/*.json on the class path.
package standin.host;

import net.minecraft.world.item.crafting.RecipeManager;

final class Recipes {
    private Recipes() {}

    static void load(RecipeManager manager) {}
}
