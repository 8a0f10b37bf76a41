/*
 * Registers the built-in standard prayers in the Prayers registry during plugin setup. Each
 * addPrayer call builds a Prayer tied to the STANDARD prayer book. The call derives translation
 * keys and the icon path from the prayer key, sets a Prayer level requirement, and attaches
 * optional stat boosts or scripts. Drain is given as seconds per point and stored as its inverse.
 * When PrayerBooks.STANDARD is null, every call does nothing, so nothing is registered.
 */
package com.teltavel.rsmc.skill.prayer.standard

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.prayer.boost
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.Preserve
import com.teltavel.rsmc.skill.prayer.standard.scripts.Protect
import com.teltavel.rsmc.skill.prayer.standard.scripts.RapidHeal
import com.teltavel.rsmc.skill.prayer.standard.scripts.RapidRestore
import com.teltavel.rsmc.skill.prayer.standard.scripts.Redemption
import com.teltavel.rsmc.skill.prayer.standard.scripts.Retribution
import com.teltavel.rsmc.skill.prayer.standard.scripts.Smite
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate

class BuiltinPrayers : BuiltinPlugin {

    /**
     * Inverts secondsPerPoint into points per second, so 1.2 becomes about 0.833 and 0.3 about
     * 3.33. The boolean after the rate is true only for type 8. The requirement pairs the given
     * Prayer level with 0.0.
     */
    private fun Prayers.addPrayer(key: String, type: Int, level: Int, secondsPerPoint: Double, stats: Map<EquipmentStat, Modifier> = mapOf(), scripts: List<PrayerScript> = listOf()) {
        // Stores the prayer under key, taking the book name from STANDARD rather than from a
        // parameter.
        PrayerBooks.STANDARD?.let { x -> set(key, Prayer(translate("prayer.$key.name"), translate("prayer.$key.desc"), x.name, type, SkillRequirements { Skills.PRAYER += level to 0.0 }, stats, mapOf(),
            1 / secondsPerPoint, type == 8,
            ColoredIcon(rsmcRL("textures/prayer/standard/$key.png")), scripts.toIndexedList())) }
    }

    companion object {
        /**
         * Boost amounts handed to boost(), rising by 0.03 per tier from 0.03 up to 0.15.
         */
        private const val LOW_BOOST: Double = 0.03
        private const val MED_BOOST: Double = 0.06
        private const val HIGH_BOOST: Double = 0.09
        private const val PIETY_BOOST: Double = 0.12
        private const val ULTRA_BOOST: Double = 0.15
    }

    /**
     * Arguments are key, type, required Prayer level and seconds per point, followed by stat
     * boosts or scripts.
     */
    override fun setup() {
        Prayers.builtin {
            //Add standardized prayers
            addPrayer("defence_low",   4,  1,  1.2, Skills.DEFENCE.boost(LOW_BOOST))
            addPrayer("strength_low",  2,  4,  1.2, Skills.STRENGTH.boost(LOW_BOOST))
            addPrayer("attack_low",    1,  7,  1.2, Skills.ATTACK.boost(LOW_BOOST))
            addPrayer("ranged_low",    3,  8,  1.2, Skills.RANGED.boost(LOW_BOOST))
            addPrayer("magic_low",     3,  9,  1.2, Skills.MAGIC.boost(LOW_BOOST))

            addPrayer("defence_med",   4,  10, 0.6, Skills.DEFENCE.boost(MED_BOOST))
            addPrayer("strength_med",  2,  13, 0.6, Skills.STRENGTH.boost(MED_BOOST))
            addPrayer("attack_med",    1,  16, 0.6, Skills.ATTACK.boost(MED_BOOST))

            // Script-only prayers name the scripts argument because stats comes first and defaults
            // to an empty map.
            addPrayer("rapid_restore", 0,  19, 3.6, scripts = listOf(RapidRestore()))
            addPrayer("rapid_heal",    0,  22, 1.8, scripts = listOf(RapidHeal()))

            addPrayer("ranged_med",    3,  26, 0.6, Skills.RANGED.boost(MED_BOOST))
            addPrayer("magic_med",     3,  27, 0.6, Skills.MAGIC.boost(MED_BOOST))

            addPrayer("defence_high",  4,  28, 0.3, Skills.DEFENCE.boost(HIGH_BOOST))
            addPrayer("strength_high", 2,  31, 0.3, Skills.STRENGTH.boost(HIGH_BOOST))
            addPrayer("attack_high",   1,  34, 0.3, Skills.ATTACK.boost(HIGH_BOOST))

            // All three protection prayers use type 8 and drain at 0.3 seconds per point, about
            // 3.33 points per second.
            addPrayer("magic_protect", 8,  37, 0.3, scripts = listOf(Protect(CombatType.MAGIC)))
            addPrayer("ranged_protect",8,  40, 0.3, scripts = listOf(Protect(CombatType.RANGED)))
            addPrayer("melee_protect", 8,  43, 0.3, scripts = listOf(Protect(CombatType.MELEE)))

            addPrayer("ranged_high",   3,  44, 0.3, Skills.RANGED.boost(HIGH_BOOST))
            addPrayer("magic_high",    3,  45, 0.3, Skills.MAGIC.boost(HIGH_BOOST))

            // Retribution, redemption and smite also use type 8, so the flag after the drain rate
            // is set for them as well.
            addPrayer("retribution",   8,  46, 1.2, scripts = listOf(Retribution(3.0, 0.25)))
            addPrayer("redemption",    8,  49, 0.6, scripts = listOf(Redemption(0.1, 0.25)))
            addPrayer("smite",         8,  52, 0.2, scripts = listOf(Smite()))
            // Preserve is type 0 like the rapid restore and heal prayers, and drains at 1.8
            // seconds per point, about 0.556 points per second.
            addPrayer("preserve",      0,  55, 1.8, scripts = listOf(Preserve()))

            //Add new set tier 7
            addPrayer("chivalry",      7,  60, 0.2, listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(PIETY_BOOST))
            // The list form of boost applies one amount to every listed skill: here ULTRA_BOOST
            // goes to attack, strength and defence.
            addPrayer("piety",         7,  70, 0.15, listOf(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(ULTRA_BOOST))

            // Rigour and augury pair defence with ranged or magic instead of the melee skills, at
            // the same drain and boost as piety.
            addPrayer("rigour",        7,  74, 0.15, listOf(Skills.RANGED, Skills.DEFENCE).boost(ULTRA_BOOST))
            addPrayer("augury",        7,  77, 0.15, listOf(Skills.MAGIC, Skills.DEFENCE).boost(ULTRA_BOOST))
        }
    }
}
