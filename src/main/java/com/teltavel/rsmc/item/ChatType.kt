/*
 * Chat message kinds, each carrying the Component styling extension used for status, failure or
 * success messages.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.util.asFailure
import com.teltavel.rsmc.util.asStatus
import com.teltavel.rsmc.util.asSuccess
import net.minecraft.network.chat.Component

enum class ChatType(val transform: Component.() -> Component) {
    STATUS(Component::asStatus),
    FAILURE(Component::asFailure),
    SUCCESS(Component::asSuccess)
}
