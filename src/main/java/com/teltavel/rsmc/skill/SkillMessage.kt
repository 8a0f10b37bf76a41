package com.teltavel.rsmc.skill

/** The last experience gain of a skill, shown by the experience bar from [startTime] (game time) on. */
class SkillMessage(val skill: SkillInstance, val exp: Double, val startTime: Long)
