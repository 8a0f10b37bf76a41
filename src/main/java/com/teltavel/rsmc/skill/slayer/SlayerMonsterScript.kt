/*
 * Declares the per-monster hook that SlayerMonster polls on each attack attempt. Wrapped adapts an
 * InvocableScript by calling its attemptAttack function with named arguments and decoding the
 * reply into a BooleanMessage.
 */
package com.teltavel.rsmc.skill.slayer

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.scripts.polyDecode
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

interface SlayerMonsterScript : BaseScript {

    /**
     * The default null means "no opinion", so a script without this hook never blocks or allows an
     * attack.
     */
    open fun attemptAttack(attacker: LivingEntity, victim: LivingEntity, world: Level): BooleanMessage? = null

    class Wrapped(override val script: InvocableScript) : SlayerMonsterScript, WrappedScript {
        override fun attemptAttack(attacker: LivingEntity, victim: LivingEntity, world: Level) = script.invokeWithList(
            "attemptAttack"
        ) {
            // Arguments are passed by name, so the script must use attacker, victim and world. A
            // null reply stays null; any other reply is decoded with BooleanMessage.CODEC.
            listOf("attacker" to attacker, "victim" to victim, "world" to world)
        }?.let { return@let it.polyDecode(BooleanMessage.CODEC) as BooleanMessage? }
    }
}
