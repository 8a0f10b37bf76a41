package com.teltavel.rsmc.library.kit

import net.minecraft.world.level.block.SoundType
import net.minecraft.world.level.block.state.BlockBehaviour.Properties
import net.minecraft.world.level.material.Material

private fun woodProps(material: Material): Properties =
  Properties.m_60939_(material).m_60918_(SoundType.f_56736_).m_60999_()

fun logProps(material: Material, hardness: Float): Properties =
  woodProps(material).m_60913_(hardness, 10000f)

val CONSTRUCTION_PROPS: Properties
  get() = logProps(Material.f_76320_, 4f)

val SAPLING_PROPERTIES =
  Properties.m_60939_(Material.f_76300_).m_60918_(SoundType.f_56740_).m_60910_().m_60977_()

val LEAVES_PROPERTIES =
  (Properties.m_60939_(Material.f_76274_)).m_60918_(SoundType.f_56740_).m_60913_(0.3f, 10000f).m_60955_()

val BURN_ACTION_DATA = listOf(Triple("burn", 1.25, "logs"), Triple("bonfire", 1.5, "bonfire"))
