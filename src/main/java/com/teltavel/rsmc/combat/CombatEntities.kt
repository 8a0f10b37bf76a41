/*
 * Holds one value for the attacker and one for the target.
 */
package com.teltavel.rsmc.combat

data class CombatEntities<T>(val attacker: T, val target: T)
