package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.world.item.Item

/** A clean herb of its kit (burnt in burners, mixed into potions). */
class ItemHerb(properties: Properties, val herbItemKit: HerbItemKit) : Item(properties)
