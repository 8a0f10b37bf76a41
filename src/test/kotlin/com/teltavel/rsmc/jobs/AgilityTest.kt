/*
 * Checks agility XP with a small course parsed from JSON: checkpoint a covers x 3100 to 3102 and b
 * covers x 3110 to 3112 (y 60 to 70, z 0 to 2), and b lists a as its previous one. The course is
 * added once as a builtin and the courses are reloaded; the tests then teleport into the regions
 * and tick, expecting 10 XP for each checkpoint reached in order and none for b alone.
 */
package com.teltavel.rsmc.jobs

import com.google.gson.JsonParser
import com.mojang.serialization.JsonOps
import com.teltavel.rsmc.Game
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.agility.AgilityCourse
import com.teltavel.rsmc.skill.agility.AgilityCourses
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AgilityTest {
    private fun region(x: Int) = """{"aabb":{"minX":$x,"minY":60,"minZ":0,"maxX":${x + 2},"maxY":70,"maxZ":2}}"""
    private val course by lazy { AgilityCourse.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(
        """{"requirements":{"agility":{"level":1,"exp":10}},"checkpoints":{"a":{"region":${region(3100)}},"b":{"region":${region(3110)},"previous":["a"]}}}"""
    )).getOrThrow(false) { throw IllegalStateException(it) } }

    init {
        // The guard stops each new test instance from adding and reloading the course again;
        // reading Game.player also starts the host first.
        if (Game.player.isAlive && AgilityCourses["j3_course"] == null) {
            AgilityCourses.addBuiltin { AgilityCourses["j3_course"] = course }
            AgilityCourses.load(RSMCPlugins.pluginManager, null, PluginLoadingContext(emptyMap(), Game.host.server().registryAccess()))
        }
    }

    @Test
    fun `walking a course's checkpoints in order gives agility XP at each`() {
        Game.fresh()
        val agility = Game.player.rsmc.skills[Skills.AGILITY!!]
        // Removes any j3_course entry left in persistent data by an earlier test.
        Game.player.persistentData.remove("j3_course")
        val xp = agility.totalExperience
        Game.run("tp 3101 65 1", "tick")
        // XP is taken as a difference from the start, so earlier experience does not count; 1e-6
        // allows for rounding.
        assertEquals(10.0, agility.totalExperience - xp, 1e-6)
        Game.run("tp 3111 65 1", "tick")
        assertEquals(20.0, agility.totalExperience - xp, 1e-6)
    }

    @Test
    fun `a checkpoint reached before its predecessor gives nothing`() {
        Game.fresh()
        val agility = Game.player.rsmc.skills[Skills.AGILITY!!]
        Game.player.persistentData.remove("j3_course")
        val xp = agility.totalExperience
        // Only b is reached here, and its previous checkpoint a never was, so the gain must be
        // zero.
        Game.run("tp 3111 65 1", "tick")
        assertEquals(0.0, agility.totalExperience - xp, 1e-6)
    }
}
