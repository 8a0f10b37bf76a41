/*
 * Trap kinds; each id is the segment used in guide translation keys.
 */
package com.teltavel.rsmc.skill.hunter

enum class HunterTrapType(val id: String) {
    DEADFALL("deadfall"),
    BIRD_SNARE("birdsnare")
}
