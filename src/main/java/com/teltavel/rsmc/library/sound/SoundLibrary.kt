/*
 * Registers one sound event per track name through a deferred holder and exposes each one as a
 * property. register(bus) attaches the holder to an event bus.
 */
package com.teltavel.rsmc.library.sound

import com.teltavel.rsmc.util.deferred
import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.sounds.SoundEvent
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.ForgeRegistries

object SoundLibrary {

    /**
     * Declared before the entries because object properties initialize from top to bottom. Moving
     * it below them would call register on a holder that is still null.
     */
    private val SOUNDS = deferred(ForgeRegistries.SOUND_EVENTS)

    val altarEgo = register("altar_ego")
    val bloodbath = register("bloodbath")
    val complication = register("complication")
    val darkerThreads = register("darker_threads")
    val downToEarth = register("down_to_earth")
    val heartAndMind = register("heart_and_mind")
    val intoTheAbyss = register("into_the_abyss")
    val isleOfEverywhere = register("isle_of_everywhere")
    val laMort = register("la_mort")
    val miracleDance = register("miracle_dance")
    val quest = register("quest")
    val righteousness = register("righteousness")
    val runeEssence = register("rune_essence")
    val serene = register("serene")
    val soulful = register("soulful")
    val stratosphere = register("stratosphere")
    val understanding = register("understanding")
    val zealot = register("zealot")

    val barrows = register("barrows")

    fun register(bus: IEventBus) {
        SOUNDS.register(bus)
    }

    /**
     * The same name serves as the registry entry name and, through rsmcRL, as the sound event's
     * id. Each track therefore needs its identifier written only once above.
     */
    private fun register(name: String) =
        SOUNDS.register(name) { SoundEvent(rsmcRL(name)) }

}
