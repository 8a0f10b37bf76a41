/*
 * Registers the built-in standard-spellbook spells, plus one mob-only dragonfire spell, into the
 * MagicSpells registry when the plugin's setup runs. setup opens MagicSpells.builtin and, only
 * when the standard spellbook and its name are non-null, passes the registry to each group helper
 * in turn; each helper stores MagicSpell entries under string keys. Missile spells are a cross
 * product: four SpellType values (rune kit, sound, colors) combine with five SpellDelivery values
 * (size, rune multiplier, extra runes) in addMissile, which merges their runes and derives each
 * spell's key, name, description and icon. Orb-charging spells are generated once per rune kit,
 * and getEnchantRunes with the companion constants sets their cost.
 */
package com.teltavel.rsmc.plugins.builtin.spells.standard

import com.teltavel.rsmc.capitalized
import com.teltavel.rsmc.colorString
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.RuneItemKit
import com.teltavel.rsmc.library.kit.provider.RawResourceProvider
import com.teltavel.rsmc.magic.spell.ConsumableItemStack
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.spells.SpellDelivery
import com.teltavel.rsmc.plugins.builtin.spells.SpellType
import com.teltavel.rsmc.plugins.builtin.spells.spellColors
import com.teltavel.rsmc.plugins.builtin.spells.spellRunes
import com.teltavel.rsmc.plugins.builtin.spells.standardTexture
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Alchemy
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Bind
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.CreateItem
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.CrumbleUndead
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Curse
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.DragonfireMissile
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.Missile
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.NearBlock
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.SuperheatItem
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.TelekineticGrab
import com.teltavel.rsmc.plugins.builtin.spells.standard.scripts.TeleportPOH
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.plugins.json.spell.SpellCooldowns
import com.teltavel.rsmc.plugins.resolveColors
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted

import java.awt.Color

import net.minecraft.sounds.SoundEvents
import net.minecraft.world.item.Item

/**
 * The element and delivery values below are the only state of this plugin. They are built once per
 * instance and read by missiles, addMissile and dragonfire.
 */
class BuiltinStandardSpells : BuiltinPlugin {

    /**
     * The name is overridden to "wind", so these spells are keyed windStrike, windBolt and so on.
     * addMissile maps "wind" back to "air" for the description and the Missile argument.
     */
    private val air = spellType(
        kit = ItemLibrary.rune.air,
        sound = SpellSoundData(SoundEvents.f_12320_, 0.2f, 0.75f, 1.25f),
        colors = spellColors("#D6E6F0", "#DDE4E9", "#E3E3E3"),
        name = "wind"
    )

    /**
     * No name is passed here, so spellType falls back to the kit's materialName; earth and fire do
     * the same.
     */
    private val water = spellType(
        kit = ItemLibrary.rune.water,
        sound = SpellSoundData(SoundEvents.f_12540_, 1f, 0f, 2f),
        colors = spellColors("#416BDF", "#5D97E7", "#99C0E3")
    )

    private val earth = spellType(
        kit = ItemLibrary.rune.earth,
        sound = SpellSoundData(SoundEvents.f_12442_, 1f, 0f, 2f),
        colors = spellColors("#6F5728", "#634E24", "#4C3D00")
    )

    /**
     * dragonfire reuses this sound and this color list, so changing them changes that spell as
     * well.
     */
    private val fire = spellType(
        kit = ItemLibrary.rune.fire,
        sound = SpellSoundData(SoundEvents.f_11936_, 1f, 0f, 2f),
        colors = spellColors("#FF2700", "#FF7400", "#FFCE00")
    )

    /**
     * A delivery supplies the projectile size given to MagicSpell and mainCount, the factor
     * addMissile applies to the element's runes. Its own runes come from the closure and are added
     * once. Strike multiplies by 1, so a strike costs one set of element runes plus its delivery
     * runes.
     */
    private val strike = SpellDelivery(
        name = "Strike",
        desc = "basic",
        size = 0.2,
        mainCount = 1,
        runes = BuiltinStandardSpellsStrikeClosure
    )

    /**
     * Bolt triples the element runes; for example, an element stack of 2 becomes 6 before the bolt
     * runes are added.
     */
    private val bolt = SpellDelivery(
        name = "Bolt",
        desc = "low-level",
        size = 0.4,
        mainCount = 3,
        runes = BuiltinStandardSpellsBoltClosure
    )

