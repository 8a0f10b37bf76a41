/*
 * Bundles a spell's caster, level and optional projectile and turns them into named arguments for
 * script calls.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.entity.projectile.EntityProjectileSpell
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level

data class SpellContext(
    val caster: LivingEntity,
    val world: Level,
    val spell: EntityProjectileSpell? = null,
) {
    val player: Player? get() = caster as? Player

    /**
     * Fixed entries come first, then any extra pairs in the order given.
     */
    fun argsWith(vararg args: Pair<String, Any?>): List<Pair<String, Any?>> {
        return listOf(
            "caster" to caster,
            "world" to world,
            "spell" to spell,
            *args
        )
    }
}
