/*
 * Registers the built-in charm catalogue when the plugin's setup runs. Each charm is keyed by a
 * short name and pairs an icon stack, a gem kit, a jewelry base item and a list of scripts that
 * carry its effect. Most scripts get a charge count from charges(), which scales each charm
 * against the uses of a gold crafting item. setup first touches CharmRecipes, then fills Charms
 * inside its builtin block, and last hands equipment details to EquipmentDetails.builtin, so
 * charms are registered before equipment details.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.event.RegenerationEvent
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.magic.charm.scripts.Agile
import com.teltavel.rsmc.magic.charm.scripts.Angler
import com.teltavel.rsmc.magic.charm.scripts.Apothecary
import com.teltavel.rsmc.magic.charm.scripts.Binding
import com.teltavel.rsmc.magic.charm.scripts.Cleaner
import com.teltavel.rsmc.magic.charm.scripts.ConsumeOnAttack
import com.teltavel.rsmc.magic.charm.scripts.ConsumeOnAttacked
import com.teltavel.rsmc.magic.charm.scripts.CraftingProgress
import com.teltavel.rsmc.magic.charm.scripts.Devotion
import com.teltavel.rsmc.magic.charm.scripts.Experience
import com.teltavel.rsmc.magic.charm.scripts.ForgeMaster
import com.teltavel.rsmc.magic.charm.scripts.Forging
import com.teltavel.rsmc.magic.charm.scripts.Glory
import com.teltavel.rsmc.magic.charm.scripts.Homeport
import com.teltavel.rsmc.magic.charm.scripts.Infernus
import com.teltavel.rsmc.magic.charm.scripts.Life
import com.teltavel.rsmc.magic.charm.scripts.Luck
import com.teltavel.rsmc.magic.charm.scripts.Momentum
import com.teltavel.rsmc.magic.charm.scripts.Phoenix
import com.teltavel.rsmc.magic.charm.scripts.Recoil
import com.teltavel.rsmc.magic.charm.scripts.Regeneration
import com.teltavel.rsmc.magic.charm.scripts.Scorch
import com.teltavel.rsmc.magic.charm.scripts.Searing
import com.teltavel.rsmc.magic.charm.scripts.Wealth
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.recipe.RecipeType
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetails
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.util.translate

import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items

/**
 * charges uses integer division. A maxUses of 600 would give charges(120) = 5, charges(2) = 300
 * and charges(600) = 1. Any remainder is dropped, and a uses value above maxUses yields 0. Every
 * call here passes a positive literal, so the divisor is never zero.
 */
class BuiltinCharms : BuiltinPlugin {

    // Number of charges so that the given amount of uses drains a gold crafting item's worth of uses
    private fun charges(uses: Int) = ItemLibrary.crafting.gold.maxUses / uses

    /**
     * Builds the translation keys from the name: "wealth" gives the title key "charm.wealth" and
     * the description key "charm.wealth.desc", both passed through translate(). The Charm is
     * stored under the plain name, not the prefixed id. The scripts go through toIndexedList, and
     * a charm given no scripts gets an empty list.
     */
    private fun Charms.addItem(
        name: String,
        itemIcon: ItemStack,
        gem: GemItemKit,
        item: Item,
        scripts: List<CharmScript> = emptyList()
    ) {
        val id = "charm.$name"
        set(name, Charm(id.translate(), "$id.desc".translate(), itemIcon, gem, item, scripts.toIndexedList()))
    }

