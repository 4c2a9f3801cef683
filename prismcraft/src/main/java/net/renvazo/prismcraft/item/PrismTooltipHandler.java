/*
 * Adds extra lines to item tooltips on the client as they are gathered for rendering. For a dyed
 * item it adds a colored hex readout of the dye color. If the item's custom data holds a
 * "RequiredDyes" list, it adds a header and one bullet per required dye. Each bullet is green when
 * an entry with the same id appears in "AvailableDyes", and red otherwise.
 */
package net.renvazo.prismcraft.item;

import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Subscribes only on the client distribution, so the handler is never loaded on a dedicated
 * server.
 */
@EventBusSubscriber(modid = "prismcraft", value = Dist.CLIENT)
public class PrismTooltipHandler {

    @SubscribeEvent
    public static void onTooltip(RenderTooltipEvent.GatherComponents event) {
        ItemStack stack = event.getItemStack();
        // This is the live element list, so adds and removals here change the tooltip that gets
        // rendered.
        List<Either<FormattedText, TooltipComponent>> tooltip = event.getTooltipElements();

        // Show the RGB color for any dyed item, replacing any existing hex line.
        DyedItemColor dyed = stack.get(DataComponents.DYED_COLOR);
        if (dyed != null) {
            // Drops every text element whose string contains "#", not only earlier color lines, so
            // repeated gathering never leaves two hex lines.
            tooltip.removeIf(e -> e.left().isPresent()
                    && e.left().get().getString().contains("#"));

            int color = dyed.rgb();
            // Masking keeps only the low 24 RGB bits, and %06X zero-pads them; for example
            // 0xFF0000FF becomes "#0000FF".
            String hex = String.format("#%06X", color & 0xFFFFFF);

            Component label = Component.literal("Color: ").withStyle(ChatFormatting.GRAY);
            Component value = Component.literal(hex)
                    .withStyle(style -> style.withColor(color));

            // The label is copied to get a mutable component that the value can be appended to.
            tooltip.add(Either.left(label.copy().append(value)));
        }

        // Show dye requirements when the item carries dye data in its custom data.
        if (stack.isEmpty() || !stack.has(DataComponents.CUSTOM_DATA)) return;
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        // Yields null when the stored tag is not a compound.
        CompoundTag tag = customData == null ? null : customData.copyTag().asCompound().orElse(null);

        if (tag == null || !tag.contains("RequiredDyes")) {
            return;
        }

        ListTag requiredList = (ListTag) tag.get("RequiredDyes");
        if (requiredList.isEmpty()) return;

        // Without "AvailableDyes" the list is empty, so every required dye shows red.
        ListTag availableList = tag.contains("AvailableDyes") ? (ListTag) tag.get("AvailableDyes") : new ListTag();

        tooltip.add(Either.left(Component.literal("Required Dyes:").withStyle(ChatFormatting.GRAY)));

        // Generate dye lines
        for (int i = 0; i < requiredList.size(); i++) {
            CompoundTag req = requiredList.getCompoundOrEmpty(i);
            String idString = req.getStringOr("id", "");
            
            // Resolve the Translatable Name
            String displayName = idString;
            // If the id fails to parse or names no registered item, the raw id string is shown
            // instead.
            ResourceLocation loc = ResourceLocation.tryParse(idString);
            if (loc != null) {
                Optional<Item> itemOpt = BuiltInRegistries.ITEM.getOptional(loc);
                if (itemOpt.isPresent()) {
                    Item item = itemOpt.get();
                    // translatable().getString() resolves the lang key to the display name (e.g., "Red Dye")
                    displayName = Component.translatable(item.getDescriptionId()).getString();
                }
            }

            // Green if the dye is available, red otherwise
            boolean isPresent = false;
            // Matches on the exact id string, so the scan costs required times available
            // comparisons.
            for (int j = 0; j < availableList.size(); j++) {
                CompoundTag av = availableList.getCompoundOrEmpty(j);
                if (idString.equals(av.getStringOr("id", ""))) {
                    isPresent = true;
                    break;
                }
            }

            ChatFormatting color = isPresent ? ChatFormatting.GREEN : ChatFormatting.RED;
            tooltip.add(Either.left(Component.literal("• " + displayName).withStyle(color)));
        }
    }

    /**
     * Reads the physical key state of the game window through GLFW, so the result reflects either
     * Shift key at the moment of the call.
     */
    private static boolean isShiftDown() {
        long window = Minecraft.getInstance().getWindow().handle();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
                GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }
}
