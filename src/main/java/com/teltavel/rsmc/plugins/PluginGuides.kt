package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.skill.guide.Guide

/** Shows a loaded plugin object's guide in the skill guide of each skill it requires. */
fun addGuide(guide: Guide?) {
    guide ?: return
    for (requirement in guide.requirements) {
        requirement.skill.skillGuide.add(guide)
    }
}

fun removeGuide(guide: Guide?) {
    guide ?: return
    for (requirement in guide.requirements) {
        requirement.skill.skillGuide.remove(guide)
    }
}
