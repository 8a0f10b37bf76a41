/*
 * Loads potion effects from the potions data path with PotionEffect.CODEC, with Skills as a
 * dependency; add registers, under the given id, an effect built around a single script.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.network.chat.Component

object PotionEffects : DataManager<PotionEffect>(
    PotionEffect.CODEC,
    listOf("potions"),
) {
    override val dependencies = listOf(Skills) // the skill boosts are made from the loaded skills

    fun add(id: String, displayName: Component, script: PotionScript) {
        set(id, PotionEffect(displayName, indexedListOf(script)))
    }
}
