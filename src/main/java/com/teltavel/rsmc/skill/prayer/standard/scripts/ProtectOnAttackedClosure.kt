package com.teltavel.rsmc.skill.prayer.standard.scripts

import com.teltavel.rsmc.event.combat.AttackEvent
import net.minecraft.world.entity.player.Player

/** Reduces the damage of an attack of the protected type, less against players. */
internal class ProtectOnAttackedClosure(
    private val event: AttackEvent.OnAttacked,
    private val script: Protect,
) : (AttackEvent.Data) -> Unit {
    override fun invoke(data: AttackEvent.Data) {
        data.amount += if (event.other is Player) script.pvp else script.pvm
    }
}
