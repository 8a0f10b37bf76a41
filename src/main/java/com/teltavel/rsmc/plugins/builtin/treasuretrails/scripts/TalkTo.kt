/*
 * A clue step that succeeds when the clue is used on an entity whose name text matches
 * displayName. On any other target it sends the hint to the user and fails.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.mojang.serialization.MapCodec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * Select an entity with this name
 * @param hint Text to display when talking to the wrong entity
 * @param displayName Name to find
 */
class TalkTo(
    val hint: Component,
    val displayName: Component,
) : ClueScript {
    companion object {
        /**
         * Decodes the two component fields in the same order as the constructor parameters, hint
         * then displayName.
         */
        val CODEC: MapCodec<TalkTo> = mapCodec {
            it.group(
                COMPONENT_CODEC.fieldOfFor(TalkTo::hint),
                COMPONENT_CODEC.fieldOfFor(TalkTo::displayName),
            ).apply(it, ::TalkTo)
        }
    }

    override fun useOnEntity(entity: LivingEntity, stack: ItemStack, world: Level, target: LivingEntity): Boolean {
        // Compares plain strings, so styling or colour differences between the names do not affect
        // the match.
        if (target.name.string == this.displayName.string) {
            return true
        }

        entity.sendRemoteStatus(hint)
        return false
    }
}
