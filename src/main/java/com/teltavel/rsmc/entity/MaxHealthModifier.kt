package com.teltavel.rsmc.entity

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.Skills
import java.util.UUID
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.ai.attributes.AttributeModifier
import net.minecraft.world.entity.ai.attributes.Attributes
import net.minecraft.world.entity.player.Player

/**
 * Keeps an entity's max health at ten life points per Constitution level: a mob's variant's level
 * (when the variant gives one), else its own (a player's always its own).
 */
object MaxHealthModifier {
    private val MODIFIER_ID: UUID = UUID.fromString("5d3c6e0a-8f51-4b0e-9d8a-2f6a3e1c7b40")
    private const val LIFE_POINTS_PER_LEVEL = 10.0

    fun updateMaxHealth(entity: LivingEntity) {
        val rsmc = entity.rsmc
        // A player's variant is ignored, so a player always uses its own level.
        val variant = rsmc.variant.takeIf { entity !is Player }
        val level = variant?.skills?.get(Skills.CONSTITUTION) ?: rsmc.skills[Skills.CONSTITUTION].currentLevel
        val attribute = entity.getAttribute(Attributes.MAX_HEALTH) ?: return
        // Removed first because the same modifier id cannot be added twice.
        attribute.removeModifier(MODIFIER_ID)
        // Makes the total exactly level times ten, e.g. level 10 on base 20 adds 80, giving 100.
        val amount = level * LIFE_POINTS_PER_LEVEL - attribute.baseValue
        attribute.addPermanentModifier(AttributeModifier(MODIFIER_ID, "rsmc.constitution", amount, AttributeModifier.Operation.ADDITION))
        // A lowered max would otherwise leave health above it.
        if (entity.health > entity.maxHealth) entity.health = entity.maxHealth
    }
}
