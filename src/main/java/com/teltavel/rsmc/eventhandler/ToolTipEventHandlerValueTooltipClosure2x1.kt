/*
 * Scales value by count; fractional values truncate first: 2.9×3=6.
 */
package com.teltavel.rsmc.eventhandler

internal object ToolTipEventHandlerValueTooltipClosure2x1 : (Number, Long) -> Number {
    override fun invoke(value: Number, count: Long): Number = value.toLong() * count
}
