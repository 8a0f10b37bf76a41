/*
 * Registers up to sixteen ancient spells, one for each pairing of four element types with four
 * delivery tiers. Each SpellType carries a name, a sound and colours, and each SpellDelivery
 * carries a label, a description phrase and the numbers read as size and mainCount. setup opens
 * MagicSpells.builtin and calls one method per tier, and each of those calls addMissile once per
 * type with that spell's level, exp, damage, effect text, multi-target flag and effect script.
 * addMissile merges the type and delivery runes, builds requirements, icon and scripts into a
 * MagicSpell, and stores it under a key made from both names.
 */
package com.teltavel.rsmc.plugins.builtin.spells.ancient

import com.teltavel.rsmc.capitalized
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.spells.SpellDelivery
import com.teltavel.rsmc.plugins.builtin.spells.SpellType
import com.teltavel.rsmc.plugins.builtin.spells.ancient.scripts.Leech
import com.teltavel.rsmc.plugins.builtin.spells.ancient.scripts.PoisonTarget
import com.teltavel.rsmc.plugins.builtin.spells.ancientTexture
import com.teltavel.rsmc.plugins.builtin.spells.spellColors
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Bind
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Curse
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Missile
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.MultiAttack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toIndexedList

import net.minecraft.sounds.SoundEvents
import net.minecraft.world.item.Item

class BuiltinAncientSpells : BuiltinPlugin {
    private val smoke = SpellType(
        name = "smoke",
        sound = SpellSoundData(SoundEvents.f_12227_, 1f, 0.5f, 1.5f),
        colors = spellColors("#B1B1B1", "#7E7E7E", "#474747"),
        BuiltinAncientSpellsSmokeClosure
    )

    private val shadow = SpellType(
        name = "shadow",
        sound = SpellSoundData(SoundEvents.f_12501_, 1f, 0.5f, 1.5f),
        colors = spellColors("#141414", "#333333", "#000000"),
        BuiltinAncientSpellsShadowClosure
    )

    private val blood = SpellType(
        name = "blood",
        sound = SpellSoundData(SoundEvents.f_11856_, 1f, 0.5f, 1.5f),
        colors = spellColors("#D60707", "#A90202", "#6B0200"),
        BuiltinAncientSpellsBloodClosure
    )

    private val ice = SpellType(
        name = "ice",
        sound = SpellSoundData(SoundEvents.f_12502_, 4f, 0.5f, 1.5f),
        colors = spellColors("#B9E0EC", "#B0E5F4", "#E1EAF0"),
        BuiltinAncientSpellsIceClosure
    )

    /**
     * In the calls below, rush and blitz are used with isMultiAttack false and burst and barrage
     * with true, matching the single-target and multi-target phrases these deliveries carry.
     */
    private val rush = SpellDelivery("Rush", "low-level, single-target", 0.25, 1, BuiltinAncientSpellsRushClosure)

    private val burst = SpellDelivery("Burst", "mid-level, multi-target", 0.5, 2, BuiltinAncientSpellsBurstClosure)

    private val blitz = SpellDelivery("Blitz", "high-level, single-target", 0.75, 3, BuiltinAncientSpellsBlitzClosure)

    /**
     * The trailing lambda returns 4 death rune and 2 blood rune stacks, so these amounts are
     * counted once in every barrage spell's cost.
     */
    private val barrage = SpellDelivery("Barrage", "powerful, multi-target", 1.0, 4) {
        arrayOf(
            ItemLibrary.rune.death.rune.stack(4),
            ItemLibrary.rune.blood.rune.stack(2)
        )
    }

    override fun setup() {
        // The block's receiver is handed to each tier method, so all four tiers register into the
        // same MagicSpells.
        MagicSpells.builtin {
            rush(this)
            burst(this)
            blitz(this)
            barrage(this)
        }
    }

    private fun rush(magicSpells: MagicSpells) {
        addMissile(magicSpells, smoke, rush, 50, 30.0, 150f, "Poisons target for 20 damage", false, PoisonTarget(20.0))
        // Skills.ATTACK is nullable; when it is null the effect argument is null, listOfNotNull
        // drops it, and the spell keeps only its Missile script.
        addMissile(magicSpells, shadow, rush, 52, 31.0, 160f, "Lowers target's attack by 10%", false, Skills.ATTACK?.let { Curse(it, 0.1) })
        addMissile(magicSpells, blood, rush, 56, 33.0, 170f, "Heals caster 25% of damage", false, Leech(0.25))
        addMissile(magicSpells, ice, rush, 58, 34.0, 180f, "Freezes target for 5 seconds", false, Bind(100, "freeze"))
    }

