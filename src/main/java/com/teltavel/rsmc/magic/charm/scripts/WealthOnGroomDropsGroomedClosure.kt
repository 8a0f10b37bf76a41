package com.teltavel.rsmc.magic.charm.scripts

import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.util.Weighted

// The drops a wealth charm may groom away
internal object WealthOnGroomDropsGroomedClosure : (Weighted<Drop>) -> Boolean {
    override fun invoke(drop: Weighted<Drop>) = drop.item.dropData.groom
}
