/*
 * Helpers for builtin mob definitions. Extensions on MobVariants.Builder attach drop tables, the
 * dragonfire spell script, combat types and bonus closures to a variant, and MapBuilder extensions
 * give several combat skills the same level. Top-level functions write slayer tasks and monsters
 * through builtin(...). Most extensions also have a @JvmName twin that takes the receiver as its
 * first argument.
 */
package com.teltavel.rsmc.plugins.builtin.mobs

import com.teltavel.rsmc.capitalized
import com.teltavel.rsmc.uncapitalized
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.kit.LeatherItemKit
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.slayertask.Combat
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.RandomSpellSelect
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.teltavel.rsmc.skill.slayer.SlayerMonster
import com.teltavel.rsmc.skill.slayer.SlayerMonsters
import com.teltavel.rsmc.skill.slayer.SlayerTask
import com.teltavel.rsmc.skill.slayer.SlayerTaskScript
import com.teltavel.rsmc.skill.slayer.SlayerTasks
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack

/**
 * Drops two tables named from the prefix, in this order: name "goblin" gives "mob.goblin100", then
 * "mob.goblin".
 */
fun MobVariants.Builder.basicDrops(name: String) {
    "mob.${name}100".drop()
    "mob.${name}".drop()
}

fun MobVariants.Builder.basicDrops(drops: BasicDrops) {
    drops.primary.drop()
    drops.secondary.drop()
}

@JvmName("basicDropsOf")
fun basicDrops(builder: MobVariants.Builder, drops: BasicDrops) = builder.basicDrops(drops)

fun MobVariants.Builder.talisman() {
    "mob.talisman".drop()
}

@JvmName("talismanOf")
fun talisman(builder: MobVariants.Builder) = builder.talisman()

/**
 * A new selector is built on each call. If MagicSpells has no "dragonfire" entry, listOfNotNull
 * leaves the list empty and the selector holds no spells.
 */
private fun getDragonfire(): RandomSpellSelect {
    return RandomSpellSelect(
        listOfNotNull(
            MagicSpells["dragonfire"]?.weighted(),
        ).toIndexedList()
    )
}

/**
 * Drops come first, then dragonfire with its combat types, then the shared dragon bonus closure.
 */
fun MobVariants.Builder.setDragon(drops: BasicDrops) {
    basicDrops(drops)
    hasDragonfire()
    dragonBonuses()
}

/**
 * Both magic and melee are declared, so the variant keeps melee alongside the spell. Each call
 * appends another selector to scripts, so calling it twice adds two.
 */
fun MobVariants.Builder.hasDragonfire() {
    uses(CombatType.MAGIC)
    uses(CombatType.MELEE)

    scripts.add(getDragonfire())
}

fun MobVariants.Builder.immuneToPoison() {
    properties(BuiltinHelpersImmuneToPoisonClosure)
}

private fun MobVariants.Builder.dragonBonuses() {
    bonuses(BuiltinHelpersDragonBonusesClosure)
}

/**
 * Same steps as setDragon, but with the metal dragon bonus closure.
 */
fun MobVariants.Builder.setMetalDragon(drops: BasicDrops) {
    basicDrops(drops)
    hasDragonfire()
    metalDragonBonuses()
}

private fun MobVariants.Builder.metalDragonBonuses() {
    bonuses(BuiltinHelpersMetalDragonBonusesClosure)
}

/**
 * Builds on asd: asdm(50) sets attack, strength, defence and magic to 50 each.
 */
fun MapBuilder<Skill, Int>.asdm(level: Int) {
    asd(level)
    Skills.MAGIC += level
}

@JvmName("asdmOf")
fun asdm(builder: MapBuilder<Skill, Int>, level: Int) = builder.asdm(level)

/**
 * with(Skills) lets the MapBuilder += operator take the skill constants unqualified.
 */
fun MapBuilder<Skill, Int>.asd(level: Int) {
    with(Skills) {
        ATTACK += level
        STRENGTH += level
        DEFENCE += level
    }
}

