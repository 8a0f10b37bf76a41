/*
 * Registers the built-in curse prayers in the Prayers registry when this plugin's setup runs. A
 * private extension on Prayers builds each Prayer from a key, a type, a level requirement and a
 * seconds-per-point figure. It derives the translated name, description and icon path from that
 * same key and stores the result under the key. Sap curses change only the opponent's stats, and
 * leech and the level 95 and 100 curses change both sides. Deflect, wrath and soul split attach
 * script objects instead of stat maps.
 */
package com.teltavel.rsmc.skill.prayer.curses

import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.PrayerScript
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.skill.prayer.boost
import com.teltavel.rsmc.skill.prayer.curses.scripts.Deflect
import com.teltavel.rsmc.skill.prayer.curses.scripts.SoulSplit
import com.teltavel.rsmc.skill.prayer.curses.scripts.Wrath
import com.teltavel.rsmc.skill.prayer.prayerbook.PrayerBooks
import com.teltavel.rsmc.skill.prayer.standard.scripts.Protect
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate

class BuiltinAncientCurses : BuiltinPlugin {
    /**
     * Turns secondsPerPoint into its reciprocal before storing it, so 0.6 becomes about 1.667 and
     * 0.2 becomes 5. The book name falls back to "standard" when PrayerBooks.CURSES is null. The
     * boolean argument is true only for type 8. The scripts are passed through toIndexedList. The
     * key must match existing translation entries and a texture file, since all three are built
     * from it.
     */
    private fun Prayers.addPrayer(
        key: String,
        type: Int,
        level: Int,
        secondsPerPoint: Double,
        selfStats: Map<EquipmentStat, Modifier> = emptyMap(),
        otherStats: Map<EquipmentStat, Modifier> = emptyMap(),
        scripts: List<PrayerScript> = emptyList()
    ) {
        set(
            key, Prayer(
                translate("curse.$key.name"),
                translate("curse.$key.desc"),
                PrayerBooks.CURSES?.name ?: "standard",
                type,
                SkillRequirements(BuiltinAncientCursesAddPrayerClosure(level)),
                selfStats,
                otherStats,
                1 / secondsPerPoint,
                type == 8,
                ColoredIcon(rsmcRL("textures/prayer/curse/$key.png")),
                scripts.toIndexedList()
            ))
    }

