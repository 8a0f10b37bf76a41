package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.RSMCPlugins

/** The base time in ticks of the timed skill actions, before the skill's cooldown scaling. */
object SkillActionTimes {
    val BIND_ESSENCE: Int get() = get("bindEssence", 80)
    val PICKPOCKET: Int get() = get("pickpocket", 80)
    val FISHING: Int get() = get("fishing", 80)
    val JUICE_FRUIT: Int get() = get("juiceFruit", 40)
    val CLEAN_HERB: Int get() = get("cleanHerb", 40)
    val COOK_ITEM: Int get() = get("cookItem", 40)
    val MAKE_FIRE: Int get() = get("makeFire", 40)
    val SACRIFICE: Int get() = get("sacrifice", 40)

    /** Uses the configured cooldown (cooldowns.skill, bound by BuiltinCooldowns) if present. */
    private fun get(key: String, ticks: Int): Int {
        return RSMCPlugins.getInt("cooldowns.skill.$key") ?: ticks
    }
}
