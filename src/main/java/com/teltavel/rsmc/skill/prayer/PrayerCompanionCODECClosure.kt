/*
 * Defines how a Prayer record is decoded and encoded. Each of eleven codecs is bound to one Prayer
 * property, and RecordCodecBuilder combines their results in the listed order into the Prayer
 * constructor.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.codec.COMPONENT_CODEC
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.json.spell.ColoredIcon
import com.teltavel.rsmc.skill.SkillRequirements
import com.mojang.datafixers.kinds.App
import com.mojang.serialization.Codec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.network.chat.TextComponent

internal object PrayerCompanionCODECClosure : (RecordCodecBuilder.Instance<Prayer>) -> App<RecordCodecBuilder.Mu<Prayer>, Prayer> {
    /**
     * Entry order must match the Prayer constructor parameters, because apply hands the values to
     * ::Prayer by position. Only displayName uses fieldOfFor, with no fallback. The optionalFor
     * entries supply their given default instead: a prayer without prayerBookName lands in
     * "standard", and drain becomes 0.0. The orEmptyFor entries fall back to empty requirements
     * and scripts.
     */
    override fun invoke(it: RecordCodecBuilder.Instance<Prayer>): App<RecordCodecBuilder.Mu<Prayer>, Prayer> =
        it.group(
            COMPONENT_CODEC.fieldOfFor(Prayer::displayName),
            COMPONENT_CODEC.optionalFor(Prayer::description, TextComponent.f_131282_),
            Codec.STRING.optionalFor(Prayer::prayerBookName, "standard"),
            Codec.INT.optionalFor(Prayer::type, 0),
            SkillRequirements.orEmptyFor(Prayer::requirements),
            Modifier.STATS_CODEC.optionalFor(Prayer::selfStats, emptyMap()),
            Modifier.STATS_CODEC.optionalFor(Prayer::otherStats, emptyMap()),
            Codec.DOUBLE.optionalFor(Prayer::drain, 0.0),
            Codec.BOOL.optionalFor(Prayer::overhead, false),
            ColoredIcon.CODEC.optionalFor(Prayer::icon, ColoredIcon.default),
            BaseScript.listCodec(PrayerScript::class).orEmptyFor(Prayer::scripts)
        ).apply(it, ::Prayer)
}
