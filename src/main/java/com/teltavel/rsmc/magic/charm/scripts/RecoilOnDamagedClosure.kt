package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import com.teltavel.rsmc.magic.charm.CharmEventContext
import net.minecraft.world.damagesource.EntityDamageSource
import kotlin.math.ceil

// Deals a share of the damage back to the other side of the attack, using charges by the damage dealt.
internal class RecoilOnDamagedClosure(
    private val context: CharmEventContext,
    private val recoil: Recoil,
    private val event: AttackEvent.OnAttack,
) : (AttackEvent.Raw) -> Unit {
    override fun invoke(raw: AttackEvent.Raw) {
        val damage = raw.amount * recoil.scale * context.power
        if (damage <= 0.0) return
        event.other.m_6469_(EntityDamageSource("thorns", context.entity), damage.toFloat())
        context.useCharges(ceil(damage * recoil.chargesPerDamage).toInt())
    }
}
