package com.teltavel.rsmc.capability

import com.teltavel.rsmc.packets.EntityScriptDataMessage
import net.minecraft.world.entity.Entity

/** The script data of this entity, read-only. */
val Entity.scriptData: Map<String, Any?>? get() = Capabilities.scriptData.getFor(this)?.readOnly

/** Changes the script data of this entity on the server and sends the change to the clients. */
fun <R> Entity.useScriptData(block: (MutableMap<String, Any?>) -> R): R? {
    if (level.isClientSide) return null
    return Capabilities.scriptData.getFor(this)?.use(block) { EntityScriptDataMessage(id, it) }
}
