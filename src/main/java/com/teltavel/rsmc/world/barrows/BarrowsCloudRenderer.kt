package com.teltavel.rsmc.world.barrows

import com.teltavel.rsmc.world.runecrafting.MistLayer
import net.minecraftforge.client.ICloudRenderHandler

/** The low, dark overcast hanging over the barrows. */
object BarrowsCloudRenderer : ICloudRenderHandler by MistLayer(80.0, 0x2E2E28, 170)
