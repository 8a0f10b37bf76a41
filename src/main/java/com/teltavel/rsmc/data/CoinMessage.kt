package com.teltavel.rsmc.data

/** A recent change of the gold pieces, shown by the coins HUD for a while from [startTime] (millis). */
data class CoinMessage(val amount: Int, val startTime: Long = System.currentTimeMillis())
