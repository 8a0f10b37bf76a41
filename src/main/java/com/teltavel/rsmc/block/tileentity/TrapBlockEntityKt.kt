/*
 * Exposes a top-level bird snare ticker, built like ServerTicker.birdSnare, under JVM class
 * TrapBlockEntityKt.
 */
@file:JvmName("TrapBlockEntityKt")

package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapType

val birdSnareServerTicker = TrapBlockEntity.ServerTicker(HunterTrapType.BIRD_SNARE) { ItemLibrary.birdSnare }
