package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.util.translate

import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player

object CombatHelper {
    private val NOT_PVP: TranslatableComponent = translate("info.combat.not_pvp")

    /**
     * Checks if two players are allowed to fight each other.
     *
     * @param attacker The player who is attacking.
     * @param target The target player.
     *
     * @return true if the attacker is able to attack the target, false otherwise.
     */
    fun checkPVP(attacker: LivingEntity, target: LivingEntity): Boolean {
        // Attacker isn't player
        if (attacker !is Player) return true

        // Target isn't another player
        if (target !is Player) return true

        // Self attacking is allowed
        if (target == attacker) return true
        val attackerPvpFlag = attacker.rsmc.pvpFlag
        // Attacker isn't able to pvp
        if (!attackerPvpFlag) {
            attacker.sendFailure(NOT_PVP)
            return false
        }

        val targetPvpFlag = target.rsmc.pvpFlag
        // Target isn't able to pvp
        if (!targetPvpFlag) {
            attacker.sendFailure(translate("info.combat.target_not_pvp", target.displayName))
            return false
        }

        // Set the pvp timer for each player.
        attacker.setPVPTimer()
        target.setPVPTimer()

        return true
    }


    private fun Player.setPVPTimer() {
        setCooldown("lastPVP", 300L)
    }
}