    /**
     * Every curse is added inside the Prayers.builtin block, which is what lets the private
     * addPrayer extension be called without a receiver.
     */
    override fun setup() {
        Prayers.builtin {
            // The sap curses cover levels 50 to 56 with types 1 (accuracy), 2 (power) and 4
            // (defence). Each passes only otherStats, a boost of -0.06, so selfStats stays empty.
            addPrayer("sap_melee_accuracy", 1, 50, 0.6, otherStats = Skills.ATTACK.boost(-0.06))
            addPrayer("sap_ranged_accuracy", 1, 51, 0.6, otherStats = EquipmentStats.ranged.accuracy.boost(-0.06))
            addPrayer("sap_magic_accuracy", 1, 52, 0.6, otherStats = EquipmentStats.magic.accuracy.boost(-0.06))
            addPrayer("sap_melee_power", 2, 53, 0.6, otherStats = EquipmentStats.powerMelee.boost(-0.06))
            addPrayer("sap_ranged_power", 2, 54, 0.6, otherStats = EquipmentStats.powerRanged.boost(-0.06))
            addPrayer("sap_magic_power", 2, 55, 0.6, otherStats = EquipmentStats.powerMagic.boost(-0.06))
            addPrayer("sap_defence", 4, 56, 0.6, otherStats = Skills.DEFENCE.boost(-0.06))

            // Each deflect curse has type 8, so its boolean flag is true. It carries no stat maps,
            // only a Protect and a Deflect for the same combat type, with Deflect given 0.2 and
            // 0.5.
            addPrayer("deflect_magic", 8, 65, 0.4, scripts = listOf(
                Protect(
                    CombatType.MAGIC
                ),
                Deflect(
                    CombatType.MAGIC,
                    0.2,
                    0.5
                )
            ))

            addPrayer("deflect_ranged", 8, 68, 0.4, scripts = listOf(
                Protect(
                    CombatType.RANGED
                ),
                Deflect(
                    CombatType.RANGED,
                    0.2,
                    0.5
                )
            ))

            addPrayer("deflect_melee", 8, 71, 0.4, scripts = listOf(
                Protect(
                    CombatType.MELEE
                ),
                Deflect(
                    CombatType.MELEE,
                    0.2,
                    0.5
                )
            ))

            // The stat maps are positional here, so the first fills selfStats with +0.05 and the
            // second fills otherStats with -0.09. A secondsPerPoint of 0.3 gives a stored rate of
            // about 3.33.
            addPrayer("leech_melee_accuracy", 1, 74, 0.3,
                Skills.ATTACK.boost(0.05), Skills.ATTACK.boost(-0.09))
            addPrayer("leech_ranged_accuracy", 1, 75, 0.3,
                EquipmentStats.ranged.accuracy.boost(0.05), EquipmentStats.ranged.accuracy.boost(-0.09))
            addPrayer("leech_magic_accuracy", 1, 76, 0.3,
                EquipmentStats.magic.accuracy.boost(0.05), EquipmentStats.magic.accuracy.boost(-0.09))
            addPrayer("leech_melee_power", 2, 77, 0.3,
                EquipmentStats.powerMelee.boost(0.05), EquipmentStats.powerMelee.boost(-0.09))
            addPrayer("leech_ranged_power", 2, 78, 0.3,
                EquipmentStats.powerRanged.boost(0.05), EquipmentStats.powerRanged.boost(-0.09))
            addPrayer("leech_magic_power", 2, 79, 0.3,
                EquipmentStats.powerMagic.boost(0.05), EquipmentStats.powerMagic.boost(-0.09))
            addPrayer("leech_defence", 4, 80, 0.3,
                Skills.DEFENCE.boost(0.05), Skills.DEFENCE.boost(-0.09))

            // Wrath is type 8 with no stat maps, and Wrath gets 3.0 and 2.0.
            addPrayer("wrath", 8, 89, 0.3, scripts = listOf(
                Wrath(3.0, 2.0)
            ))

            // Soul split uses 0.2 seconds per point, giving a stored rate of 5.
            addPrayer("soul_split", 8, 92, 0.2, scripts = listOf(
                SoulSplit(0.1, 0.02)
            ))

            // listOfNotNull drops any null skill before boost builds the map. Turmoil, anguish and
            // torment all share type 7 and level 95, with +0.1 for the user and -0.12 for the
            // opponent.
            addPrayer("turmoil", 7, 95, 0.2,
                listOfNotNull(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(0.1),
                listOfNotNull(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(-0.12))

            addPrayer("anguish", 7, 95, 0.2,
                listOfNotNull(Skills.RANGED, Skills.DEFENCE).boost(0.1),
                listOfNotNull(Skills.RANGED, Skills.DEFENCE).boost(-0.12))

            addPrayer("torment", 7, 95, 0.2,
                listOfNotNull(Skills.MAGIC, Skills.DEFENCE).boost(0.1),
                listOfNotNull(Skills.MAGIC, Skills.DEFENCE).boost(-0.12))

            // The level 100 tier keeps type 7 but uses 0.15 seconds per point (a rate of about
            // 6.67) and stronger values of +0.12 and -0.15.
            addPrayer("malevolence", 7, 100, 0.15,
                listOfNotNull(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(0.12),
                listOfNotNull(Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE).boost(-0.15))

            addPrayer("desolation", 7, 100, 0.15,
                listOfNotNull(Skills.RANGED, Skills.DEFENCE).boost(0.12),
                listOfNotNull(Skills.RANGED, Skills.DEFENCE).boost(-0.15))

            addPrayer("affliction", 7, 100, 0.15,
                listOfNotNull(Skills.MAGIC, Skills.DEFENCE).boost(0.12),
                listOfNotNull(Skills.MAGIC, Skills.DEFENCE).boost(-0.15))
        }
    }
}
