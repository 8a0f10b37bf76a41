/*
 * Runs a milestone's celebration when its trigger yields a result: a sound at the player, the
 * personal message via sendRemoteStatus, fireworks in the given colors, and the broadcast text
 * sent on to Discord; a null result does nothing.
 */
package com.teltavel.rsmc.skill.milestones

import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.skill.FireworkHelper
import com.teltavel.rsmc.skill.SkillInstance
import com.teltavel.rsmc.util.sendDiscordMessage
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.player.Player

class SkillMilestone(private val colors: IntArray, private val trigger: MilestoneTrigger) {
    fun attemptTrigger(player: Player, skill: SkillInstance) {
        trigger.getResult(player, skill)?.let { (personalMessage, broadcastMessage) ->
            val world = player.f_19853_
            // Volume is 2, and pitch is 1.0 plus half a random float, so it falls from 1.0 up to
            // just under 1.5.
            world.m_7785_(
                player.m_20185_() + 0.5,
                player.m_20186_() + 0.5,
                player.m_20189_() + 0.5,
                SoundEvents.f_12275_,
                SoundSource.PLAYERS,
                2.0f,
                0.5f * world.f_46441_.nextFloat() + 1.0f,
                false
            )

            player.sendRemoteStatus(personalMessage)

            FireworkHelper.spawnRocketsAtEntity(
                player,
                world,
                FireworkHelper.makeFirework(0, 1, 2, 1, colors)
            )

            sendDiscordMessage(broadcastMessage.string)
        }
    }
}
