package com.teltavel.rsmc.screen

import com.teltavel.rsmc.util.rsmcRL

private val GUI_TEXTURE = rsmcRL("textures/gui/container/charming_table.png")
