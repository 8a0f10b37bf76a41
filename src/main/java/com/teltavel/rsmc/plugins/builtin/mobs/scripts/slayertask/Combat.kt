/*
 * Slayer task condition that accepts an entity only when its combat level is at least the
 * configured level, and describes that requirement as text.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask

import com.teltavel.rsmc.codec.singleValue
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.slayer.SlayerTaskScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

class Combat(
    private val level: Int
) : SlayerTaskScript {
    /**
     * The comparison is inclusive, so a level of 40 accepts an entity with combat level 40.
     */
    override fun isValid(entity: LivingEntity) = entity.rsmc.skills.combatLevel >= level

    override fun getDescription(): Component = text("Requires level $level combat")

    companion object {
        // Encodes the script as a bare integer rather than an object.
        val CODEC = Codec.INT.singleValue(::Combat, Combat::level)
    }
}
