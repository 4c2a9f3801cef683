// Stand-in for Minecraft's BaseCoralFanBlock.
package net.minecraft.world.level.block;

public class BaseCoralFanBlock extends BaseCoralPlantTypeBlock {
    public BaseCoralFanBlock(Properties properties) { super(properties); }
}
