/*
 * Scales a per-item mass by stack count, giving a Double.
 */
package com.teltavel.rsmc.eventhandler

internal object ToolTipEventHandlerMassTooltipClosure2x1 : (Number, Long) -> Number {
    override fun invoke(mass: Number, count: Long): Number = mass.toDouble() * count
}
