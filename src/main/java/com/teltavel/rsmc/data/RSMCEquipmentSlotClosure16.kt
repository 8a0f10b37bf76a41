package com.teltavel.rsmc.data

import net.minecraft.client.model.HumanoidModel

/** Shows the model parts an item worn in this slot covers. */
internal object RSMCEquipmentSlotClosure16 : (HumanoidModel<*>) -> Unit {
    override fun invoke(model: HumanoidModel<*>) {
        model.setAllVisible(false)
        model.head.visible = true
        model.hat.visible = true
    }
}
