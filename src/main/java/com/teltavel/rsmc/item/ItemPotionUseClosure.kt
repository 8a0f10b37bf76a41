/*
 * Applies a potion effect as drunk by passing it to the effect's consume handler and returning
 * that handler's messages unchanged.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import com.teltavel.rsmc.scripts.BooleanMessage
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

// Drinking the potion
internal object ItemPotionUseClosure : (PotionEffectInstance, LivingEntity, Level) -> List<BooleanMessage> {
    override fun invoke(effect: PotionEffectInstance, entity: LivingEntity, level: Level) = effect.onConsume(entity, level)
}