    /**
     * The five deliveries step size by 0.2, from 0.2 up to 1.0, while mainCount goes 1, 3, 5, 7,
     * 10.
     */
    private val blast = SpellDelivery(
        name = "Blast",
        desc = "mid-level",
        size = 0.6,
        mainCount = 5,
        runes = BuiltinStandardSpellsBlastClosure
    )

    private val wave = SpellDelivery(
        name = "Wave",
        desc = "high-level",
        size = 0.8,
        mainCount = 7,
        runes = BuiltinStandardSpellsWaveClosure
    )

    /**
     * Surge has the largest multiplier, 10, and the full projectile size, 1.0.
     */
    private val surge = SpellDelivery(
        name = "Surge",
        desc = "powerful",
        size = 1.0,
        mainCount = 10,
        runes = BuiltinStandardSpellsSurgeClosure
    )

    /**
     * Registration runs inside MagicSpells.builtin, and the receiver of that block is what each
     * helper below fills in.
     */
    override fun setup() {
        MagicSpells.builtin {
            // Nothing is registered unless both SpellBooks.STANDARD and its name are non-null.
            // Inside let, this still refers to the builtin receiver, and the name value itself is
            // not read.
            SpellBooks.STANDARD?.name?.let {
                // Alchemy
                alchemy(this)

                // Binding spells
                bind(this)

                // Standard curses
                curse(this)

                // Various miscellaneous spells
                misc(this)

                // Teleportation spells
                teleport(this)

                // Enchanting
                enchant(this)

                // Standard type + delivery combinations
                missiles(this)

                // Dragon fire
                dragonfire(this)
            }
        }
    }

    /**
     * Three off-hand conversion spells share the magic-skill cooldown and one nature rune each.
     * Only their fire-rune count (3, 4, 5), their requirement closure and their script differ.
     */
    private fun alchemy(magicSpells: MagicSpells) {
        // Alchemy receives the fraction 0.4, which matches the 40% in the description;
        // highLevelAlchemy passes 0.6 for 60%.
        magicSpells["lowLevelAlchemy"] = MagicSpell(
            displayName = text("Low Level Alchemy"),
            description = text("Convert held off-hand item to 40% of its gold value"),
            spellBookName = "standard",
            cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
            requirements = SkillRequirements(BuiltinStandardSpellsAlchemyClosure),
            runes = spellRunes(
                ItemLibrary.rune.fire.rune.stack(3),
                ItemLibrary.rune.nature.rune.stack(),
            ),
            tabletColor = Color.decode("#FF7700").rgb,
            sound = SpellSoundData(SoundEvents.f_11936_, 1f, 0f, 2f),
            icon = standardTexture("low_level_alchemy"),
            colorsList = resolveColors(listOf("#FFFF00".weighted())),
            spellScripts = indexedListOf(
                Alchemy(0.4)
            )
        )

        // The superheat script takes a list of raw-resource registry names instead of a fraction.
        magicSpells["superheatItem"] = MagicSpell(
            displayName = text("Superheat Item"),
            description = text("Smelt held off-hand item without a furnace"),
            spellBookName = "standard",
            cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
            requirements = SkillRequirements(BuiltinStandardSpellsAlchemyClosure2),
            runes = spellRunes(
                ItemLibrary.rune.fire.rune.stack(4),
                ItemLibrary.rune.nature.rune.stack(),
            ),
            tabletColor = Color.decode("#FF9900").rgb,
            sound = SpellSoundData(SoundEvents.f_11936_, 1f, 0f, 2f),
            icon = standardTexture("superheat_item"),
            colorsList = resolveColors(listOf("#FFFF00".weighted())),
            spellScripts = indexedListOf(
                SuperheatItem(with(ItemLibrary.metal) {
                    // Every listed entry must implement RawResourceProvider, or the cast throws
                    // when setup runs. Each entry becomes the string form of its raw resource's
                    // registryName, in the listed order, with dragon first and silver last.
                    listOf(
                        dragon, rune, adamant, mithril, steel, black, white, iron, bronze,
                        ItemLibrary.crafting.ebony, ItemLibrary.crafting.gold, ItemLibrary.crafting.silver
                    ).map {
                        (it as RawResourceProvider).rawResource.registryName.toString()
                    }.toIndexedList()
                })
            )
        )

        // This spell has the same shape as lowLevelAlchemy, with five fire runes, its own
        // requirement closure and a 0.6 fraction.
        magicSpells["highLevelAlchemy"] = MagicSpell(
            displayName = text("High Level Alchemy"),
            description = text("Convert held off-hand item to 60% of its gold value"),
            spellBookName = "standard",
            cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
            requirements = SkillRequirements(BuiltinStandardSpellsAlchemyClosure5),
            runes = spellRunes(
                ItemLibrary.rune.fire.rune.stack(5),
                ItemLibrary.rune.nature.rune.stack(),
            ),
            tabletColor = Color.decode("#FFBB00").rgb,
            sound = SpellSoundData(SoundEvents.f_11936_, 1f, 0f, 2f),
            icon = standardTexture("high_level_alchemy"),
            colorsList = resolveColors(listOf("#FFFF00".weighted())),
            spellScripts = indexedListOf(
                Alchemy(0.6)
            )
        )
    }

