package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.world.barrows.BarrowsData
import net.minecraft.world.level.Level

/** Whether this level is the Barrows dimension. */
val Level.isBarrows: Boolean get() = dimension() == BarrowsData.levelKey
