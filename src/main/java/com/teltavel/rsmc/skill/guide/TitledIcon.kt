package com.teltavel.rsmc.skill.guide

import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack

/** The header of a guide: an item and a title, by default the item's name. */
class TitledIcon(val icon: ItemStack, val title: Component = icon.hoverName)
