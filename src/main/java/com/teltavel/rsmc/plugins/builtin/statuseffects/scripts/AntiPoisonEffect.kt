/*
 * Deactivates the antipoison instance once currentAge reaches spacing, and sends the target a
 * status message on expiry. While this effect is present, PoisonEffect refuses to apply.
 */
package com.teltavel.rsmc.plugins.builtin.statuseffects.scripts

import com.teltavel.rsmc.item.sendStatus
import com.teltavel.rsmc.statuseffects.StatusEffectContext
import com.teltavel.rsmc.statuseffects.StatusEffectScript
import com.teltavel.rsmc.util.text

class AntiPoisonEffect : StatusEffectScript {
    override fun tick(context: StatusEffectContext) {
        if(context.instance.currentAge >= context.instance.spacing) {
            context.instance.active = false
        }
    }

    override fun onEffectExpired(context: StatusEffectContext) {
        context.target.sendStatus(text("You are no longer immune to poison."))
    }
}