    /**
     * Three movement-lock spells share a sound, colors and projectile size. Each tier adds one
     * nature, one water and one earth rune and raises the Bind argument by 100.
     */
    private fun bind(magicSpells: MagicSpells) {
        // The script runs Missile(0f) before Bind. The Bind argument is 20 times the seconds in
        // the description: 100 for 5 seconds, 200 for 10 and 300 for 15.
        magicSpells["bind"] = MagicSpell(
            displayName = text("Bind"),
            spellBookName = "standard",
            description = text("Prevents the target from moving for 5 seconds"),
            requirements = SkillRequirements(BuiltinStandardSpellsBindClosure),
            runes = spellRunes(
                ItemLibrary.rune.nature.rune.stack(2),
                ItemLibrary.rune.water.rune.stack(3),
                ItemLibrary.rune.earth.rune.stack(3),
            ),
            projectileData = SpellProjectileData.default,
            sound = SpellSoundData(SoundEvents.f_11862_, 0.2f, 4f, 4f),
            size = 0.25,
            icon = standardTexture("bind"),
            colorsList = spellColors("#25CC73", "#AAE59C", "#8EB48B"),
            spellScripts = indexedListOf(
                Missile(0f),
                Bind(100)
            )
        )

        magicSpells["snare"] = MagicSpell(
            displayName = text("Snare"),
            spellBookName = "standard",
            description = text("Prevents the target from moving for 10 seconds"),
            requirements = SkillRequirements(BuiltinStandardSpellsBindClosure2),
            runes = spellRunes(
                ItemLibrary.rune.nature.rune.stack(3),
                ItemLibrary.rune.water.rune.stack(4),
                ItemLibrary.rune.earth.rune.stack(4),
            ),
            projectileData = SpellProjectileData.default,
            sound = SpellSoundData(SoundEvents.f_11862_, 0.2f, 4f, 4f),
            size = 0.25,
            icon = standardTexture("snare"),
            colorsList = spellColors("#25CC73", "#AAE59C", "#8EB48B"),
            spellScripts = indexedListOf(
                Missile(0f),
                Bind(200)
            )
        )

        magicSpells["entangle"] = MagicSpell(
            displayName = text("Entangle"),
            spellBookName = "standard",
            description = text("Prevents the target from moving for 15 seconds"),
            requirements = SkillRequirements(BuiltinStandardSpellsBindClosure3),
            runes = spellRunes(
                ItemLibrary.rune.nature.rune.stack(4),
                ItemLibrary.rune.water.rune.stack(5),
                ItemLibrary.rune.earth.rune.stack(5),
            ),
            projectileData = SpellProjectileData.default,
            sound = SpellSoundData(SoundEvents.f_11862_, 0.2f, 4f, 4f),
            size = 0.25,
            icon = standardTexture("entangle"),
            colorsList = spellColors("#25CC73", "#AAE59C", "#8EB48B"),
            spellScripts = indexedListOf(
                Missile(0f),
                Bind(300)
            )
        )
    }