/**
 * Each baby's combat skills share one level, and constitution is ten higher: level 30 gives
 * attack, strength and defence 30 and constitution 40.
 */
fun MobVariants.babyDragon(family: EntityLibrary.DragonFamily, level: Int, drops: BasicDrops) {
    // Registers a variant keyed by the baby dragon's registry path
    family.baby.entityType {
        skills {
            asd(level)
            Skills.CONSTITUTION += level + 10
        }
        bonuses(BuiltinHelpersBabyDragonClosure1x2)
        basicDrops(drops)
    }
}

/**
 * The baby's primary table points at the baby bone table. Its secondary table weighs an empty drop
 * 9 to 1 against the hide, so a hide drops one time in ten. The adult's primary table drops both
 * dragon bones and the hide, and adult.secondary is not set here.
 */
fun DropTables.dragonFamilyDrops(kit: LeatherItemKit, adult: BasicDrops, baby: BasicDrops) {
    set(baby.primary, "mob.babyDragonBones")
    invoke(baby.secondary) {
        EMPTY_DROP.weighted(9f)
        kit.hide.weighted(1f)
    }

    set(adult.primary, listOf("mob.dragonBones".drops(), kit.hide.drops()))
}

@JvmName("dragonFamilyDropsOf")
fun dragonFamilyDrops(tables: DropTables, kit: LeatherItemKit, adult: BasicDrops, baby: BasicDrops) =
    tables.dragonFamilyDrops(kit, adult, baby)

/**
 * The key and title come from the family type: "green" gives key "greenDragons" and title "Green
 * Dragons". The task lists every entity type in the family, uses the hide as its icon and has one
 * Combat script.
 */
fun dragonTask(family: EntityLibrary.DragonFamily, kit: LeatherItemKit, combat: Int) {
    builtin(SlayerTasks) {
        set(
            "${family.type}Dragons",
            SlayerTask(
                "${family.type.capitalized()} Dragons".text(),
                0.75,
                kit.hide.stack(),
                family.entityTypes
                    .map { EntityWithVariant(it) }
                    .toIndexedList(),
                indexedListOf(Combat(combat))
            )
        )
    }
}

@JvmName("dragonTaskOf")
fun EntityLibrary.DragonFamily.dragonTask(kit: LeatherItemKit, combat: Int) = dragonTask(this, kit, combat)

/**
 * The task key drops spaces and uncapitalizes the name, so "Cave Crawlers" becomes "caveCrawlers".
 * Both suppliers are invoked once for the task and again for the monster entry.
 */
fun addMonsterWithTask(
    taskName: String,
    itemIcon: () -> ItemStack,
    entityType: () -> EntityType<out LivingEntity>,
    slayerLevel: Int,
    scripts: List<SlayerTaskScript> = emptyList(),
    killCount: Double = 1.0
) {
    builtin(SlayerTasks) {
        set(
            taskName.replace(" ", "").uncapitalized(),
            SlayerTask(
                taskName.text(),
                killCount,
                itemIcon(),
                indexedListOf(EntityWithVariant(entityType())),
                scripts.toIndexedList()
            )
        )
    }
    // The monster entry is keyed by entity type, and its skill requirement closure is built from
    // slayerLevel.
    builtin(SlayerMonsters) {
        set(
            entityType(),
            SlayerMonster(
                itemIcon(),
                SkillRequirements(BuiltinHelpersAddMonsterWithTaskClosure2x1(slayerLevel)),
                emptyIndexedList()
            )
        )
    }
}

/**
 * Without a list in fifth position this overload is chosen. combatLevel serves as both the
 * slayerLevel and the Combat script value, and weight becomes killCount.
 */
fun addMonsterWithTask(
    regKey: String,
    entity: () -> ItemStack,
    condition: () -> EntityType<out LivingEntity>,
    combatLevel: Int,
    weight: Double
) = addMonsterWithTask(regKey, entity, condition, combatLevel, listOf(Combat(combatLevel)), weight)
