/*
 * Returns a prayer's icon unchanged, as a function from Prayer to ColoredIcon.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.plugins.json.spell.ColoredIcon

internal object PrayerCompanionCODECClosure1x10 : (Prayer) -> ColoredIcon {

    override fun invoke(prayer: Prayer): ColoredIcon = prayer.icon
}