    private fun curse(magicSpells: MagicSpells) {
        // A local helper that builds one stat-lowering curse from the given values. Every curse
        // shares the sound, size and default projectile, and each runs Missile(0f) followed by
        // Curse.
        fun addCurse(
            name: String,
            desc: String,
            level: Int,
            exp: Double,
            runes: IndexedList<ConsumableItemStack>,
            icon: ColoredIcon,
            colorsList: IndexedList<Weighted<Triple<Double, Double, Double>>>,
            targetSkill: Skill?,
            percentage: Double
        ) {
            // A null target skill makes the call return without registering, so a curse silently
            // disappears when its Skills entry is null.
            targetSkill ?: return

            // The registry key is the lowercase name as given, and the display name is its
            // capitalized form, so "confuse" is shown as "Confuse". The requirement closure
            // receives the level and the exp, for example 3 and 13.0 for confuse.
            magicSpells[name] = MagicSpell(
                displayName = text(name.capitalized()),
                spellBookName = "standard",
                description = text(desc),
                requirements = SkillRequirements(BuiltinStandardSpellsCurseAddCurseClosure(level, exp)),
                runes = runes,
                projectileData = SpellProjectileData.default,
                sound = SpellSoundData(SoundEvents.f_11862_, 0.2f, 4f, 4f),
                size = 0.25,
                icon = icon,
                colorsList = colorsList,
                spellScripts = indexedListOf(Missile(0f), Curse(targetSkill, percentage))
            )
        }

        // The first three curses cost one body rune and lower a stat by 0.05. The last three cost
        // one soul rune and lower it by 0.10, and their water and earth counts climb from 5 to 8
        // to 12.
        addCurse(
            name = "confuse",
            desc = "Lower target's Attack by 5%",
            level = 3,
            exp = 13.0,
            runes = spellRunes(
                ItemLibrary.rune.body.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(3),
                ItemLibrary.rune.earth.rune.stack(2),
            ),
            icon = standardTexture("confuse"),
            colorsList = spellColors("#C4209B", "#AC468C", "#D10EA3"),
            targetSkill = Skills.ATTACK,
            percentage = 0.05
        )

        addCurse(
            name = "weaken",
            desc = "Lower target's Strength by 5%",
            level = 11,
            exp = 21.0,
            runes = spellRunes(
                ItemLibrary.rune.body.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(3),
                ItemLibrary.rune.earth.rune.stack(2),
            ),
            icon = standardTexture("weaken"),
            colorsList = spellColors("#C4209B", "#AC468C", "#D10EA3"),
            targetSkill = Skills.STRENGTH,
            percentage = 0.05
        )

        addCurse(
            name = "curse",
            desc = "Lower target's Defence by 5%",
            level = 19,
            exp = 29.0,
            runes = spellRunes(
                ItemLibrary.rune.body.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(3),
                ItemLibrary.rune.earth.rune.stack(2),
            ),
            icon = standardTexture("curse"),
            colorsList = spellColors("#C4209B", "#AC468C", "#D10EA3"),
            targetSkill = Skills.DEFENCE,
            percentage = 0.05
        )

        addCurse(
            name = "vulnerability",
            desc = "Lower target's Defence by 10%",
            level = 66,
            exp = 76.0,
            runes = spellRunes(
                ItemLibrary.rune.soul.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(5),
                ItemLibrary.rune.earth.rune.stack(5),
            ),
            icon = standardTexture("vulnerability"),
            colorsList = spellColors("#C9D6FF", "#C9F1FF", "#D7C9FF"),
            targetSkill = Skills.DEFENCE,
            percentage = 0.10
        )

        addCurse(
            name = "enfeeble",
            desc = "Lower target's Strength by 10%",
            level = 73,
            exp = 83.0,
            runes = spellRunes(
                ItemLibrary.rune.soul.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(8),
                ItemLibrary.rune.earth.rune.stack(8),
            ),
            icon = standardTexture("enfeeble"),
            colorsList = spellColors("#C9D6FF", "#C9F1FF", "#D7C9FF"),
            targetSkill = Skills.STRENGTH,
            percentage = 0.10
        )

        addCurse(
            name = "stun",
            desc = "Lower target's Attack by 10%",
            level = 80,
            exp = 90.0,
            runes = spellRunes(
                ItemLibrary.rune.soul.rune.stack(1),
                ItemLibrary.rune.water.rune.stack(12),
                ItemLibrary.rune.earth.rune.stack(12),
            ),
            icon = standardTexture("stun"),
            colorsList = spellColors("#C9D6FF", "#C9F1FF", "#D7C9FF"),
            targetSkill = Skills.ATTACK,
            percentage = 0.10
        )
    }

