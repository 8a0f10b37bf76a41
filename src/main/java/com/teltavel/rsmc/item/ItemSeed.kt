package com.teltavel.rsmc.item

import net.minecraft.world.item.Item

/** A seed, planted in a farming patch by the "seed.<name>" skill action. */
class ItemSeed(properties: Properties) : Item(properties)
