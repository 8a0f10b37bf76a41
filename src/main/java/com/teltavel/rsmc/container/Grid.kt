package com.teltavel.rsmc.container

/** A page of buttons [width] wide and [height] high. */
class Grid(val width: Int, val height: Int) {
    val size: Int get() = width * height
}