    /**
     * Touches CharmRecipes before any charm is added, and registers equipment details only after
     * the whole Charms block has run.
     */
    override fun setup() {
        CharmRecipes.toString() // its first use adds the charming skill actions ("charm.<metal>.<gem>")
        // Each charm's name is the key passed to set, and the gem and jewelry pair decides which
        // recipe makes it.
        Charms.builtin {
            //Rings
            addItem("homeport", Items.f_42570_.stack(), ItemLibrary.gem.jade, ItemLibrary.jewelry.ring, listOf(
                Homeport(charges(10), 1.0)
            ))
            // Searing gets charges(120) first, followed by two fixed doubles.
            addItem("searing",
                ItemLibrary.fish.shrimp.cooked.stack(),
                ItemLibrary.gem.topaz,
                ItemLibrary.jewelry.ring,
                listOf(
                    Searing(charges(120), 0.2, 0.5)
                )
            )
            // Recoil, Agile and Experience take no charges() value, so their constructors get only
            // fixed numbers.
            addItem("recoil", ItemLibrary.metal.steel.sword.stack(), ItemLibrary.gem.sapphire, ItemLibrary.jewelry.ring, listOf(
                Recoil(1.0, 0.1)
            ))
            addItem("momentum", ItemLibrary.metal.steel.spade.stack(), ItemLibrary.gem.emerald, ItemLibrary.jewelry.ring, listOf(
                Momentum(charges(300), 0.5)
            ))
            addItem("forging", ItemLibrary.smelter.stack(), ItemLibrary.gem.ruby, ItemLibrary.jewelry.ring, listOf(
                Forging(charges(120), 0.5)
            ))
            // Life and Phoenix use charges(2), which is half of maxUses and the largest count any
            // charm here gets.
            addItem("life", Items.f_42436_.stack(), ItemLibrary.gem.diamond, ItemLibrary.jewelry.ring, listOf(
                Life(charges(2), 0.2)
            ))
            addItem("wealth", ItemLibrary.coin.stack(), ItemLibrary.gem.dragonstone, ItemLibrary.jewelry.ring, listOf(
                Wealth(charges(60), 1.0, 0.001f)
            ))
            // Regeneration is shared by two charms and picks its target through
            // RegenerationEvent.Target: SPECIAL here, HEALTH for the bracelet further down.
            addItem("special_regeneration", ItemLibrary.metal.dragon.dagger.stack(), ItemLibrary.gem.onyx, ItemLibrary.jewelry.ring, listOf(
                Regeneration(RegenerationEvent.Target.SPECIAL, charges(600), 1.0)
            ))
            //Necklaces
            addItem("devotion", ItemLibrary.bones.stack(), ItemLibrary.gem.opal, ItemLibrary.jewelry.necklace, listOf(
                Devotion(charges(120), 0.5, 1, 3)
            ))
            addItem("agile", ItemLibrary.metal.steel.boots.stack(), ItemLibrary.gem.topaz, ItemLibrary.jewelry.necklace, listOf(
                Agile(1, 0.25)
            ))
            addItem("binding", ItemLibrary.runeEssence.stack(), ItemLibrary.gem.emerald, ItemLibrary.jewelry.necklace, listOf(
                Binding(charges(120), 1.0, 0.5)
            ))
            addItem("phoenix", Items.f_42402_.stack(), ItemLibrary.gem.diamond, ItemLibrary.jewelry.necklace, listOf(
                Phoenix(charges(2), 0.2, 0.3f)
            ))
            addItem("experience", ItemLibrary.experienceLamp.stack(), ItemLibrary.gem.onyx, ItemLibrary.jewelry.necklace, listOf(
                Experience(0.1, 1.0, 5.0)
            ))
            //Bracelets
            addItem("angler", ItemLibrary.fish.shrimp.raw.stack(), ItemLibrary.gem.topaz, ItemLibrary.jewelry.bracelet, listOf(
                Angler(charges(120), 0.5, 1.0)
            ))
            addItem("infernus", ItemLibrary.ore.iron.item.stack(), ItemLibrary.gem.sapphire, ItemLibrary.jewelry.bracelet, listOf(
                Infernus(charges(120), 0.5)
            ))
            addItem("cleaner", ItemLibrary.herb.guam.harvest.stack(), ItemLibrary.gem.emerald, ItemLibrary.jewelry.bracelet, listOf(
                Cleaner(charges(120), 3.0, 0.5)
            ))
            addItem("scorch", ItemLibrary.tinderbox.stack(), ItemLibrary.gem.ruby, ItemLibrary.jewelry.bracelet, listOf(
                Scorch(charges(120), 0.5)
            ))
            // Combines two scripts: CraftingProgress is limited to ANVIL and SMELTER recipes,
            // while ForgeMaster carries the charges.
            addItem("forgemaster", ItemLibrary.metal.steel.hammer.stack(), ItemLibrary.gem.diamond, ItemLibrary.jewelry.bracelet, listOf(
                CraftingProgress(0.2, indexedListOf(RecipeType.ANVIL, RecipeType.SMELTER)),
                ForgeMaster(charges(120))
            ))
            addItem(
                "health_regeneration",
                ItemLibrary.berry.redberry.harvest.stack(),
                ItemLibrary.gem.onyx,
                ItemLibrary.jewelry.bracelet,
                listOf(
                    Regeneration(RegenerationEvent.Target.HEALTH, charges(600), 1.0)
                )
            )
            //Amulets
            addItem("apothecary", ItemLibrary.berry.whiteberry.harvest.stack(), ItemLibrary.gem.opal, ItemLibrary.jewelry.amulet, listOf(
                CraftingProgress(0.2, indexedListOf(RecipeType.CRUCIBLE)),
                Apothecary(charges(120), 0.1, 0.2),
            ))
            addItem("luck", ItemLibrary.birdNest.stack(), ItemLibrary.gem.topaz, ItemLibrary.jewelry.amulet, listOf(
                Luck(charges(60), 0.05)
            ))
            // Accuracy, strength, power, glory and fury all use ConsumeOnAttack, and defence uses
            // ConsumeOnAttacked. Accuracy and defence get charges(600), the others charges(300).
            addItem("accuracy", ItemLibrary.rune.mind.rune.stack(), ItemLibrary.gem.sapphire, ItemLibrary.jewelry.amulet, listOf(
                ConsumeOnAttack(charges(600))
            ))
            addItem("defence", ItemLibrary.metal.steel.chestplate.stack(), ItemLibrary.gem.emerald, ItemLibrary.jewelry.amulet, listOf(
                ConsumeOnAttacked(charges(600))
            ))
            addItem("strength", ItemLibrary.metal.steel.sword.stack(), ItemLibrary.gem.ruby, ItemLibrary.jewelry.amulet, listOf(
                ConsumeOnAttack(charges(300))
            ))
            addItem("power", ItemLibrary.metal.steel.scimitar.stack(), ItemLibrary.gem.diamond, ItemLibrary.jewelry.amulet, listOf(
                ConsumeOnAttack(charges(300))
            ))
            // Glory pairs a drop script, fed by the drops looked up through
            // "item.uncutGem".drops(), with the same ConsumeOnAttack as the other attack amulets.
            addItem("glory", ItemLibrary.gem.diamond.uncut.stack(), ItemLibrary.gem.dragonstone, ItemLibrary.jewelry.amulet, listOf(
                Glory(charges(60), 0.01, "item.uncutGem".drops()),
                ConsumeOnAttack(charges(300))
            ))
            addItem("fury", ItemLibrary.metal.steel.warhammer.stack(), ItemLibrary.gem.onyx, ItemLibrary.jewelry.amulet, listOf(
                ConsumeOnAttack(charges(300))
            ))
        }
        // Runs only after every charm in the block above has been registered.
        EquipmentDetails.builtin(BuiltinCharmsSetupClosure2)
    }
}
