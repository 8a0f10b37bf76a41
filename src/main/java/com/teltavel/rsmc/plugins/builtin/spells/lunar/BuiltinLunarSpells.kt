/*
 * Registers the lunar spell book's cure, farming, healing and utility spells in the MagicSpells
 * registry. The setup method opens a MagicSpells.builtin block, which supplies the MagicSpells
 * receiver that the four private extension helpers need, and calls them once with the book's name.
 * Each helper calls set with a camelCase key and a MagicSpell built from display text, that shared
 * book name, a rune cost, a sound, an icon, colours and one SpellScript. The script's constructor
 * arguments hold that spell's tuning values. No state is kept between calls apart from the book
 * name passed to every spell, and each key is used only once in this file.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.resolveColors
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.spells.lunarTexture
import com.teltavel.rsmc.plugins.builtin.spells.spellColors
import com.teltavel.rsmc.plugins.builtin.spells.spellRunes
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.ChargeJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureMe
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CurePlant
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.EnergyTransfer
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.FertileSoil
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Geomancy
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Humidify
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.PlankMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SpinFlax
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.StringJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SuperglassMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.TanLeather
import com.teltavel.rsmc.plugins.json.spell.SpellCooldowns
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.combat.AttackTimes
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.weighted
import net.minecraft.sounds.SoundEvents

/**
 * Builtin plugin that holds no fields of its own. All of its work is done by setup, which writes
 * sixteen spell entries into MagicSpells.
 */
class BuiltinLunarSpells : BuiltinPlugin {

    /**
     * Entry point called through the BuiltinPlugin interface. If the book or its name is null, the
     * block does nothing and the lunar spells are simply absent; no error is raised.
     */
    override fun setup() {
        // The helpers below are declared as MagicSpells extensions, so they can only be called
        // where a MagicSpells receiver is in scope. That receiver is provided by this block.
        // Moving the calls outside the block would stop them from compiling.
        MagicSpells.builtin {
            // Spells are only registered when the lunar spell book exists and has a name
            SpellBooks.LUNAR?.name?.let { spellBookName ->
                curePoison(spellBookName)
                // Adds geomancy, curePlant and fertileSoil. No key here repeats a key from another
                // helper, so the call order does not decide which spell ends up under a key.
                farming(spellBookName)
                // Adds energyTransfer, healOther and healGroup, the three spells that spend the
                // caster's run energy or health on other players.
                healing(spellBookName)
                // Adds the eight crafting and utility spells. Every one of them uses the
                // SKILL_MAGIC cooldown.
                misc(spellBookName)
            }
        }
    }

    /**
     * Registers the three poison cures, which share the same sound, pitch range and green
     * three-colour palette. Only cureOther sets projectileData and size, because it must travel to
     * and hit another player, while cureMe and cureGroup take the defaults. Each SkillRequirements
     * block is empty, so none of these spells adds a skill requirement. The rune costs rise with
     * reach, for example cureOther costs 10 earth, 2 astral and 1 law, and cureGroup costs 2
     * cosmic, 2 astral and 2 law. CureGroup receives 3.0 as its only argument. None of the three
     * passes cooldowns.
     */
    private fun MagicSpells.curePoison(spellBookName: String) {
        set(
            "cureOther", MagicSpell(
                text("Cure Other"),
                text("Weakens venom and removes poison of sneaking player"),
                spellBookName,
                size = 0.5,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(10),
                    ItemLibrary.rune.astral.rune.stack(2),
                    ItemLibrary.rune.law.rune.stack(1)
                ),
                projectileData = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("cure_other"),
                colorsList = spellColors("#283905", "#588800", "#98D023"),
                spellScripts = indexedListOf<SpellScript>(CureOther())
            )
        )

        set(
            "cureMe", MagicSpell(
                text("Cure Me"),
                text("Weakens venom and removes poison"),
                spellBookName,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.cosmic.rune.stack(2),
                    ItemLibrary.rune.astral.rune.stack(2),
                    ItemLibrary.rune.law.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("cure_me"),
                colorsList = spellColors("#283905", "#588800", "#98D023"),
                spellScripts = indexedListOf<SpellScript>(CureMe())
            )
        )

