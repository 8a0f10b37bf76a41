/*
 * Defines how a MagicSpell is read from and written to serialized data, as one record codec of
 * fourteen fields. Each field is paired with its MagicSpell property, and some entries supply
 * fallbacks: a spell with no size decodes as 2.0, no spellBookName as "standard" and no
 * canPlayerUse as true. The decoded values are then passed to the MagicSpell constructor.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.plugins.json.spell.DOUBLE_COLOR_CODEC
import com.teltavel.rsmc.plugins.json.spell.SpellCooldowns
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.weighted
import com.mojang.serialization.Codec

/**
 * Implemented as a function object, so each invoke call runs recordCodec again to build the codec.
 */
internal object MagicSpellCompanionCODECClosure : () -> Codec<MagicSpell> {
    /**
     * The group entries, the lambda parameters and the constructor arguments match by position, so
     * a new field must be added at the same place in all three. Swapping two entries of the same
     * type, such as displayName and description, would still compile but would mix up their data.
     */
    override fun invoke(): Codec<MagicSpell> = recordCodec { builder ->
        builder.group(
            componentOrEmptyFor(MagicSpell::displayName),
            componentOrEmptyFor(MagicSpell::description),
            optionalFor(Codec.STRING, MagicSpell::spellBookName, "standard"),
            optionalFor(SpellCooldowns.CODEC, MagicSpell::cooldowns, SpellCooldowns.default),
            optionalFor(Codec.DOUBLE, MagicSpell::size, 2.0),
            SkillRequirements.orEmptyFor(MagicSpell::requirements),
            indexedList(ConsumableItemStack.CODEC).orEmptyFor(MagicSpell::runes),
            nullableFor(SpellProjectileData.CODEC, MagicSpell::projectileData),
            nullableFor(Codec.INT, MagicSpell::tabletColor),
            optionalFor(Codec.BOOL, MagicSpell::canPlayerUse, true),
            nullableFor(SpellSoundData.CODEC, MagicSpell::sound),
            optionalFor(ColoredIcon.CODEC, MagicSpell::icon, ColoredIcon.default),
            indexedList(DOUBLE_COLOR_CODEC.weighted()).orEmptyFor(MagicSpell::colorsList),
            BaseScript.listCodec(SpellScript::class).orEmptyFor(MagicSpell::spellScripts)
        ).apply(builder) { display, desc, spellBookName, cooldowns, size, requirements, runes,
                           projectile, tablet, playerUse, sound, icon, colors, scripts ->
            // Nullable fields arrive as Optionals and are unwrapped to null when absent
            MagicSpell(
                display, desc, spellBookName, cooldowns, size, requirements, runes,
                projectile.getOrNull(), tablet.getOrNull(), playerUse, sound.getOrNull(),
                icon, colors, scripts
            )
        }
    }
}
