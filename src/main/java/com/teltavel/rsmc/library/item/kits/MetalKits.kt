/*
 * Registers the metal equipment kits with the "metal" KitSystem, one property per kit, from bronze
 * up to dragon. Each kit gets a name, a number that rises along the chain, a color from
 * Colors.Metal and an after list naming the kit or tier it follows, starting from the vanilla
 * stone tier. Only dragon adds a lambda that returns special attacks keyed by dagger, mace, sword,
 * scimitar, battleaxe and warhammer.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.event.combat.Modifier
import com.teltavel.rsmc.item.model.armor.DragonArmorModelSet
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.buildMapNotNullKeys
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Puncture
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Rampage
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Sever
import com.teltavel.rsmc.skill.combat.equipment.special.scripts.dragon.Smash
import com.teltavel.rsmc.util.indexedListOf
import net.minecraft.world.item.Tiers

@Suppress("UNUSED")
object MetalKits : KitSystem<MetalItemKit>("metal") {
    /**
     * Kotlin initializes these object properties in declaration order, so each kit must be
     * registered before a later kit reads its resourceLocation in an after list; moving iron above
     * bronze would read bronze before it is set.
     */
    val bronze = register(MetalItemKit(
        "bronze",
        1.0,
        Colors.Metal.bronze,
        after = listOf(Tiers.STONE)
    ))
    val iron = register(MetalItemKit(
        "iron",
        2.0,
        Colors.Metal.iron,
        after = listOf(bronze.resourceLocation)
    ))
    val steel = register(MetalItemKit(
        "steel",
        3.0,
        Colors.Metal.steel,
        after = listOf(iron.resourceLocation)
    ))
    /**
     * White and black share the value 3.3 and both follow steel, so the chain splits here into two
     * parallel entries.
     */
    val white = register(MetalItemKit(
        "white",
        3.3,
        Colors.Metal.white,
        after = listOf(steel.resourceLocation)
    ))
    val black = register(MetalItemKit(
        "black",
        3.3,
        Colors.Metal.black,
        after = listOf(steel.resourceLocation)
    ))
    /**
     * Mithril lists both white and black, joining the two branches back into one line that runs on
     * to dragon.
     */
    val mithril = register(MetalItemKit(
        "mithril",
        4.0,
        Colors.Metal.mithril,
        after = listOf(white.resourceLocation, black.resourceLocation)
    ))
    val adamant = register(MetalItemKit(
        "adamant",
        5.0,
        Colors.Metal.adamant,
        after = listOf(mithril.resourceLocation)
    ))
    val rune = register(MetalItemKit(
        "rune",
        6.0,
        Colors.Metal.rune,
        after = listOf(adamant.resourceLocation)
    ))
    /**
     * Only dragon sets the wood color, equipment renderers, max uses multiplier and special
     * attacks; every other kit leaves these parameters at MetalItemKit's defaults.
     */
    val dragon = register(MetalItemKit(
        "dragon",
        7.0,
        Colors.Metal.dragon,
        after = listOf(rune.resourceLocation),
        woodColor = Colors.Wood.elder.second,
        equipmentRenderers = DragonArmorModelSet,
        maxUsesMultiplier = 3,
        specialAttacks = {
            mapOf(
                dagger to SpecialAttack(
                    25.0,
                    buildMapNotNullKeys {
                        // Dagger applies the same 0.15 gear modifier to attack and melee power and
                        // then runs Puncture; the mace below raises power twice as much as attack,
                        // 0.5 against 0.25, with no script.
                        plusAssign(Skills.ATTACK, Modifier("gear", 0.15))
                        plusAssign(EquipmentStats.powerMelee, Modifier("gear", 0.15))
                    },
                    scripts = indexedListOf(Puncture())
                ),
                mace to SpecialAttack(
                    25.0,
                    buildMapNotNullKeys {
                        plusAssign(Skills.ATTACK, Modifier("gear", 0.25))
                        plusAssign(EquipmentStats.powerMelee, Modifier("gear", 0.5))
                    }
                ),
                sword to SpecialAttack(
                    25.0,
                    mapOf(EquipmentStats.powerMelee to Modifier("gear", 0.15))
                ),
                scimitar to SpecialAttack(
                    55.0,
                    buildMapNotNullKeys {
                        // Scimitar modifies only attack and adds Sever; the battleaxe after it has
                        // no modifier map and relies only on Rampage, while warhammer pairs a 0.5
                        // melee power modifier with Smash.
                        plusAssign(Skills.ATTACK, Modifier("gear", 0.25))
                    },
                    scripts = indexedListOf(
                        Sever()
                    )
                ),
                battleaxe to SpecialAttack(
                    100.0,
                    scripts = indexedListOf(
                        Rampage(0.10, 10.0, 0.25)
                    )
                ),
                warhammer to SpecialAttack(
                    50.0,
                    mapOf(EquipmentStats.powerMelee to Modifier("gear", 0.5)),
                    scripts = indexedListOf(
                        Smash(0.3)
                    )
                )
            )
        }
    ))
}
