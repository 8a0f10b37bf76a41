/*
 * Returns a prayer's skill requirements unchanged, as a function from Prayer to SkillRequirements.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.SkillRequirements

internal object PrayerCompanionCODECClosure1x5 : (Prayer) -> SkillRequirements {

    override fun invoke(prayer: Prayer): SkillRequirements = prayer.requirements
}
