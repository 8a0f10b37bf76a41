/*
 * Applies a potion effect as poured by passing it to the effect's use handler, with the block
 * position from the captured use context, and returning the handler's messages.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level

// Pouring the potion onto the clicked block
class ItemPotionUseOnResultClosure(private val context: UseOnContext) : (PotionEffectInstance, LivingEntity, Level) -> List<BooleanMessage> {
    override fun invoke(effect: PotionEffectInstance, entity: LivingEntity, level: Level) = effect.onUse(entity, level, context.m_8083_())
}
