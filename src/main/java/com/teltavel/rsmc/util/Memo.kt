package com.teltavel.rsmc.util

/**
 * A value that listeners may read and replace while it is passed along.
 */
data class Memo<T>(var value: T)
