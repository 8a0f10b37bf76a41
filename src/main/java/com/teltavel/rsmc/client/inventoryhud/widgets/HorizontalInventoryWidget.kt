package com.teltavel.rsmc.client.inventoryhud.widgets

import com.teltavel.rsmc.client.inventoryhud.InventoryRenderWidgetBase

/** The inventory HUD lying: three rows of nine, as in the inventory. */
object HorizontalInventoryWidget : InventoryRenderWidgetBase(9)
