package com.teltavel.rsmc.item.capability

/** A compost attribute worth [multiplier] percent per point, shown as a percentage. */
class PercentAttribute(override val name: String, private val multiplier: Int) : CompostAttribute {
    override fun getValue(points: Int) = points * multiplier

    override fun getString(points: Int) = "${getValue(points)}%"
}