    /**
     * Two unrelated spells. Only telekineticGrab passes the magic-skill cooldown explicitly;
     * crumbleUndead leaves cooldowns to MagicSpell's default.
     */
    private fun misc(magicSpells: MagicSpells) {
        // The single TelekineticGrab script receives no arguments, so this spell's only settings
        // are its cost, sound, size and colors here.
        magicSpells["telekineticGrab"] = MagicSpell(
            displayName = text("Telekinetic Grab"),
            description = text("Grab items telekinetically"),
            spellBookName = "standard",
            cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
            size = 0.25,
            requirements = SkillRequirements(BuiltinStandardSpellsMiscClosure),
            runes = spellRunes(
                ItemLibrary.rune.air.rune.stack(1),
                ItemLibrary.rune.law.rune.stack(1),
            ),
            projectileData = SpellProjectileData.default,
            sound = SpellSoundData(SoundEvents.f_12286_, 0.25f, 2f, 2f),
            icon = standardTexture("telekinetic_grab"),
            colorsList = spellColors("#CE15FF", "#EF6BFF", "#E2A3FF"),
            spellScripts = indexedListOf(
                TelekineticGrab()
            )
        )

        // The value 150f is the only parameter given to CrumbleUndead.
        magicSpells["crumbleUndead"] = MagicSpell(
            displayName = text("Crumble Undead"),
            spellBookName = "standard",
            description = text("Increased damage against undead; only affects undead"),
            requirements = SkillRequirements(BuiltinStandardSpellsMiscClosure2),
            runes = spellRunes(
                ItemLibrary.rune.air.rune.stack(2),
                ItemLibrary.rune.earth.rune.stack(2),
                ItemLibrary.rune.chaos.rune.stack(1),
            ),
            projectileData = SpellProjectileData.default,
            sound = SpellSoundData(SoundEvents.f_12090_, 0.25f, 0.5f, 0.5f),
            size = 0.25,
            icon = standardTexture("crumble_undead"),
            colorsList = resolveColors(listOf("#FFFFFF".weighted())),
            spellScripts = indexedListOf(
                CrumbleUndead(150f)
            )
        )
    }

    /**
     * Registers the single house-teleport spell, which costs one air, one earth and one law rune.
     */
    private fun teleport(magicSpells: MagicSpells) {
        magicSpells["teleportToHouse"] = MagicSpell(
            displayName = text("Teleport to House"),
            description = text("Teleport to your house"),
            spellBookName = "standard",
            cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
            requirements = SkillRequirements(BuiltinStandardSpellsTeleportClosure),
            runes = spellRunes(
                ItemLibrary.rune.air.rune.stack(1),
                ItemLibrary.rune.earth.rune.stack(1),
                ItemLibrary.rune.law.rune.stack(1),
            ),
            tabletColor = Color.decode("#52307C").rgb,
            sound = SpellSoundData(SoundEvents.f_11852_, 1f, 0.75f, 1.25f),
            icon = standardTexture("teleport_to_house"),
            colorsList = spellColors("#52307C", "#3C1361", "#7C5295"),
            spellScripts = indexedListOf(
                TeleportPOH()
            )
        )
    }

    /**
     * Builds the cost for one orb-charging spell: ORB_MAIN_RUNE of the given rune item,
     * ORB_COSMIC_RUNE cosmic runes, then an uncharged orb stack.
     */
    private fun getEnchantRunes(main: Item): IndexedList<ConsumableItemStack> {
        val runePairs = listOf(
            main to ORB_MAIN_RUNE,
            ItemLibrary.rune.cosmic.rune to ORB_COSMIC_RUNE
        )

        // Merge the counts in case the main rune is the cosmic rune itself
        val runes = runePairs.groupBy { it.first }.mapValues { (_, list) -> list.sumOf { it.second } }.map { (item, count) ->
            ConsumableItemStack(item.stack(count), true)
        }

        // The uncharged orb is appended last and never merged, so a normal cost list has three
        // entries and the cosmic case has two.
        return (runes + ConsumableItemStack(ItemLibrary.unchargedOrb.stack(), true)).toIndexedList()
    }

