/*
 * Keeps one SkillInstance per skill name, created on first lookup, along with a list of
 * tracked-skill overlays and the last experience message. The combat level comes from the current
 * levels of the defensive skills plus the best accuracy-and-power pair across combat types. State
 * is saved as a "skills" compound keyed by skill name and a "trackedSkills" string list. Loading
 * falls back to the per-name root layout when no "skills" compound exists.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.getCompoundOrNull
import com.teltavel.rsmc.util.getOrNull
import net.minecraft.nbt.CompoundTag
import net.minecraft.nbt.ListTag
import net.minecraft.nbt.StringTag
import net.minecraft.world.entity.LivingEntity

class SkillSet : Iterable<SkillInstance> {
    private val skills: MutableMap<String, SkillInstance> = mutableMapOf()
    val trackedSkills = mutableListOf<TrackedSkillOverlay>()
    var lastExpMessage: SkillMessage? = null

    override fun iterator(): Iterator<SkillInstance> {
        return skills.values.iterator()
    }

    private fun calculateBase(type: CombatType): Double {
        val accuracy = getOrNull(type.accuracySkill)?.currentLevel ?: 0
        val power = getOrNull(type.powerSkill)?.currentLevel ?: 0
        // Example: accuracy 10 and power 10 give 20 * 13 / 40.0 = 6.5.
        return (accuracy + power) * 13 / 40.0
    }

    val combatLevel: Int get() {
        val defence = getOrNull(Skills.DEFENCE)?.currentLevel ?: 0
        val constitution = getOrNull(Skills.CONSTITUTION)?.currentLevel ?: 0
        val prayer = getOrNull(Skills.PRAYER)?.currentLevel ?: 0
        // Prayer is halved by integer division before the sum, so defence 10, constitution 10 and
        // prayer 5 give (10 + 10 + 2) / 4.0 = 5.5; with a best base of 6.5 the level is 12.
        val base = (defence + constitution + (prayer / 2)) / 4.0
        // Reading levels through getOrNull inserts an instance for every skill it touches, so
        // computing the level can grow the map.
        val primary = CombatType.values().maxOf { calculateBase(it) }
        return (primary + base).toInt().coerceAtLeast(0)
    }

    fun toggleTracked(skill: Skill) {
        val name = skill.name ?: return
        // A matching overlay is removed; if none was found, a new one is appended, so each call
        // flips the tracked state.
        val removed = trackedSkills.removeIf { it.skillName == name }
        if (!removed) {
            trackedSkills.add(TrackedSkillOverlay(name))
        }
    }

    fun normalizeBoosts(entity: LivingEntity) {
        skills.values.forEach { it.normalizeBoost(entity) }
    }

    fun refill() {
        skills.values.forEach { it.clearBoost() }
    }

    operator fun get(skill: Skill): SkillInstance {
        // A nameless skill gets a throwaway instance that is never stored in the map.
        val skillBase = skill.name ?: return SkillInstance("")
        return skills.getOrPut(skillBase) { SkillInstance(skillBase) }
    }

    fun getOrNull(skill: Skill?): SkillInstance? {
        return skill?.let { get(it) }
    }

    operator fun get(name: String): SkillInstance? {
        // Names unknown to Skills yield null rather than creating an entry.
        return Skills[name]?.let { get(it) }
    }

    fun writeToNBT(nbt: CompoundTag) {
        val skillTag = CompoundTag()
        skills.forEach {
            val tag = CompoundTag()
            it.value.writeToNBT(tag)
            skillTag.m_128365_(it.key, tag)
        }

        nbt.m_128365_("skills", skillTag)

        val list = ListTag()
        trackedSkills.forEach {
            list.add(StringTag.m_129297_(it.skillName))
        }
        nbt.m_128365_("trackedSkills", list)
    }

    fun readFromNBT(nbt: CompoundTag) {
        nbt.getOrNull(NBTTypes.stringList, "trackedSkills")?.forEach {
            // Only names that resolve in Skills are tracked, and each lookup also creates a map
            // entry, which the saved skill tag below replaces when that key is present.
            val instance = get(it)
            if (instance != null) {
                trackedSkills.add(TrackedSkillOverlay(instance.skillName))
            }
        }

        val skillTag = nbt.getCompoundOrNull("skills")
        if (skillTag != null) {
            skillTag.m_128431_().forEach {
                val skillNBT = skillTag.m_128469_(it)
                // Each saved key becomes a fresh instance that replaces any existing entry under
                // the same name.
                val instance = SkillInstance(it)
                instance.readFromNBT(skillNBT)
                skills[it] = instance
            }
        } else {
            readFromNBTLegacy(nbt)
        }
    }

    // Older saves store each skill's tag directly on the root tag under its name.
    private fun readFromNBTLegacy(nbt: CompoundTag) {
        Skills.forEach {
            val skillName = it.name ?: return@forEach
            val skillNBT = nbt.m_128469_(skillName)
            val instance = SkillInstance(skillName)
            instance.readFromNBT(skillNBT)
            skills[skillName] = instance
        }
    }
}
