package com.teltavel.rsmc.item.model.banknote

import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.block.model.ItemOverrides
import net.minecraft.client.resources.model.BakedModel
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/** The banknote's model: a note shows the model of the item it holds; an empty note shows its own [base] model. */
class BanknoteModel(private val base: BakedModel) : BakedModel by base {
    private val overrides = object : ItemOverrides() {
        override fun resolve(model: BakedModel, stack: ItemStack, level: Level?, entity: LivingEntity?, seed: Int): BakedModel {
            val held = ItemBanknote.getHeldItem(stack)
            if (held.m_41619_()) return base
            return Minecraft.getInstance().getItemRenderer().getModel(held, level, entity, seed) ?: base
        }
    }

    override fun getOverrides(): ItemOverrides = overrides
}
