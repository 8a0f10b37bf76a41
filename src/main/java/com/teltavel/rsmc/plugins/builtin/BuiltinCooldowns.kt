/*
 * Registers default cooldown values in a shared property map under dotted keys such as
 * cooldowns.combat.dart. bindSharedProperties sends each entry through the combat or skill helper,
 * which adds the COMBAT_KEY or SKILL_KEY prefix and stores the value with recursiveSet. Combat
 * values are converted by getTicks before they are stored, while skill values are stored
 * unchanged. setup does no work, so bindSharedProperties is the only place these values are
 * written.
 */
package com.teltavel.rsmc.plugins.builtin

import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.recursiveSet

class BuiltinCooldowns : BuiltinPlugin {

    override fun setup() {}

    /**
     * Each combat key and each skill key appears exactly once, so no entry here replaces another
     * and the order of the calls does not affect the result.
     */
    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        combat(properties, "dart", 3)
        combat(properties, "throwingKnife", 4)
        combat(properties, "javelin", 5)
        combat(properties, "shortbow", 4)
        combat(properties, "longbow", 6)
        combat(properties, "crossbow", 6)
        combat(properties, "magic", 5)
        combat(properties, "skillMagic", 4)
        combat(properties, "eat", 3)
        combat(properties, "potion", 4)
        combat(properties, "unarmed", 4)
        combat(properties, "dagger", 4)
        combat(properties, "mace", 4)
        combat(properties, "sword", 4)
        combat(properties, "scimitar", 4)
        combat(properties, "claw", 4)
        combat(properties, "hatchet", 5)
        combat(properties, "pickaxe", 5)
        combat(properties, "battleaxe", 6)
        combat(properties, "warhammer", 6)
        combat(properties, "greatsword", 7)
        combat(properties, "staff", 5)
        combat(properties, "dharok", 7)
        combat(properties, "guthan", 5)
        combat(properties, "torag", 5)
        combat(properties, "verac", 5)
        combat(properties, "whip", 4)
        combat(properties, "graniteMaul", 7)

        // Skill values skip getTicks, so 80 is stored as 80 and not scaled as the combat values
        // are.
        skill(properties, "bindEssence", 80)
        skill(properties, "fishing", 80)
        skill(properties, "pickpocket", 80)
        skill(properties, "cleanHerb", 40)
        skill(properties, "juiceFruit", 40)
        skill(properties, "cookItem", 40)
        skill(properties, "makeFire", 40)
        skill(properties, "sacrifice", 40)
    }

    private fun combat(combat: MutableMap<String, Any>, key: String, value: Int) {
        combat.recursiveSet("$COMBAT_KEY.$key", getTicks(value))
    }

    private fun skill(skill: MutableMap<String, Any>, key: String, value: Int) {
        skill.recursiveSet("$SKILL_KEY.$key", value)
    }

    /**
     * Subtracts one from rsTicks and multiplies by 12: 4 becomes 36, 3 becomes 24 and 7 becomes
     * 72. An input of 1 gives 0, and an input of 0 gives -12.
     */
    private fun getTicks(rsTicks: Int): Int {
        return (rsTicks - 1) * 12
    }

    companion object {

        private const val COOLDOWNS = "cooldowns"

        /**
         * Public so that code reading the shared map can build the same dotted paths these helpers
         * write.
         */
        const val COMBAT_KEY = "$COOLDOWNS.combat"

        const val SKILL_KEY = "$COOLDOWNS.skill"

    }

}
