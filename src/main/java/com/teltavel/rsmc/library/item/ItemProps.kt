package com.teltavel.rsmc.library.item

import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.Item

/** New item properties placed in the given creative tab. */
fun getProps(tab: CreativeModeTab): Item.Properties = Item.Properties().m_41491_(tab)

val CreativeModeTab.props: Item.Properties
    @JvmName("propsOf") get() = getProps(this)
