package com.teltavel.rsmc.item.model.armor

/** The dragon armour set, with its own textures. */
object DragonArmorModelSet : StandardArmorModelSet("dragon")
