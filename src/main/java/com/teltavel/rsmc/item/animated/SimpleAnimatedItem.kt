/*
 * Base class for items drawn with GeckoLib. During client setup it registers render properties
 * built from the subclass's key, and a single animation controller loops the "idle" animation. The
 * item itself is the IAnimatable and holds one AnimationFactory per item object. The equipment
 * slot follows the stack's weapon details, and enchanted books are refused.
 */
package com.teltavel.rsmc.item.animated

import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.util.getEquipmentSlot
import java.util.function.Consumer
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.IItemRenderProperties
import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.core.PlayState
import software.bernie.geckolib3.core.builder.AnimationBuilder
import software.bernie.geckolib3.core.controller.AnimationController
import software.bernie.geckolib3.core.event.predicate.AnimationEvent
import software.bernie.geckolib3.core.manager.AnimationData
import software.bernie.geckolib3.core.manager.AnimationFactory

/**
 * Uses AnimatedItemRenderProperties for easy use of GeckoLib item models
 *
 * To use a model, override getKey and put the geo, texture and animation in the right places:
 *  - resources/assets/rsmc/geo/item/SomeItem.geo.json
 *  - resources/assets/rsmc/textures/item/item/SomeItem.png
 *  - resources/assets/rsmc/animations/item/SomeItem.animation.json
 *
 *  The above example assumes that getKey returns "item/SomeItem"
 */
abstract class SimpleAnimatedItem(properties: Properties) : Item(properties), IAnimatable {
    /**
     * Relative path used for the geo, texture and animation files, as in the example in the class
     * comment.
     */
    abstract val key: String

    override fun getFactory(): AnimationFactory = factory

    /**
     * One factory for this item object, shared by everything that animates it.
     */
    private val factory = AnimationFactory(this)

    companion object {
        private const val CONTROLLER_NAME = "controller"
    }

    override fun initializeClient(consumer: Consumer<IItemRenderProperties>) {
        super.initializeClient(consumer)
        // Forge calls this to collect client render properties, and this adds the GeckoLib
        // renderer built from key.
        consumer.accept(AnimatedItemRenderProperties(key))
    }

    override fun registerControllers(data: AnimationData) {
        // The transition length is 20 ticks. The predicate sets the looping "idle" animation on
        // each call, and CONTINUE keeps it playing.
        data.addAnimationController(AnimationController(this, CONTROLLER_NAME, 20f) {
            it.controller.setAnimation(AnimationBuilder().addAnimation("idle", true))
            PlayState.CONTINUE
        })
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? {
        // Returns null when the stack has no weapon details or no preferred hand, which leaves the
        // slot to Forge's default handling.
        return stack.weaponDetails?.preferredHand?.let { getEquipmentSlot(it) }
    }

    /**
     * Enchanted books can never be applied to these items.
     */
    override fun isBookEnchantable(stack: ItemStack, book: ItemStack): Boolean = false
}
