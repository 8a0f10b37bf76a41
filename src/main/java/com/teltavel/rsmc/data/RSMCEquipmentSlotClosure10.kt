package com.teltavel.rsmc.data

import net.minecraft.client.model.HumanoidModel

/** Shows the model parts an item worn in this slot covers. */
internal object RSMCEquipmentSlotClosure10 : (HumanoidModel<*>) -> Unit {
    override fun invoke(model: HumanoidModel<*>) {
        model.setAllVisible(false)
        model.rightLeg.visible = true
        model.leftLeg.visible = true
    }
}
