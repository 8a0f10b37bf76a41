/*
 * Non-cancelable Forge living-entity event for a rune kit and its essence count; listeners can
 * reassign amountCrafted.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.library.kit.RuneItemKit
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class RuneCraftEvent(entity: LivingEntity, val rune: RuneItemKit, val essenceUsed: Int, var amountCrafted: Int) : LivingEvent(entity)
