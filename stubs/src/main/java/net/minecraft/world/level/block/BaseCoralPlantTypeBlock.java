// Stand-in for Minecraft's BaseCoralPlantTypeBlock.
package net.minecraft.world.level.block;

/**
 * Concrete in this stub, unlike the game's abstract class, and with no waterlogged state.
 */
public class BaseCoralPlantTypeBlock extends Block {
    public BaseCoralPlantTypeBlock(Properties properties) { super(properties); }
}
