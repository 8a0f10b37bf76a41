/*
 * Registers client particle providers for the spell and splat types when
 * ParticleFactoryRegisterEvent fires. Both providers build the same ColoredParticle. Spell
 * particles are white at full size, and splat particles take their colour and size from the
 * options they carry. The engine hands each registration its sprite set, and every particle picks
 * its texture from that set.
 */
package com.teltavel.rsmc.library.particle

import com.teltavel.rsmc.particle.ParticleSplatOption
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.particle.ParticleEngine
import net.minecraft.client.particle.ParticleProvider
import net.minecraft.client.particle.ParticleRenderType
import net.minecraft.client.particle.SpriteSet
import net.minecraft.client.particle.TextureSheetParticle
import net.minecraft.core.particles.SimpleParticleType
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/** Mod bus, client only: how the mod's particles are made on the client. */
object ParticleRegister {

    /**
     * Calls get() on the registry objects, so both particle types must already be registered when
     * this event fires.
     */
    @SubscribeEvent
    fun onParticleFactories(event: ParticleFactoryRegisterEvent) {
        val engine = Minecraft.getInstance().particleEngine
        engine.register(ParticleLibrary.spell.get(), ParticleEngine.SpriteParticleRegistration { sprites ->
            ParticleProvider<SimpleParticleType> { _, level, x, y, z, dx, dy, dz ->
                ColoredParticle(level, x, y, z, dx, dy, dz, sprites, 1f, 1f, 1f, 1f)
            }
        })
        engine.register(ParticleLibrary.splat.get(), ParticleEngine.SpriteParticleRegistration { sprites ->
            ParticleProvider<ParticleSplatOption> { splat, level, x, y, z, dx, dy, dz ->
                ColoredParticle(level, x, y, z, dx, dy, dz, sprites, splat.red, splat.green, splat.blue, splat.size)
            }
        })
    }

    /** A particle of one colour and size that drifts with its motion for a second. */
    private class ColoredParticle(
        level: ClientLevel, x: Double, y: Double, z: Double, dx: Double, dy: Double, dz: Double,
        sprites: SpriteSet, red: Float, green: Float, blue: Float, size: Float
    ) : TextureSheetParticle(level, x, y, z, dx, dy, dz) {
        /**
         * pickSprite draws a random sprite from the set, so particles of one type can differ in
         * look.
         */
        init {
            pickSprite(sprites)
            setColor(red, green, blue)
            // Scales the default quad size, so a splat of size 0.5 is drawn at half the usual size
            // and spell particles keep theirs.
            quadSize *= size
            lifetime = 20
        }

        /**
         * Uses the translucent sheet, so partly transparent sprite pixels blend with what lies
         * behind them.
         */
        override fun getRenderType(): ParticleRenderType = ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT
    }
}
