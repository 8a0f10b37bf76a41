/*
 * Holds one clue difficulty tier's display name, color, step range and reward drop, plus a codec
 * that reads it with defaults for every field but the display name.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.json.spell.COLOR_CODEC
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component

class ClueDifficulty(
    val displayName: Component,
    val color: Int,
    val minSteps: Int,
    val maxSteps: Int,
    val reward: Drop
) : PluginObject {
    /**
     * Looked up from ClueDifficulties on each access rather than stored in the object.
     */
    val name get() = ClueDifficulties.keyFor(this)

    companion object {
        val CODEC: Codec<ClueDifficulty> = recordCodec {
            // Field order must match the constructor parameters, because apply passes decoded
            // values positionally to ::ClueDifficulty; missing step counts become 1.
            it.group(
                COMPONENT_CODEC.fieldOfFor(ClueDifficulty::displayName),
                COLOR_CODEC.optionalFor(ClueDifficulty::color, 0xFF000000.toInt()),
                Codec.INT.optionalFor(ClueDifficulty::minSteps, 1),
                Codec.INT.optionalFor(ClueDifficulty::maxSteps, 1),
                Drop.CODEC.optionalFor(ClueDifficulty::reward, EMPTY_DROP)
            ).apply(it, ::ClueDifficulty)
        }
    }
}
