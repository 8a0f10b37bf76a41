package com.teltavel.rsmc.item.capability

/** A compost attribute counted in whole points. */
class PointAttribute(override val name: String) : CompostAttribute
