/*
 * Defines the hooks a mob variant can react to: spell choice, ticks, block and entity interaction,
 * HUD drawing and spawning. Each hook has a do-nothing or null default, so a Kotlin implementation
 * overrides only what it needs. The nested Wrapped class forwards each hook to an InvocableScript
 * by function name. It passes the arguments as named pairs, built either in an inline closure or
 * in a dedicated closure class. Combat callbacks come through the CombatObserver and
 * InvocableScriptCombatObserver types that are also implemented.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.PoseStackHolder
import com.teltavel.rsmc.combat.CombatObserver
import com.teltavel.rsmc.combat.InvocableScriptCombatObserver
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.getPolyString
import com.teltavel.rsmc.plugins.api.script.invokeWithList
import com.teltavel.rsmc.plugins.api.script.WrappedScript
import java.util.Random
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent
import net.minecraftforge.event.world.BlockEvent

interface MobVariantScript : BaseScript, CombatObserver {

    /**
     * Defaults to false, in step with selectSpell's null default, so an implementation that
     * ignores magic reports no spellcasting.
     */
    val usesMagic: Boolean
        get() = false

    fun selectSpell(
        self: LivingEntity,
        other: LivingEntity,
        world: Level,
        random: Random
    ): MagicSpell? {
        // Null means no spell is chosen against this target.
        return null
    }

    fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) {

    }

    fun onRightClickBlock(self: LivingEntity, world: Level, event: PlayerInteractEvent.RightClickBlock) {

    }

    fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) {

    }

    fun onPlaceBlock(self: LivingEntity, world: Level, event: BlockEvent.EntityPlaceEvent) {

    }

    fun onEntityInteract(
        self: LivingEntity,
        other: LivingEntity,
        world: Level,
        event: PlayerInteractEvent.EntityInteract
    ) {

    }

    fun onEntityInteractSpecific(
        self: LivingEntity,
        other: LivingEntity,
        world: Level,
        event: PlayerInteractEvent.EntityInteractSpecific
    ) {

    }

    fun onRenderHud(
        self: LivingEntity,
        world: Level,
        poses: PoseStackHolder,
        ticks: Float,
        screenWidth: Int,
        screenHeight: Int
    ) {

    }

    fun onSpawn(self: LivingEntity) {

    }

    class Wrapped(override val script: InvocableScript) : MobVariantScript, InvocableScriptCombatObserver,
        WrappedScript {

        /**
         * Evaluated once when the wrapper is built, from whether the script contains a selectSpell
         * function, rather than on each read.
         */
        override val usesMagic: Boolean = script.contains("selectSpell")

        override fun onEntityInteract(
            self: LivingEntity,
            other: LivingEntity,
            world: Level,
            event: PlayerInteractEvent.EntityInteract
        ) {
            // Both entity-interact hooks take the same four arguments, so they share doCall and
            // differ only in the script function name.
            doCall("onEntityInteract", self, other, world, event)
        }

        override fun onEntityInteractSpecific(
            self: LivingEntity,
            other: LivingEntity,
            world: Level,
            event: PlayerInteractEvent.EntityInteractSpecific
        ) {
            doCall("onEntityInteractSpecific", self, other, world, event)
        }

        override fun selectSpell(
            self: LivingEntity,
            other: LivingEntity,
            world: Level,
            random: Random
        ): MagicSpell? {
            // getPolyString reads the script's result as a name. A null result short-circuits the
            // let, so selectSpell returns null without a lookup. Any other name goes to
            // MagicSpells.get, which decides what an unknown name yields.
            return script.invokeWithList(
                "selectSpell",
                MobVariantScriptWrappedSelectSpellClosure(self, other, world, random)
            ).getPolyString()?.let(MagicSpells::get)
        }

        override fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) {
            // Unlike the block hooks, the arguments here come from a dedicated closure class
            // instead of an inline list.
            script.invokeWithList("onUpdate", MobVariantScriptWrappedOnUpdateClosure(self, world, event))
        }

        override fun onRightClickBlock(self: LivingEntity, world: Level, event: PlayerInteractEvent.RightClickBlock) {
            // The clicked position is passed separately as "pos", taken from event.pos, so the
            // script can use it without reading the event.
            script.invokeWithList("onRightClickBlock") {
                listOf(
                    "self" to self,
                    "world" to world,
                    "pos" to event.pos,
                    "event" to event
                )
            }
        }

        override fun onBreakBlock(self: LivingEntity, world: Level, event: BlockEvent.BreakEvent) {
            // Uses the same four keys as onRightClickBlock, with "pos" taken from the break event.
            script.invokeWithList("onBreakBlock") {
                listOf(
                    "self" to self,
                    "world" to world,
                    "pos" to event.pos,
                    "event" to event
                )
            }
        }

        override fun onPlaceBlock(self: LivingEntity, world: Level, event: BlockEvent.EntityPlaceEvent) {
            // Uses the same key layout again, with "pos" taken from the place event.
            script.invokeWithList("onPlaceBlock") {
                listOf(
                    "self" to self,
                    "world" to world,
                    "pos" to event.pos,
                    "event" to event
                )
            }
        }

        override fun onRenderHud(
            self: LivingEntity,
            world: Level,
            poses: PoseStackHolder,
            ticks: Float,
            screenWidth: Int,
            screenHeight: Int
        ) {
            // The script receives poses.poses, the value held inside the holder, not the
            // PoseStackHolder itself.
            script.invokeWithList("onRenderHud") {
                listOf(
                    "self" to self,
                    "world" to world,
                    "poses" to poses.poses,
                    "ticks" to ticks,
                    "screenWidth" to screenWidth,
                    "screenHeight" to screenHeight
                )
            }
        }

        override fun onSpawn(self: LivingEntity) {
            script.invokeWithList("onSpawn") {
                // Only the entity is passed, because onSpawn has no world or event argument.
                listOf("self" to self)
            }
        }

        /**
         * The event is typed Any so that both EntityInteract and EntityInteractSpecific events
         * fit. The script always sees the same keys: self, other, world and event.
         */
        private fun doCall(function: String, self: LivingEntity, other: LivingEntity, world: Level, event: Any) {
            script.invokeWithList(function) {
                listOf(
                    "self" to self,
                    "other" to other,
                    "world" to world,
                    "event" to event
                )
            }
        }
    }
}
