/*
 * Declares the builtin skills as constants and registers each one under its name when the object
 * initialises. The private skill helper builds every constant through SkillsSkillClosure from its
 * name, which is the same path Skill.codec uses for decoded fields, and then stores it with
 * addBuiltin. Because Skills lists Skill::codec as its codec, entries that plugins load are built
 * the same way.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.scripts.Constitution
import com.teltavel.rsmc.skill.scripts.Prayer
import com.teltavel.rsmc.skill.scripts.SkillScript

/**
 * The skills. Each constant is added as a builtin under its name; plugins may change or add skills.
 */
object Skills : DataManager<Skill>(Skill::codec) {
    /**
     * Indexes run from 0 to 22 without gaps, in declaration order. The column-row pairs fill a
     * grid of three columns by eight rows, leaving only (2, 7) free.
     */
    val ATTACK = skill("attack", 0, 0 to 0, 0x9B2323 to 0x4F1111)
    val DEFENCE = skill("defence", 1, 0 to 2, 0x5B6FA8 to 0x2C3754)
    val STRENGTH = skill("strength", 2, 0 to 1, 0x1E8C3C to 0x0E461E)
    /**
     * Constitution and Prayer are the only builtins given scripts, so they are the only ones whose
     * onLevelChange reaches a script.
     */
    val CONSTITUTION = skill("constitution", 3, 1 to 0, 0xC4302B to 0x621815, Constitution())
    val RANGED = skill("ranged", 4, 0 to 3, 0x6B8E23 to 0x354711)
    val PRAYER = skill("prayer", 5, 0 to 4, 0xE8E8C8 to 0x747464, Prayer())
    val MAGIC = skill("magic", 6, 0 to 5, 0x3F51C4 to 0x1F2862)
    val COOKING = skill("cooking", 7, 2 to 3, 0x7A2E8C to 0x3D1746)
    val WOODCUTTING = skill("woodcutting", 8, 2 to 5, 0x8C6A3A to 0x46351D)
    val FLETCHING = skill("fletching", 9, 1 to 5, 0x2E8C8C to 0x174646)
    val FISHING = skill("fishing", 10, 2 to 2, 0x4A8CC4 to 0x254662)
    val FIREMAKING = skill("firemaking", 11, 2 to 4, 0xE8781E to 0x743C0F)
    val CRAFTING = skill("crafting", 12, 1 to 4, 0xA8865B to 0x54432D)
    val SMITHING = skill("smithing", 13, 2 to 1, 0x8C8C8C to 0x464646)
    val MINING = skill("mining", 14, 2 to 0, 0x6E6E5A to 0x37372D)
    val HERBLORE = skill("herblore", 15, 1 to 2, 0x3CA83C to 0x1E541E)
    val AGILITY = skill("agility", 16, 1 to 1, 0x2B3F8C to 0x151F46)
    val THIEVING = skill("thieving", 17, 1 to 3, 0x6E3C6E to 0x371E37)
    val SLAYER = skill("slayer", 18, 1 to 6, 0x3C3C3C to 0x1E1E1E)
    val FARMING = skill("farming", 19, 2 to 6, 0x2E6E1E to 0x17370F)
    val RUNECRAFTING = skill("runecrafting", 20, 0 to 6, 0xC4A82B to 0x625415)
    val HUNTER = skill("hunter", 21, 1 to 7, 0x8C7A4A to 0x463D25)
    val CONSTRUCTION = skill("construction", 22, 0 to 7, 0xB4966E to 0x5A4B37)

    /** The skills an attack can drain. */
    val combatSkills: List<Skill> get() = listOf(ATTACK, STRENGTH, DEFENCE, RANGED, MAGIC)

    private fun skill(
        name: String,
        index: Int,
        coordinates: Pair<Int, Int>,
        colors: Pair<Int, Int>,
        vararg scripts: SkillScript,
    ): Skill {
        // The vararg scripts are turned into a List before the closure builds the Skill for this
        // name.
        val skill = SkillsSkillClosure(index, coordinates, colors, scripts.toList()).invoke(name)
        // The key is the skill's own name, the same one Skill.codec receives. Since skills are
        // equal by name, an entry reloaded under this name equals the constant.
        addBuiltin { this@Skills[name] = skill }
        return skill
    }
}
