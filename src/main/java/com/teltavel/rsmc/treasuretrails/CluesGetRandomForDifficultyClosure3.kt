package com.teltavel.rsmc.treasuretrails

// How much a clue's weight grows with luck
internal object CluesGetRandomForDifficultyClosure3 : (Clue) -> Float {
    override fun invoke(clue: Clue): Float = clue.tail
}
