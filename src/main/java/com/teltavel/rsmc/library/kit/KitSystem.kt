/*
 * Registers kits in a map keyed by material name for lookup, iteration, name-based serialization
 * and plain or weighted random picks; registering a kit under a name already taken replaces the
 * earlier kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.util.getRandomItem
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.Codec
import java.util.Random
import kotlin.random.asKotlinRandom

/**This lets you create a registry system for ItemKits with utility built in*/
open class KitSystem<K: ItemKit>(val name: String): Iterable<K> {

    @JvmName("registerKit")
    fun register(kit: K): K = kit.register()
    fun K.register(): K {
        kits[materialName] = this
        return this
    }
    operator fun get(name: String): K? {
        return kits[name]
    }

    override fun iterator(): Iterator<K> {
        return values.iterator()
    }

    private val kits = mutableMapOf<String, K>()

    /**
     * Encodes a kit as its material name and decodes by looking the name up in this system's map,
     * so only registered names resolve.
     */
    val codec: Codec<K> = Codec.STRING.xmap(kits::get, {it.materialName})

    private val values get() = kits.values

    val valuesList get() = kits.values.toList()

    /**
     * Rebuilt on every call from the current kits, each paired with its own weight.
     */
    private val weightedKits get()= map { weighted(it, it.weight) }
    fun getRandom(rand: Random) = values.random(rand.asKotlinRandom())
    fun getWeightedRandom(rand: Random, luck: Float = 0f): K? {
        return weightedKits.getRandomItem(rand.asKotlinRandom(), luck)
    }
}
