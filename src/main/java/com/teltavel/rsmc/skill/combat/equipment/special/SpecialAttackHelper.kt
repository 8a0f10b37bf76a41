package com.teltavel.rsmc.skill.combat.equipment.special

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetSpecialEnergy
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.network.PacketDistributor

object SpecialAttackHelper {
    /** Spends the energy of [special] and tells the clients the entity's new energy. */
    fun useAttack(entity: LivingEntity, special: SpecialAttack) {
        special.useEnergy(entity)
        if (entity.level.isClientSide) return
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), SetSpecialEnergy(entity.id, entity.rsmc.specialEnergy))
    }
}
