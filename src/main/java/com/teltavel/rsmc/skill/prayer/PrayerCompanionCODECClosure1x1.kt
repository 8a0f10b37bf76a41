/*
 * Returns a prayer's displayName unchanged, as a function from Prayer to Component.
 */
package com.teltavel.rsmc.skill.prayer

import net.minecraft.network.chat.Component

internal object PrayerCompanionCODECClosure1x1 : (Prayer) -> Component {

    override fun invoke(prayer: Prayer): Component = prayer.displayName
}
