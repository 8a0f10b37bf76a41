/*
 * Describes one hunter trap decoded from data by CODEC. It pairs a trap type with skill
 * requirements, an optional icon item, the biomes it may be placed in, a weighted drop output and
 * a target name. The guide is built lazily from these fields on first access, and only when an
 * icon was decoded.
 */
package com.teltavel.rsmc.skill.hunter

import com.teltavel.rsmc.codec.componentOrEmptyFor
import com.teltavel.rsmc.codec.fieldOfFor
import com.teltavel.rsmc.codec.indexedList
import com.teltavel.rsmc.codec.nullableFor
import com.teltavel.rsmc.codec.optionalFor
import com.teltavel.rsmc.codec.orEmptyFor
import com.teltavel.rsmc.codec.recordCodec
import com.teltavel.rsmc.codec.codec
import com.teltavel.rsmc.codec.ITEMSTACK_CODEC
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.getOrNull
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.icon.ItemStackGuideIcon
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.IndexedList
import com.teltavel.rsmc.util.Weighted
import com.mojang.serialization.Codec
import net.minecraft.network.chat.Component
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.biome.Biome

class HunterTrap(
    val trapType: HunterTrapType,
    val requirements: SkillRequirements,
    private val itemIcon: ItemStack?,
    val biomes: IndexedList<ResourceKey<Biome>>,
    val output: Weighted<Drop>,
    val targetName: Component
) : PluginObject {

    /**
     * Evaluated once on first read; when itemIcon is null the whole guide is null, so a trap
     * without an icon gets no guide entry.
     */
    override val guide: Guide? by lazy {
        itemIcon?.let { icon ->
            Guide(
                targetName,
                ItemStackGuideIcon(icon),
                Tooltip.mapped(
                    buildList<Component> {
                        // Keys are derived from the type id, e.g. DEADFALL gives
                        // "guide.hunter.deadfall.description", and the same pattern is used for
                        // category and notification.
                        add("guide.hunter.${trapType.id}.description".translate())
                        // One line per biome the trap can be placed in
                        biomes.forEach {
                            val location = it.location()
                            // A biome key with namespace "minecraft" and path "forest" becomes the
                            // translation key "biome.minecraft.forest".
                            add("biome.${location.namespace}.${location.path}".translate())
                        }
                    }
                ),
                requirements,
                "guide.hunter.${trapType.id}.category",
                "guide.hunter.${trapType.id}.notification".translate(targetName)
            )
        }
    }

    companion object {
        /**
         * Fields decode in group order and map positionally onto the apply lambda; requirements
         * and biomes fall back to empty, and output falls back to Drop.EMPTY_WEIGHTED. Biomes are
         * read as resource locations and wrapped as keys in the biome registry, while the icon is
         * passed through getOrNull before construction.
         */
        val CODEC: Codec<HunterTrap> = recordCodec { instance ->
            instance.group(
                HunterTrapType.values().codec().fieldOfFor(HunterTrap::trapType),
                SkillRequirements.orEmptyFor(HunterTrap::requirements),
                ITEMSTACK_CODEC.nullableFor(HunterTrap::itemIcon),
                ResourceLocation.CODEC.xmap<ResourceKey<Biome>>({ ResourceKey.create(Registry.BIOME_REGISTRY, it) }, { it.location() }).indexedList()
                    .orEmptyFor(HunterTrap::biomes),
                Drop.WEIGHTED_CODEC.optionalFor(HunterTrap::output, Drop.EMPTY_WEIGHTED),
                componentOrEmptyFor(HunterTrap::targetName)
            ).apply(instance) { trapType, requirements, itemIcon, biomes, output, targetName ->
                HunterTrap(trapType, requirements, itemIcon.getOrNull(), biomes, output, targetName)
            }
        }
    }
}
