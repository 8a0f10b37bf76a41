/*
 * Supplies combat cooldowns for each weapon type and action. Each property is a getter that
 * queries the configuration anew on every read. Each one passes its key suffix and a default tick
 * count to get, which looks up cooldowns.combat.<key> and falls back to converting the default.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.plugins.RSMCPlugins

object AttackTimes {
    val DART: Int get() = get("dart", 3)
    val THROWING_KNIFE: Int get() = get("throwingKnife", 4)
    val JAVELIN: Int get() = get("javelin", 5)
    val SHORTBOW: Int get() = get("shortbow", 4)
    val LONGBOW: Int get() = get("longbow", 6)
    val CROSSBOW: Int get() = get("crossbow", 6)
    val MAGIC: Int get() = get("magic", 5)
    val SKILL_MAGIC: Int get() = get("skillMagic", 4)
    val EAT: Int get() = get("eat", 3)
    val POTION: Int get() = get("potion", 4)
    val UNARMED: Int get() = get("unarmed", 4)
    val DAGGER: Int get() = get("dagger", 4)
    val MACE: Int get() = get("mace", 4)
    val SWORD: Int get() = get("sword", 4)
    val SCIMITAR: Int get() = get("scimitar", 4)
    val CLAW: Int get() = get("claw", 4)
    val HATCHET: Int get() = get("hatchet", 5)
    val PICKAXE: Int get() = get("pickaxe", 5)
    val BATTLEAXE: Int get() = get("battleaxe", 6)
    val WARHAMMER: Int get() = get("warhammer", 6)
    val GREATSWORD: Int get() = get("greatsword", 7)
    val STAFF: Int get() = get("staff", 5)
    val DHAROK: Int get() = get("dharok", 7)
    val GUTHAN: Int get() = get("guthan", 5)
    val TORAG: Int get() = get("torag", 5)
    val VERAC: Int get() = get("verac", 5)
    val WHIP: Int get() = get("whip", 4)
    val GRANITE_MAUL: Int get() = get("graniteMaul", 7)

    /**
     * Uses the configured cooldown if present, otherwise converts the RS tick count
     * by multiplying by 12.
     */
    private fun get(key: String, rsTicks: Int): Int {
        // Fallback example: dart's 3 ticks give (3 - 1) * 12 = 24, and greatsword's 7 ticks give
        // 72. Any configured value, zero included, replaces the fallback, because only null
        // triggers it.
        return RSMCPlugins.getInt("cooldowns.combat.$key") ?: (rsTicks - 1) * 12
    }
}
