package com.teltavel.rsmc.skill

/** The base time in ticks of the timed skill actions, before the skill's cooldown scaling. */
object SkillActionTimes {
    const val BIND_ESSENCE = 40
    const val PICKPOCKET = 30
    const val FISHING = 100
    const val JUICE_FRUIT = 20
    const val CLEAN_HERB = 20
    const val MAKE_FIRE = 60
    const val SACRIFICE = 40
}
