/*
 * Defines the script hooks a potion effect can supply for being consumed, being used on a block
 * and describing itself, each returning null by default. Wrapped forwards each hook by name to an
 * InvocableScript, passing named arguments, and converts what comes back. Consume and use results
 * are decoded with BooleanMessage.CODEC, and descriptions are read as a poly string and turned
 * into a Component. A null from the script stays null.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.scripts.BooleanMessage
import com.teltavel.rsmc.scripts.polyDecode
import com.teltavel.rsmc.util.text
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity

interface PotionScript : BaseScript {
    fun onConsume(context: PotionEffectContext): BooleanMessage? {
        return null
    }

    fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage? {
        return null
    }

    fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component? {
        return null
    }

    class Wrapped(override val script: InvocableScript) : PotionScript, WrappedScript {
        override fun onConsume(context: PotionEffectContext): BooleanMessage? {
            return getResult("onConsume") {
                listOf(
                    "consumer" to context.consumer,
                    "world" to context.world,
                    "instance" to context.instance
                )
            }
        }

        override fun onUse(context: PotionEffectContext, pos: BlockPos): BooleanMessage? {
            return getResult("onUse") {
                listOf(
                    "consumer" to context.consumer,
                    "world" to context.world,
                    "instance" to context.instance,
                    "" to pos
                )
            }
        }

        override fun getDescription(consumer: LivingEntity, instance: PotionEffectInstance): Component? {
            // Calls invokeWithList directly rather than through getResult, because the result here
            // is text and not a BooleanMessage.
            return script.invokeWithList("getDescription") {
                listOf(
                    "consumer" to consumer,
                    "instance" to instance
                )
            }?.getPolyString()?.let(::text)
        }

        /**
         * The argument list goes to invokeWithList as an unevaluated lambda, and a null script
         * result skips decoding.
         */
        private fun getResult(name: String, args: () -> List<Pair<String, Any>>): BooleanMessage? {
            return script.invokeWithList(name, args)?.polyDecode(BooleanMessage.CODEC)
        }
    }
}
