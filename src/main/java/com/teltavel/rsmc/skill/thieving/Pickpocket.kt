/*
 * Defines one data-driven pickpocket action tied to a trader key. The action is decoded by CODEC,
 * and guide exposes its entry. doPickpocket runs a single attempt: it checks for a free inventory
 * slot, then rolls against a chance scaled by thieving effectiveness. On failure the attacker
 * takes damage; on success the drop table is rolled, the loot is added and the requirements are
 * applied.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.item.sendRemoteFailure
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.item.sendRemoteSuccess
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.trading.TraderKey
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.translate
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

class Pickpocket(
    val key: TraderKey,
    val requirements: SkillRequirements,
    private val icon: ItemStack,
    private val displayName: Component,
    private val baseChance: Double,
    private val failureMessage: Component?,
    private val successMessage: Component?,
    private val drop: Drop?,
) : PluginObject {
    /**
     * Level of the first THIEVING entry in requirements, or 0 when there is none; it is passed to
     * getEffectiveness to scale the success chance.
     */
    private val thievingLevel: Int = requirements.find { it.skill == Skills.THIEVING }?.level ?: 0

    /**
     * Built on first access, so the translated texts are only created once the guide is read.
     */
    override val guide by lazy {
        Guide(
            title = displayName,
            icon = ItemStackGuideIcon(icon),
            tooltip = Tooltip.one(translate(DESCRIPTION, displayName)),
            requirements = requirements,
            category = CATEGORY,
            notification = translate(NOTIFICATION, displayName),
        )
    }

    fun doPickpocket(attacker: Player, target: LivingEntity) {
        val inv = PlayerInventoryManager(attacker)
        // Returns before any roll, so a full inventory never causes damage or a drop.
        if (!inv.hasEmptySlots) {
            attacker.sendRemoteFailure(translate("info.inventory.full"))
            return
        }

        val stallWorldgen = attacker.m_21187_()
        // Missing thieving data gives 1.0, which makes condition equal 1.0.
        val effectiveness = attacker.rsmc.skills.getOrNull(Skills.THIEVING)?.getEffectiveness(thievingLevel) ?: 1.0
        // Moves from baseChance toward 1 as effectiveness grows: baseChance 0.4 with effectiveness
        // 0.5 gives 0.6 * 0.5 + 0.4 = 0.7.
        val condition = (1 - baseChance) * effectiveness + baseChance

        // A roll at or above condition counts as failure: it sends the optional message and deals
        // 1 damage, and requirements are not applied.
        if (stallWorldgen.nextDouble() >= condition) {
            failureMessage?.let(attacker::sendRemoteFailure)
            attacker.m_6469_(DamageSource("pickpocket"), 1f)
            return
        }

        // A null drop and a null or empty loot result end with the same status message and skip
        // the success path.
        val loot = DropTables.getDrops(
            DropTableContext.create(
                target = target,
                attacker = attacker,
                source = DropSource.PICKPOCKET
            ), drop ?: return attacker.sendRemoteStatus(translate("info.general.nothing_happens"))
        )?.takeUnless { it.isEmpty() } ?: return attacker.sendRemoteStatus(translate("info.general.nothing_happens"))

        successMessage?.let(attacker::sendRemoteSuccess)
        inv.addItems(loot)
        // Only reached after the loot has been added.
        requirements.applyAll(attacker)
    }

    companion object {
        private const val CATEGORY = "guide.thieving.pickpocket.category"
        private const val DESCRIPTION = "guide.thieving.pickpocket.description"
        private const val NOTIFICATION = "guide.thieving.pickpocket.notification"

        /**
         * Group order must match the lambda's parameter order. icon defaults to ItemStack.f_41583_
         * and baseChance to 1.0; nullable fields are unwrapped with getOrNull.
         */
        val CODEC: Codec<Pickpocket> = recordCodec {
            it.group(
                TraderKey.CODEC.fieldOfFor(Pickpocket::key),
                SkillRequirements.orEmptyFor(Pickpocket::requirements),
                ITEMSTACK_CODEC.optionalFor(Pickpocket::icon, ItemStack.f_41583_),
                componentOrEmptyFor(Pickpocket::displayName),
                Codec.DOUBLE.optionalFor(Pickpocket::baseChance, 1.0),
                COMPONENT_CODEC.nullableFor(Pickpocket::failureMessage),
                COMPONENT_CODEC.nullableFor(Pickpocket::successMessage),
                Drop.CODEC.nullableFor(Pickpocket::drop)
            ).apply(it) { key, skills, icon, displayName, baseChance, failure, success, drop ->
                Pickpocket(key, skills, icon, displayName, baseChance, failure.getOrNull(), success.getOrNull(), drop.getOrNull())
            }
        }
    }
}
