/*
 * A treasure-trail clue step that passes while the holding entity stands inside a stored region,
 * and otherwise sends the stored hint to that entity and fails. The codec lets the hint and region
 * be loaded as data.
 */
package com.teltavel.rsmc.plugins.builtin.treasuretrails.scripts

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.treasuretrails.ClueScript
import com.mojang.serialization.MapCodec
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

class SpecificLocation(
    val hint: Component,
    val region: GlobalAABB,
) : ClueScript {
    companion object {
        /**
         * The grouped fields are passed to the primary constructor in order, so their order must
         * stay hint then region.
         */
        val CODEC: MapCodec<SpecificLocation> = mapCodec {
            it.group(
                COMPONENT_CODEC.fieldOfFor(SpecificLocation::hint),
                GlobalAABB.CODEC.fieldOfFor(SpecificLocation::region)
            ).apply(it, ::SpecificLocation)
        }
    }

    override fun check(entity: LivingEntity, stack: ItemStack, world: Level): Boolean {
        val pos = entity.position()
        val level = entity.level

        // The region test uses the entity's own level and position; a match returns at once
        // without sending anything.
        if (region.contains(pos, level)) {
            return true
        }

        // This is reached only outside the region, so the hint goes out on each failed check.
        entity.sendRemoteStatus(hint)

        return false
    }
}
