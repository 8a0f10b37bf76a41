/*
 * Holds an access region-and-teleport, an indexed list of room entries and a door block, with a
 * codec that reads all three. The two deprecated getters read through access, giving its region's
 * box and its teleport position.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.util.IndexedList
import com.mojang.serialization.Codec
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec3

class Tunnels(val access: RegionAndTeleport, val rooms: IndexedList<RegionAndTeleport>, val doorBlock: Block) {
    /**
     * Computed from access on each read and not stored, so it can never differ from
     * access.region.aabb.
     */
    @Deprecated("", ReplaceWith("access.region.aabb"))
    val region: AABB get() = access.region.aabb

    @Deprecated("", ReplaceWith("access.teleport.position.pos"))
    val exit: Vec3 get() = access.teleport.position.pos

    companion object {
        val CODEC: Codec<Tunnels> = recordCodec {
            // The order here must match the constructor parameters, because ::Tunnels receives the
            // fields by position.
            it.group(
                RegionAndTeleport.CODEC.fieldOfFor(Tunnels::access),
                RegionAndTeleport.CODEC.indexedList().orEmptyFor(Tunnels::rooms),
                BLOCK_BY_NAME_CODEC.fieldOfFor(Tunnels::doorBlock)
            ).apply(it, ::Tunnels)
        }
    }
}
