// Stand-in for Forge's net.minecraftforge.client.IItemRenderProperties (RSMC host stand-in).
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface IItemRenderProperties {
    IItemRenderProperties DUMMY = new IItemRenderProperties() {
    };

    /** The font for the stack's tooltip and count; null means the default font. */
    default Font getFont(ItemStack stack) {
        return null;
    }

    default HumanoidModel<?> getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
        return defaultModel;
    }

    default BlockEntityWithoutLevelRenderer getItemStackRenderer() {
        return Minecraft.getInstance().getItemRenderer().getBlockEntityRenderer();
    }
}
