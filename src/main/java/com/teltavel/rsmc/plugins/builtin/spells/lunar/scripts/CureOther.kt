/*
 * Cures poison or venom on a living entity hit by the spell, using the shared cure routine, but
 * only if that entity is crouching. A non-living target returns false at once.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts

import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity

class CureOther : SpellScript {
    override fun onImpactEntity(context: SpellContext, target: Entity): Boolean {
        if (target !is LivingEntity) return false
        val caster = context.caster
        // The target is told that the caster tried, and the caster is told why nothing happened.
        // This path returns true even though nothing was cured.
        if (!target.isCrouching) {
            caster.sendRemoteStatus(text("${target.name.string} isn't sneaking, so didn't receive your benefit."))
            target.sendRemoteStatus(text("${caster.name.string} tried to cure you."))
            return true
        }
        if (CureMe.cure(
                target,
                text("${caster.name.string} cured your poison."),
                text("${caster.name.string} converted your venom to poison.")
            )
        ) return true
        // Reached only when the crouching target had neither poison nor venom.
        caster.sendRemoteFailure(text("${target.name.string} is not poisoned or envenomed."))
        return false
    }
}
