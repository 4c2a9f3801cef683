// Stand-in for Minecraft's SignRenderState: a sign's wood and its front and back text lines.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SignRenderState extends BlockEntityRenderState {
    public WoodType woodType;
    public final Component[] frontLines = new Component[4];
    public final Component[] backLines = new Component[4];
}