        set(
            "cureGroup", MagicSpell(
                text("Cure Group"),
                text("Weakens venom and removes poison of nearby sneaking players"),
                spellBookName,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.cosmic.rune.stack(2),
                    ItemLibrary.rune.astral.rune.stack(2),
                    ItemLibrary.rune.law.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("cure_group"),
                colorsList = spellColors("#283905", "#588800", "#98D023"),
                spellScripts = indexedListOf<SpellScript>(CureGroup(3.0))
            )
        )
    }

    /**
     * Registers the three farming spells. All of them use the SKILL_MAGIC cooldown and a single
     * fully green colour, passed through resolveColors as a one-entry weighted list instead of
     * through spellColors. The size values (10.0, 6.0, 6.0) and the script arguments (Geomancy
     * 5.0, CurePlant 3.0, FertileSoil 3.0 and 1) are set separately, and neither is derived from
     * the other. Changing a size therefore leaves the script's value as it was, and the reverse is
     * also true. Fertile Soil is the costliest spell here at 15 earth, 3 astral and 3 nature.
     */
    private fun MagicSpells.farming(spellBookName: String) {
        set(
            "geomancy", MagicSpell(
                text("Geomancy"),
                text("Harvests nearby plants"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                size = 10.0,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(8),
                    ItemLibrary.rune.astral.rune.stack(3),
                    ItemLibrary.rune.nature.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("geomancy"),
                colorsList = resolveColors(listOf("#00FF00".weighted())),
                spellScripts = indexedListOf<SpellScript>(Geomancy(5.0))
            )
        )

        set(
            "curePlant", MagicSpell(
                text("Cure Plant"),
                text("Cures nearby sick plants"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                size = 6.0,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(8),
                    ItemLibrary.rune.astral.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("cure_plant"),
                colorsList = resolveColors(listOf("#00FF00".weighted())),
                spellScripts = indexedListOf<SpellScript>(CurePlant(3.0))
            )
        )

        set(
            "fertileSoil", MagicSpell(
                text("Fertile Soil"),
                text("Upgrades dirt and compost for nearby plants"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                size = 6.0,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(15),
                    ItemLibrary.rune.astral.rune.stack(3),
                    ItemLibrary.rune.nature.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("fertile_soil"),
                colorsList = resolveColors(listOf("#00FF00".weighted())),
                spellScripts = indexedListOf<SpellScript>(FertileSoil(3.0, 1))
            )
        )
    }

    /**
     * Registers the healing and energy spells, which share a two-shade red weighted palette and
     * pass no cooldowns argument, unlike the farming and utility groups. energyTransfer and
     * healOther use the same projectile settings as cureOther (0.5, 10, 200, true) with a smaller
     * size of 0.25. healGroup has no projectile and uses size 6.0 instead. The 0.75 given to
     * HealOther and as the second HealGroup argument matches the "75%" in their descriptions.
     * Changing the number without changing the text, or the other way round, would make the
     * description wrong. HealGroup's first argument, 3.0, is the same value CureGroup receives.
     */
    private fun MagicSpells.healing(spellBookName: String) {
        set(
            "energyTransfer", MagicSpell(
                text("Energy Transfer"),
                text("Transfer run energy to the target player"),
                spellBookName,
                size = 0.25,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.astral.rune.stack(3),
                    ItemLibrary.rune.nature.rune.stack(1),
                    ItemLibrary.rune.law.rune.stack(2)
                ),
                projectileData = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("energy_transfer"),
                colorsList = resolveColors(listOf("#660000".weighted(), "#CC0000".weighted())),
                spellScripts = indexedListOf<SpellScript>(EnergyTransfer())
            )
        )

        set(
            "healOther", MagicSpell(
                text("Heal Other"),
                text("Transfer up to 75% of your health to the target player"),
                spellBookName,
                size = 0.25,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.astral.rune.stack(3),
                    ItemLibrary.rune.law.rune.stack(3),
                    ItemLibrary.rune.blood.rune.stack(1)
                ),
                projectileData = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("heal_other"),
                colorsList = resolveColors(listOf("#660000".weighted(), "#CC0000".weighted())),
                spellScripts = indexedListOf<SpellScript>(HealOther(0.75))
            )
        )

        set(
            "healGroup", MagicSpell(
                text("Heal Group"),
                text("Distribute up to 75% of your health to nearby players"),
                spellBookName,
                size = 6.0,
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.astral.rune.stack(4),
                    ItemLibrary.rune.law.rune.stack(6),
                    ItemLibrary.rune.blood.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("heal_group"),
                colorsList = resolveColors(listOf("#660000".weighted(), "#CC0000".weighted())),
                spellScripts = indexedListOf<SpellScript>(HealGroup(3.0, 0.75))
            )
        )
    }

    /**
     * Registers the eight crafting and utility spells, each with the SKILL_MAGIC cooldown and no
     * size or projectile. Humidify is the only spell in this file that plays a different
     * SoundEvents entry from the rest. Several script arguments line up with the description text:
     * SpinFlax receives 8.0 and its description promises converting 8 flax. The other numbers are
     * passed only to the scripts (SuperglassMake 16.0, TanLeather 8.0, PlankMake 5.0), so any
     * change to what they mean belongs in those classes. tanLeather, stringJewelry and plankMake
     * share one brown three-colour palette. chargeJewelry gives resolveColors an indexedListOf
     * rather than listOf, and its one purple entry is the only colour it uses. StringJewelry,
     * Humidify and ChargeJewelry take no constructor arguments, so their behaviour cannot be tuned
     * from this file.
     */
    private fun MagicSpells.misc(spellBookName: String) {
        set(
            "humidify", MagicSpell(
                text("Humidify"),
                text("Fills empty liquid vessels with water"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.water.rune.stack(3),
                    ItemLibrary.rune.fire.rune.stack(1),
                    ItemLibrary.rune.astral.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_12541_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("humidify"),
                colorsList = resolveColors(listOf("#0077FF".weighted())),
                spellScripts = indexedListOf<SpellScript>(Humidify())
            )
        )

        set(
            "spinFlax", MagicSpell(
                text("Spin Flax"),
                text("Converts 8 flax into bowstring"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.air.rune.stack(5),
                    ItemLibrary.rune.astral.rune.stack(1),
                    ItemLibrary.rune.nature.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("spin_flax"),
                colorsList = spellColors("#00AA00", "#0000AA", "#969696"),
                spellScripts = indexedListOf<SpellScript>(SpinFlax(8.0))
            )
        )

        set(
            "superglassMake", MagicSpell(
                text("Superglass Make"),
                text("Converts sand and seaweed or soda ash into molten glass"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.air.rune.stack(10),
                    ItemLibrary.rune.fire.rune.stack(6),
                    ItemLibrary.rune.astral.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("superglass_make"),
                colorsList = spellColors("#B22222", "#FFBB00", "#E8FFFF"),
                spellScripts = indexedListOf<SpellScript>(SuperglassMake(16.0))
            )
        )

        set(
            "tanLeather", MagicSpell(
                text("Tan Leather"),
                text("Converts held hides into leather"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.fire.rune.stack(5),
                    ItemLibrary.rune.astral.rune.stack(2),
                    ItemLibrary.rune.nature.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("tan_leather"),
                colorsList = spellColors("#6E4821", "#8E6841", "#AE8861"),
                spellScripts = indexedListOf<SpellScript>(TanLeather(8.0))
            )
        )

        set(
            "stringJewelry", MagicSpell(
                text("String Jewelry"),
                text("String held amulets without wool"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(10),
                    ItemLibrary.rune.water.rune.stack(5),
                    ItemLibrary.rune.astral.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("string_jewelry"),
                colorsList = spellColors("#6E4821", "#8E6841", "#AE8861"),
                spellScripts = indexedListOf<SpellScript>(StringJewelry())
            )
        )

        set(
            "plankMake", MagicSpell(
                text("Plank Make"),
                text("Convert logs into more planks"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.earth.rune.stack(15),
                    ItemLibrary.rune.astral.rune.stack(2),
                    ItemLibrary.rune.nature.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("plank_make"),
                colorsList = spellColors("#6E4821", "#8E6841", "#AE8861"),
                spellScripts = indexedListOf<SpellScript>(PlankMake(5.0))
            )
        )

        set(
            "chargeJewelry", MagicSpell(
                text("Charge Jewelry"),
                text("Recharges jewelry"),
                spellBookName,
                cooldowns = SpellCooldowns(AttackTimes.SKILL_MAGIC),
                requirements = SkillRequirements {},
                runes = spellRunes(
                    ItemLibrary.rune.astral.rune.stack(5),
                    ItemLibrary.rune.cosmic.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1.0f, 0.75f, 1.25f),
                icon = lunarTexture("charge_jewelry"),
                colorsList = resolveColors(indexedListOf("#990099".weighted())),
                spellScripts = indexedListOf<SpellScript>(ChargeJewelry())
            )
        )
    }
}