    /**
     * Registers one orb-charging spell per entry in ItemLibrary.rune, so adding a rune kit adds a
     * spell automatically.
     */
    private fun enchant(magicSpells: MagicSpells) {
        // The key is "charge", the capitalized materialName and "Orb". NearBlock(5.0, altar) is
        // listed before CreateItem, ahead of the orb output. The colour list drops the first two
        // characters of each colorString, prefixes "#", and weights the rune's own color at 4f
        // against cosmic at the default weight.
        ItemLibrary.rune.forEach { rune ->
            magicSpells["charge${rune.materialName.capitalized()}Orb"] = MagicSpell(
                displayName = text("Charge ${rune.materialName.capitalized()} Orb"),
                description = text("Charges an uncharged orb. Must be cast near the ${rune.altar.m_49954_().string}."),
                spellBookName = "standard",
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                size = 5.0,
                requirements = SkillRequirements(BuiltinStandardSpellsEnchantClosure1x1(rune)),
                runes = getEnchantRunes(rune.rune),
                tabletColor = rune.color,
                sound = SpellSoundData(SoundEvents.f_11887_, 1f, 0.75f, 1.25f),
                icon = standardTexture("charge_orb", rune.color),
                colorsList = resolveColors(
                    listOf(
                        ("#" + rune.color.colorString.drop(2)).weighted(4f),
                        ("#" + ItemLibrary.rune.cosmic.color.colorString.drop(2)).weighted(),
                    )
                ),
                spellScripts = indexedListOf(
                    NearBlock(5.0, rune.altar),
                    CreateItem(rune.orb.stack())
                )
            )
        }
    }

    /**
     * Wraps the SpellType constructor so that the name defaults to the kit's materialName and the
     * rune supplier is always the spell-type closure built from the same kit.
     */
    private fun spellType(
        kit: RuneItemKit,
        sound: SpellSoundData,
        colors: IndexedList<Weighted<Triple<Double, Double, Double>>>,
        name: String = kit.materialName
    ): SpellType = SpellType(
        name = name,
        sound = sound,
        colors = colors,
        runes = BuiltinStandardSpellsSpellTypeClosure(kit)
    )

    /**
     * Registers the twenty element and delivery combinations as pairs of level, exp and damage.
     * Damage rises by a fixed 10f from air bolt onward, after 20f steps among the strikes.
     */
    private fun missiles(magicSpells: MagicSpells) {
        // This is registered under the key windStrike and displayed as "Wind Strike", with level
        // 0, exp 5.5 and damage 20f.
        addMissile(magicSpells, air, strike, 0, 5.5, 20f) // air strike

        addMissile(magicSpells, water, strike, 5, 7.5, 40f) // water strike
        addMissile(magicSpells, earth, strike, 9, 9.5, 60f) // earth strike
        addMissile(magicSpells, fire, strike, 13, 11.5, 80f) // fire strike

        addMissile(magicSpells, air, bolt, 17, 13.5, 90f) // air bolt
        addMissile(magicSpells, water, bolt, 23, 16.5, 100f) // water bolt
        addMissile(magicSpells, earth, bolt, 29, 19.5, 110f) // earth bolt
        addMissile(magicSpells, fire, bolt, 35, 22.5, 120f) // fire bolt

        addMissile(magicSpells, air, blast, 41, 25.5, 130f) // air blast
        addMissile(magicSpells, water, blast, 47, 28.5, 140f) // water blast
        addMissile(magicSpells, earth, blast, 53, 31.5, 150f) // earth blast
        addMissile(magicSpells, fire, blast, 59, 34.5, 160f) // fire blast

        // Wave levels step unevenly (62, 65, 70, 75), and exp follows them: for example, 36.0 at
        // level 62 and 40.0 at level 70.
        addMissile(magicSpells, air, wave, 62, 36.0, 170f) // air wave
        addMissile(magicSpells, water, wave, 65, 37.5, 180f) // water wave
        addMissile(magicSpells, earth, wave, 70, 40.0, 190f) // earth wave
        addMissile(magicSpells, fire, wave, 75, 42.5, 200f) // fire wave

        addMissile(magicSpells, air, surge, 81, 44.5, 210f) // air surge
        addMissile(magicSpells, water, surge, 85, 46.5, 220f) // water surge
        addMissile(magicSpells, earth, surge, 90, 48.5, 230f) // earth surge
        addMissile(magicSpells, fire, surge, 95, 50.5, 240f) // fire surge
    }

