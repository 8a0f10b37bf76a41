package com.teltavel.rsmc.item.model.armor

/** The metal armour set. */
object GenericArmorModelSet : StandardArmorModelSet("metal")
