package com.teltavel.rsmc.client.armorhud.gui.widgets

/** The list with the icons only. */
object SlimListStyleWidget : ArmorListWidget(true)
