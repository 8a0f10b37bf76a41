/*
 * Holds one value for an entity and one for its counterpart.
 */
package com.teltavel.rsmc.combat

data class EntityPair<T>(val entity: T, val other: T)
