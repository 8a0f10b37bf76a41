package com.teltavel.rsmc.magic.potion

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

/** A potion [instance] taking effect on [consumer] in [world]. */
data class PotionEffectContext(val consumer: LivingEntity, val world: Level, val instance: PotionEffectInstance)
