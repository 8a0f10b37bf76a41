/*
 * Lets a spell cast go ahead only when a given block lies within a radius of the caster. CODEC
 * builds it from data, and onSpellCast runs the check and reports a failure to the caster.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard.scripts

import com.teltavel.rsmc.codec.BLOCK_BY_NAME_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.magic.spell.SpellContext
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.util.text
import com.mojang.serialization.Codec
import net.minecraft.network.chat.TextComponent
import net.minecraft.world.level.block.Block
import net.minecraft.world.phys.AABB

class NearBlock(val radius: Double, val block: Block) : SpellScript {

    /**
     * Built once per instance from the block's display name, so every failed cast reuses the same
     * message.
     */
    private val failureMessage: TextComponent = text("This spell can only be cast near ${block.name.string}")

    override fun onSpellCast(context: SpellContext): Boolean {
        val vec = context.caster.position()
        // A zero-size box at the caster's position grown by radius on every side, so radius 9.0
        // gives an 18-block-wide cube centred on the caster.
        val aabb = AABB(vec, vec).inflate(radius)
        // The cast is refused when no block state in the box is the configured block.
        if (context.world.getBlockStates(aabb).noneMatch { it.`is`(block) }) {
            context.caster.sendRemoteFailure(failureMessage)
            return false
        }
        return true
    }

    companion object {
        /**
         * Radius defaults to 9.0 when missing, while the block field is required and looked up by
         * name.
         */
        val CODEC = mapCodec<NearBlock> { instance ->
            instance.group(
                Codec.DOUBLE.optionalFor(NearBlock::radius, 9.0),
                BLOCK_BY_NAME_CODEC.fieldOfFor(NearBlock::block)
            ).apply(instance, ::NearBlock)
        }
    }
}
