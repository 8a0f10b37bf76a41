package com.teltavel.rsmc.client.inventoryhud.widgets

import com.teltavel.rsmc.client.inventoryhud.InventoryRenderWidgetBase

/** The inventory HUD standing: three columns of nine. */
object VerticalInventoryWidget : InventoryRenderWidgetBase(3)
