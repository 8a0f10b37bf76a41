package com.teltavel.rsmc.treasuretrails

// A clue's base weight
internal object CluesGetRandomForDifficultyClosure2 : (Clue) -> Float {
    override fun invoke(clue: Clue): Float = clue.weight
}
