/*
 * Moves a player into or out of the barrows dimension. Outside the barrows, using the medallion
 * generates the barrows map and records where the player came from. It then sends them to a fixed
 * point in the barrows. Inside the barrows, it sends them back to that recorded point, and removes
 * the wights tied to this player first. The run block returns the target dimension and position,
 * or null to skip teleporting.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.mob.barrows.EntityWight
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.world.DynamicDimensionHelper
import com.teltavel.rsmc.world.RecallLocation
import com.teltavel.rsmc.world.getSpawn
import com.teltavel.rsmc.world.barrows.BarrowsData
import com.teltavel.rsmc.world.barrows.BarrowsMapGenerator
import net.minecraft.server.level.ServerLevel
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.level.entity.EntityTypeTest
import net.minecraft.world.phys.Vec3

class ItemBloodMedallion(properties: Properties) : Item(properties) {
    override fun m_7203_(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.m_21120_(hand)

        val (dimension, pos) = run dims@{
            // On the client, or when the server is missing, the block yields null and the item
            // reports success without moving anyone.
            if (world !is ServerLevel) return@dims null
            val server = world.m_142572_() ?: return@dims null
            val dimension = world.m_46472_()
            if (dimension == BarrowsData.levelKey) {
                // Leaving the barrows: go back to the stored recall point
                val recall = player.rsmc.recalls[BarrowsData.levelKey.m_135782_()]
                // If no recall was stored or its dimension can't be found, the player goes to the
                // server's m_129783_ level. The position then falls back to that level's spawn.
                val destDimension = recall?.dimension?.let { server.m_129880_(it) } ?: server.m_129783_()
                val pos = (recall?.position ?: destDimension.getSpawn()).toVec3()

                val wights = world.m_143280_(EntityTypeTest.m_156916_(EntityWight::class.java)) {
                    // Only wights whose persistent "player" UUID matches this player are removed,
                    // so other players' wights stay.
                    it.persistentData.m_128342_("player") == player.m_142081_()
                }
                wights.forEach { it.m_146870_() }
                player.useScriptData(ItemBloodMedallionUseClosure3)

                destDimension to pos
            } else {
                // This return leaves the whole use method, not just the run block, so a missing
                // barrows level yields fail and no teleport.
                val level = server.m_129880_(BarrowsData.levelKey) ?: return stack.fail
                BarrowsMapGenerator.generate(level)
                val recalls = player.rsmc.recalls
                // The recall is keyed by the barrows level's id, and the block above reads it back
                // with the same key when leaving.
                recalls[BarrowsData.levelKey.m_135782_()] = RecallLocation(dimension, player.m_142538_())
                player.m_146926_(0f)
                player.m_146922_(0f)

                level to Vec3(0.0, 64.0, -23.0)
            }
        } ?: return stack.success

        // The "teleporting" flag is set on the player before the dimension change starts.
        player.persistentData.m_128379_("teleporting", true)
        DynamicDimensionHelper.sendPlayerToDimension(player as ServerPlayer, dimension, pos)

        return stack.success
    }

}