    private fun burst(magicSpells: MagicSpells) {
        addMissile(magicSpells, smoke, burst, 62, 36.0, 190f, "Poisons targets for 20 damage", true, PoisonTarget(20.0))
        addMissile(magicSpells, shadow, burst, 64, 37.0, 200f, "Lowers targets' attack by 10%", true, Skills.ATTACK?.let { Curse(it, 0.1) })
        addMissile(magicSpells, blood, burst, 68, 39.0, 210f, "Heals caster 25% of damage", true, Leech(0.25))
        addMissile(magicSpells, ice, burst, 70, 40.0, 220f, "Freezes targets for 5 seconds", true, Bind(100, "freeze"))
    }

    private fun blitz(magicSpells: MagicSpells) {
        addMissile(magicSpells, smoke, blitz, 74, 42.0, 230f, "Poisons target for 40 damage", false, PoisonTarget(40.0))
        addMissile(magicSpells, shadow, blitz, 76, 43.0, 240f, "Lowers target's attack by 15%", false, Skills.ATTACK?.let { Curse(it, 0.15) })
        addMissile(magicSpells, blood, blitz, 80, 45.0, 250f, "Heals caster 25% of damage", false, Leech(0.25))
        addMissile(magicSpells, ice, blitz, 82, 46.0, 260f, "Freezes target for 10 seconds", false, Bind(200, "freeze"))
    }

    private fun barrage(magicSpells: MagicSpells) {
        addMissile(magicSpells, smoke, barrage, 86, 48.0, 270f, "Poisons targets for 40 damage", true, PoisonTarget(40.0))
        addMissile(magicSpells, shadow, barrage, 88, 49.0, 280f, "Lowers targets' attack by 15%", true, Skills.ATTACK?.let { Curse(it, 0.15) })
        addMissile(magicSpells, blood, barrage, 92, 51.0, 290f, "Heals caster 25% of damage", true, Leech(0.25))
        addMissile(magicSpells, ice, barrage, 94, 52.0, 300f, "Freezes targets for 10 seconds", true, Bind(200, "freeze"))
    }

    private fun addMissile(
        magicSpells: MagicSpells, type: SpellType, delivery: SpellDelivery,
        level: Int, exp: Double, damage: Float, desc: String, isMultiAttack: Boolean, effect: SpellScript?
    ) {
        // If the ancient spellbook is null, the method returns before anything is built, so that
        // spell is never registered.
        val spellbook = SpellBooks.ANCIENT ?: return

        // For example, smoke with Rush gives "smokeRush"; the icon below uses the lowercased form
        // "smoke_rush".
        val key = "${type.name}${delivery.name}"

        val title = "${type.name.capitalized()} ${delivery.name.capitalized()}".text()
        // For smoke Rush this reads "A low-level, single-target smoke missile; Poisons target for
        // 20 damage".
        val description = "A ${delivery.desc} ${type.name} missile; $desc".text()

        val requirements = SkillRequirements {
            // Magic is the only skill entry, pairing the spell's level with its exp value, for
            // example 50 to 30.0 for smoke Rush.
            plusAssign(Skills.MAGIC, level to exp)
        }

        // Type runes are scaled by the delivery's main count, delivery runes are added once
        val runes = buildMap<Item, Int> {
            // Worked case: with a mainCount of 4, a type stack of 2 adds 8 to its item, and if
            // that item is also a delivery rune worth 4, the total becomes 12, because both loops
            // add into the same map entry.
            type.runes().forEach { stack ->
                val key = stack.m_41720_()
                val value = this[key] ?: 0
                this[key] = value + stack.m_41613_() * delivery.mainCount
            }

            delivery.runes().forEach { stack ->
                val key = stack.m_41720_()
                val value = this[key] ?: 0
                this[key] = value + stack.m_41613_()
            }
        }

        // Each distinct item becomes one ConsumableItemStack holding the merged count, always
        // created with the flag set to true.
        val consumables = runes
            .map { (item, count) ->
                ConsumableItemStack(item.stack(count), true)
            }
            .toIndexedList()

        val icon = ancientTexture("${type.name}_${delivery.name.lowercase()}")

        val magicSpell = MagicSpell(
            displayName = title,
            description = description,
            spellBookName = spellbook.name,
            size = delivery.size,
            requirements = requirements,
            runes = consumables,
            projectileData = SpellProjectileData.default,
            sound = type.sound,
            icon = icon,
            colorsList = type.colors,
            spellScripts = listOfNotNull(
                Missile(damage, type.name, if (isMultiAttack) MultiAttack(9, 3.0) else null),
                effect
            )
                .toIndexedList()
        )

        // The sixteen keys are distinct because each type and delivery pair occurs once across the
        // four tier methods.
        magicSpells[key] = magicSpell
    }
}
