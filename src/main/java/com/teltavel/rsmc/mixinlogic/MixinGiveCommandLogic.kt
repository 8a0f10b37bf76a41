/*
 * Gives a counted item to each listed player. The count is checked against a cap of a hundred
 * times the stack's m_41741_. Above the cap, the source gets an error and 0 is returned. Otherwise
 * getStacks splits the count for each player and PlayerInventoryManager adds each part, and the
 * number of players is returned.
 */
@file:JvmName("MixinGiveCommandLogic")

package com.teltavel.rsmc.mixinlogic

import com.teltavel.rsmc.item.getStacks
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.mojang.brigadier.exceptions.CommandSyntaxException

import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.arguments.item.ItemInput
import net.minecraft.server.level.ServerPlayer
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.world.entity.player.Player

@Throws(CommandSyntaxException::class)
fun giveItem(source: CommandSourceStack, itemInput: ItemInput, players: Collection<ServerPlayer>, count: Int): Int {
    val sourceStack = itemInput.m_120980_(1, false)
    // Widening to Long keeps the product from overflowing Int; a value of 64 gives a cap of 6400.
    val maxStack = sourceStack.m_41741_() * 100L

    if (count.toLong() > maxStack) {
        source.m_81352_(translate("commands.give.failed.toomanyitems", maxStack, sourceStack.m_41611_()))
        return 0
    } else {
        for (serverPlayer in players) {
            val stacks = sourceStack.getStacks(count)
            val playerInventory = PlayerInventoryManager(serverPlayer)
            for (itemStack in stacks) {
                // The sound branch runs only when addItem returns 0 and m_41619_ also holds for
                // the stack; otherwise the stack is spawned through m_36176_.
                val flag = playerInventory.addItem(itemStack, false) == 0
                if (flag && itemStack.m_41619_()) {
                    itemStack.m_41764_(1)
                    val itemEntity = serverPlayer.m_36176_(itemStack, false)
                    if (itemEntity != null) {
                        itemEntity.m_32065_()
                    }

                    // Pitch is ((a - b) * 0.7 + 1) * 2 for two nextFloat draws in [0, 1), so it
                    // lies between 0.6 and 3.4.
                    serverPlayer.f_19853_.m_6263_(null as Player?, serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.2f, ((serverPlayer.m_21187_().nextFloat() - serverPlayer.m_21187_().nextFloat()) * 0.7f + 1.0f) * 2.0f)
                    serverPlayer.f_36096_.m_38946_()
                } else {
                    val itemEntity = serverPlayer.m_36176_(itemStack, false)
                    if (itemEntity != null) {
                        itemEntity.m_32061_()
                        itemEntity.m_32047_(serverPlayer.m_142081_())
                    }
                }
            }
        }
        source.m_81354_(translate("commands.give.success.single", count, itemInput.m_120980_(count, false).m_41611_(), if (players.size == 1) players.iterator().next().m_5446_() else players.size), true)
        return players.size
    }
}
