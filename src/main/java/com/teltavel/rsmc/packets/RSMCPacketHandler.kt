/*
 * Creates one Forge SimpleChannel, registers every packet handler object it can find into it, and
 * offers thin send wrappers over it. When the object is first used, its init block scans the class
 * data of all loaded mods for classes in the packets package. It keeps those whose Kotlin object
 * instance is a GenericPacketHandler and registers each one with the next discriminator. The ids
 * therefore depend on the order of the scan.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.util.rsmcRL
import net.minecraft.network.Connection
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.fml.ModList
import net.minecraftforge.network.NetworkDirection
import net.minecraftforge.network.NetworkRegistry
import net.minecraftforge.network.PacketDistributor.PacketTarget
import net.minecraftforge.network.simple.SimpleChannel

object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"
    /**
     * A peer is accepted only if its version string equals "1", checked the same way in both
     * directions.
     */
    private val CHANNEL = NetworkRegistry.newSimpleChannel(
        rsmcRL("main"),
        { PROTOCOL_VERSION },
        { it == PROTOCOL_VERSION },
        { it == PROTOCOL_VERSION }
    )
    /**
     * Starts at 0 and goes up once per registration, so each handler gets its own id.
     */
    private var nextId = 0

    init {
        // Register every packet handler object found in this package
        ModList.get()
            .allScanData.flatMap { modFileScanData ->
                modFileScanData.classes.filter { classData ->
                    classData.clazz().className.startsWith("com.teltavel.rsmc.packets")
                }.mapNotNull {
                    try {
                        // A companion object compiles to a nested class whose objectInstance is
                        // that companion. Ordinary classes yield null here, and objects that are
                        // not handlers are dropped by the safe cast.
                        Class.forName(it.clazz().className).kotlin.objectInstance as? GenericPacketHandler<*>
                    } catch (_: Throwable) {
                        // A class that fails to load or initialize is skipped instead of aborting
                        // registration.
                        null
                    }
                }
            }.forEach {
                register(it)
            }
    }

    /**
     * Registers a packet handler
     */
    private fun <P> register(handlerObject: GenericPacketHandler<P>) {
        // The generic P ties the encoder, decoder and consumer lambdas to the handler's
        // messageClass.
        CHANNEL.registerMessage(
            nextId++,
            handlerObject.messageClass,
            { packet, buffer -> handlerObject.encode(packet, buffer) },
            { buffer -> handlerObject.decode(buffer) },
            { packet, context -> handlerObject.consume(packet, context) }
        )
    }

    fun <P> send(target: PacketTarget, packet: P) = CHANNEL.send(target, packet)

    fun <P> sendTo(packet: P, manager: Connection, direction: NetworkDirection) = CHANNEL.sendTo(packet, manager, direction)

    fun <P> sendToServer(packet: P) = CHANNEL.sendToServer(packet)
}
