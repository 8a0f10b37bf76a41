package com.teltavel.rsmc.library.kit.provider

/** A kit whose making needs a level and gives experience. */
interface LevelAndExpProvider {
    val level: Int
    val experience: Double
}
