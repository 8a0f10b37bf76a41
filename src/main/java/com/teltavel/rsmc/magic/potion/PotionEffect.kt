/*
 * Defines a potion effect as a display name plus an ordered list of potion scripts, decoded
 * through a codec. Consume and block-use requests pass through one shared helper that asks the
 * scripts and picks a result, falling back to a translated failure message. Descriptions gather
 * each script's non-null line in list order.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

/**
 * Represents an Effect and it's values
 */
class PotionEffect(
    val displayName: Component,
    private val scripts: IndexedList<PotionScript>
) : PluginObject {
    /**
     * Called on a potion being consumed
     */
    fun onConsumed(context: PotionEffectContext): BooleanMessage {
        val result = use { it.onConsume(context) }
        // A null result means no script returned a message, including when the list is empty.
        return result ?: BooleanMessage(false, "info.potion.not_consumable".translate())
    }

    fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage {
        val result = use { it.onUse(context, pos) }
        return result ?: BooleanMessage(false, "info.general.nothing_happens".translate())
    }

    /**
     * Generic use function for scripts
     * @return Either the first successful use, or if none, the first failed input
     */
    private inline fun use(callback: (PotionScript) -> BooleanMessage?): BooleanMessage? {
        // Every script is invoked, even after one succeeds; scripts returning null are dropped.
        val results = scripts.mapNotNull(callback)
        // For results [fail A, success B, fail C], B is returned; for [fail A, fail C], A is
        // returned.
        return results.firstOrNull { it.success } ?: results.firstOrNull()
    }

    /**
     * Gets the potion description of a certain effect
     */
    fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): List<Component> = scripts.mapNotNull {
        it.getDescription(consumer, instance)
    }

    companion object {
        val CODEC: Codec<PotionEffect> = recordCodec {
            // A missing scripts field decodes to an empty list, so both actions then return their
            // fallback failure.
            it.group(
                COMPONENT_CODEC.fieldOfFor(PotionEffect::displayName),
                BaseScript.listCodec<PotionScript>().orEmptyFor(PotionEffect::scripts),
            ).apply(it, ::PotionEffect)
        }
    }
}
