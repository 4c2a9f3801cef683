/*
 * Draws the four text lines of a PrismSignBlockEntity. The render method first places the pose
 * stack at the sign's face: a standing sign turns by its block state's rotation value, and a wall
 * sign turns by its facing and then shifts. It then shrinks and flips the stack, cuts each line to
 * its first 90-unit-wide piece, and draws each line centered. Whether the sign glows decides the
 * text color, the light and the outline. Each call pushes the pose stack once and pops it once.
 */
package net.renvazo.prismcraft.blockentity.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.renvazo.prismcraft.blockentity.PrismSignBlockEntity;

public class PrismSignRenderer implements BlockEntityRenderer<PrismSignBlockEntity> {
    /**
     * Threshold for the last check in isOutlineVisible, compared directly against the camera
     * entity's m_20238_ result.
     */
    private static final int OUTLINE_RENDER_DISTANCE = Mth.m_144944_(16);
    private final Font font;

    public PrismSignRenderer(BlockEntityRendererProvider.Context ctx) {
        this.font = ctx.m_173586_();
    }

    @Override
    public void m_6922_(PrismSignBlockEntity sign, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int overlay) {
        BlockState state = sign.m_58900_();
        poseStack.m_85836_();
        
        if (state.m_60734_() instanceof StandingSignBlock) {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            // Turns the state's rotation value into negated degrees in sixteenths of a turn, e.g.
            // a value of 4 gives -(4*360)/16 = -90.
            float rotation = -((float)(state.m_61143_(StandingSignBlock.f_56987_) * 360) / 16.0F);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation));
        } else {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            float rotation = -state.m_61143_(WallSignBlock.f_58064_).m_122435_();
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation));
            // This shift runs after the rotation, so its offset follows the sign's facing.
            poseStack.m_85837_(0.0D, -0.3125D, -0.4375D);
        }

        poseStack.m_85837_(0.0D, 0.33333334D, 0.046666667D);
        // The negative Y factor flips the vertical axis so that later text lines go downward.
        poseStack.m_85841_(0.010416667F, -0.010416667F, 0.010416667F);
        int darkColor = getDarkColor(sign);
        // Each component is wrapped at width 90 and only the first wrapped piece is kept. An empty
        // wrap result falls back to the f_13691_ constant.
        FormattedCharSequence[] lines = sign.m_155717_(net.minecraft.client.Minecraft.m_91087_().m_167974_(), (component) -> {
            List<FormattedCharSequence> list = this.font.m_92923_(component, 90);
            return list.isEmpty() ? FormattedCharSequence.f_13691_ : list.get(0);
        });
        int textColor;
        boolean outline;
        int light;
        // A glowing sign uses its dye color with an outline in the darkened color. A non-glowing
        // sign draws in the darkened color at the block's own light, with no outline.
        if (sign.m_155727_()) {
            textColor = sign.m_59753_().m_41071_();
            outline = isOutlineVisible(sign, textColor);
            // Glowing text renders at full brightness
            light = 15728880;
        } else {
            textColor = darkColor;
            outline = false;
            light = packedLight;
        }

        // Reads indices 0 to 3, so the array must hold at least four entries. Lines sit at y =
        // -20, -10, 0 and 10.
        for(int lineIndex = 0; lineIndex < 4; ++lineIndex) {
            FormattedCharSequence line = lines[lineIndex];
            // The integer division happens before the cast, so a width of 45 gives x = -22, not
            // -22.5.
            float x = (float)(-this.font.m_92724_(line) / 2);
            if (outline) {
                this.font.m_168645_(line, x, (float)(lineIndex * 10 - 20), textColor, darkColor, poseStack.m_85850_().m_85861_(), buffer, light);
            } else {
                this.font.m_92733_(line, x, (float)(lineIndex * 10 - 20), textColor, false, poseStack.m_85850_().m_85861_(), buffer, false, 0, light);
            }
        }

        poseStack.m_85849_();
    }

    /**
     * Black text always gets an outline. Otherwise the result is true when a local player exists
     * and both the option check and the player check pass. Failing that, it is true only when the
     * camera entity exists and is closer to the sign's block center than OUTLINE_RENDER_DISTANCE.
     */
    private static boolean isOutlineVisible(PrismSignBlockEntity sign, int color) {
        if (color == DyeColor.BLACK.m_41071_()) {
            return true;
        } else {
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer localplayer = minecraft.f_91074_;
            if (localplayer != null && minecraft.f_91066_.m_92176_().m_90612_() && localplayer.m_150108_()) {
                return true;
            } else {
                Entity entity = minecraft.m_91288_();
                return entity != null && entity.m_20238_(Vec3.m_82512_(sign.m_58899_())) < (double)OUTLINE_RENDER_DISTANCE;
            }
        }
    }

    private static int getDarkColor(PrismSignBlockEntity sign) {
        int color = sign.m_59753_().m_41071_();
        int r = (int)((double)NativeImage.m_85085_(color) * 0.4D);
        int g = (int)((double)NativeImage.m_85103_(color) * 0.4D);
        int b = (int)((double)NativeImage.m_85119_(color) * 0.4D);
        // Each channel is scaled by 0.4 and truncated, e.g. 255 becomes 102, then repacked with a
        // leading 0 and b, g, r in that order. A glowing sign with black dye gets the fixed value
        // instead.
        return color == DyeColor.BLACK.m_41071_() && sign.m_155727_() ? -988212 : NativeImage.m_84992_(0, b, g, r);
    }
}