    /**
     * Builds and registers one missile spell. The key, display name, icon and description come
     * from the type and delivery names; the cost comes from both rune suppliers; level and exp
     * feed the requirement closure.
     */
    private fun addMissile(
        magicSpells: MagicSpells, type: SpellType, delivery: SpellDelivery, level: Int, exp: Double, damage: Float
    ) {
        // The type name is lowercase and the delivery name capitalized, so the key comes out
        // camel-cased, for example waterBolt.
        val fullName = "${type.name}${delivery.name}"

        // Type runes scale with the delivery's main count, delivery runes are added once
        val runes = buildMap {
            // Each element stack adds its m_41613_ value times mainCount under its m_41720_ key.
            // For example, a stack of 1 in a bolt (mainCount 3) contributes 3.
            type.runes().forEach { stack ->
                put(stack.m_41720_(), (this[stack.m_41720_()] ?: 0) + (stack.m_41613_() * delivery.mainCount))
            }

            // Delivery stacks are added once, on top of any element total already under the same
            // key. For example, 3 from the element plus a delivery stack of 2 of the same item
            // gives 5.
            delivery.runes().forEach { stack ->
                put(stack.m_41720_(), (this[stack.m_41720_()] ?: 0) + stack.m_41613_())
            }
        }.map { (item, count) ->
            ConsumableItemStack(item.stack(count), true)
        }.toIndexedList()

        // The description and the Missile argument both use "air" for the wind type. The icon name
        // joins the type name with the lowercased delivery name, for example wind_strike or
        // fire_surge.
        magicSpells[fullName] = MagicSpell(
            displayName = text("${type.name.capitalized()} ${delivery.name.capitalized()}"),
            spellBookName = "standard",
            // Wind spells fire the air missile
            description = text("A ${delivery.desc} ${type.name.takeUnless { it == "wind" } ?: "air"} missile"),
            requirements = SkillRequirements(BuiltinStandardSpellsAddMissileClosure2(level, exp)),
            runes = runes,
            projectileData = SpellProjectileData.default,
            sound = type.sound,
            size = delivery.size,
            icon = standardTexture("${type.name}_${delivery.name.lowercase()}"),
            colorsList = type.colors,
            spellScripts = indexedListOf(
                Missile(
                    damage,
                    type.name.takeUnless { it == "wind" } ?: "air"
                )
            )
        )
    }

    /**
     * Registers a spell for mobs: the book name is "mobs", canPlayerUse is false, it has no runes
     * and empty requirements, and it borrows fire's sound and colors. DragonfireMissile receives
     * 500f.
     */
    private fun dragonfire(magicSpells: MagicSpells) {
        magicSpells["dragonfire"] = MagicSpell(
            displayName = text("Dragonfire"),
            spellBookName = "mobs",
            description = text("Dragonfire"),
            requirements = SkillRequirements.empty,
            runes = emptyIndexedList(),
            projectileData = SpellProjectileData.default,
            canPlayerUse = false,
            sound = fire.sound,
            size = 1.0,
            icon = ColoredIcon.default,
            colorsList = fire.colors,
            spellScripts = indexedListOf(
                DragonfireMissile(500f)
            )
        )
    }

    /**
     * ORB_MAIN_RUNE and ORB_COSMIC_RUNE set the orb-charging costs in getEnchantRunes.
     */
    companion object {
        const val STANDARD = "standard"
        /**
         * The amount of the element's own rune consumed per orb charge; it is merged with
         * ORB_COSMIC_RUNE when that rune is cosmic.
         */
        const val ORB_MAIN_RUNE = 32
        const val ORB_COSMIC_RUNE = 4
    }
}
