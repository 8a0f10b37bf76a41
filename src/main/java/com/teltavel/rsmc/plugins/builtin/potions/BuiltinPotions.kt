/*
 * Registers the built-in herblore ingredients and the potion effects they point to. Inside
 * PotionIngredients.builtin, each item is paired with a colour and one effect key through the
 * shared add helper. Inside PotionEffects.builtin, each key is bound to a display name and a
 * script. The keys are either the companion constants or a skill's name, and skill names match the
 * booster effects registered from those same names.
 */
package com.teltavel.rsmc.plugins.builtin.potions

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.BerryItemKit
import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.FruitItemKit
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.potions.scripts.BoostSkill
import com.teltavel.rsmc.plugins.builtin.potions.scripts.CurePoison
import com.teltavel.rsmc.plugins.builtin.potions.scripts.GrowPlant
import com.teltavel.rsmc.plugins.builtin.potions.scripts.PlantCure
import com.teltavel.rsmc.plugins.builtin.potions.scripts.RestoreHealth
import com.teltavel.rsmc.plugins.builtin.potions.scripts.RestorePrayer
import com.teltavel.rsmc.plugins.builtin.potions.scripts.RestoreStamina
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.PotionIngredients
import com.teltavel.rsmc.util.text
import net.minecraft.world.item.Items
import java.awt.Color

class BuiltinPotions : BuiltinPlugin {

    /**
     * Ingredients and effects are linked only by equal strings, and nothing here checks that every
     * ingredient key has an effect registered for it.
     */
    override fun setup() {
        //
        // Potion Ingredients
        //

        PotionIngredients.builtin {
            // Color.decode parses the hex into an opaque ARGB int, so "#69492E" becomes
            // 0xFF69492E.
            add(this, ItemLibrary.emptyBirdNest, Color.decode("#69492E").rgb, GROW_PLANT)
            add(this, Items.f_42591_, Color.decode("#9D1E2D").rgb, ANTIPOISON)

            with(ItemLibrary.fruit) {
                // Each skill lookup is nullable. When a skill is null, its name is null and add
                // drops that ingredient instead of registering it.
                addFruit(apple, Skills.COOKING?.name)
                addFruit(banana, Skills.RANGED?.name)
                addFruit(orange, Skills.FLETCHING?.name)
                addFruit(cherry, Skills.ATTACK?.name)
                addFruit(curry, Skills.FARMING?.name)
                addFruit(pineapple, Skills.FISHING?.name)
                addFruit(papaya, Skills.AGILITY?.name)
                addFruit(coconut, Skills.SLAYER?.name)
            }

            // Crop and berry kits pass their colour as it is, while fruit kits pass color.primary
            // (see the helpers below).
            with(ItemLibrary.crop) {
                addCrop(flax, Skills.CRAFTING?.name)
                addCrop(cabbage, Skills.WOODCUTTING?.name)
                addCrop(tomato, Skills.SMITHING?.name)
                addCrop(sweetcorn, Skills.FIREMAKING?.name)
                addCrop(limpwurt, Skills.STRENGTH?.name)
                // Strawberry and snapegrass map to restore effects rather than to a skill booster.
                addCrop(strawberry, RESTORE_STAMINA)
                addCrop(snapegrass, RESTORE_PRAYER)
            }

            with(ItemLibrary.berry) {
                addBerry(redberry, RESTORE_HEALTH)
                addBerry(cadavaberry, Skills.MINING?.name)
                addBerry(dwellberry, Skills.CONSTRUCTION?.name)
                addBerry(jangerberry, Skills.RUNECRAFTING?.name)
                addBerry(whiteberry, Skills.DEFENCE?.name)
                addBerry(poisonivy, Skills.HUNTER?.name)
                addBerry(blueberry, Skills.MAGIC?.name)
                addBerry(blackberry, Skills.THIEVING?.name)
            }
        }

        //
        // Effects - PotionEffect
        //

        PotionEffects.builtin {
            // Cures
            add(ANTIPOISON, text("Antipoison"), CurePoison())
            // No ingredient in this file carries PLANT_CURE, which is the only public key in the
            // companion.
            add(PLANT_CURE, text("Plant Cure"), PlantCure())

            // Magic
            add(GROW_PLANT, text("Grow Plant"), GrowPlant())

            // Restore / Boosts
            add(RESTORE_HEALTH, text("Health Restore"), RestoreHealth())
            add(RESTORE_PRAYER, text("Prayer Restore"), RestorePrayer())
            add(RESTORE_STAMINA, text("Stamina Restore"), RestoreStamina())

            // Skill boosters
            Skills.filter { it != Skills.HERBLORE && it != Skills.CONSTITUTION && it != Skills.PRAYER }.forEach {
                add(it.name, it.displayName, BoostSkill(it))
            }
        }
    }

    private fun PotionIngredients.addFruit(kit: FruitItemKit, effect: String?) =
        add(this, kit.harvest, kit.color.primary, effect)

    private fun PotionIngredients.addCrop(kit: CropItemKit, effect: String?) =
        add(this, kit.harvest, kit.color, effect)

    private fun PotionIngredients.addBerry(kit: BerryItemKit, effect: String?) =
        add(this, kit.harvest, kit.color, effect)

    /**
     * Effect keys shared by both registrations. A mismatch on either side leaves an ingredient
     * naming an effect that was never added.
     */
    companion object {
        const val PLANT_CURE = "plantCure"
        private const val ANTIPOISON = "antipoison"
        private const val GROW_PLANT = "growPlant"

        private const val RESTORE_HEALTH = "restoreHealth"
        private const val RESTORE_PRAYER = "restorePrayer"
        private const val RESTORE_STAMINA = "restoreStamina"
    }
}
