/*
 * Registers pickpocket targets for villager professions. setup calls one private method per
 * profession. Each passes make a level, an experience amount, a base success chance, an icon
 * supplier, a failure message, an optional clue key and a drop-table builder. make turns the
 * profession's m_150028_() string into a display title and a table name. It then registers a named
 * drop table through DropTables.builtin and a pickpocket entry through Pickpockets.builtin, giving
 * both the same table name. Across the calls, level and experience never fall and base success
 * never rises, going from 0, 10.0 and 0.65 up to 60, 500.0 and 0.3.
 */
package com.teltavel.rsmc.plugins.builtin.pickpockets

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.ItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.util.translate
import net.minecraft.world.entity.npc.VillagerProfession
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

class BuiltinPickpockets : BuiltinPlugin {

    /**
     * Each helper calls make exactly once, so fifteen drop tables and fifteen pickpocket entries
     * are registered, in this order.
     */
    override fun setup() {
        nitwit()
        general()
        librarian()
        shepherd()
        toolSmith()
        weaponSmith()
        butcher()
        fisherman()
        cartographer()
        armorer()
        leatherWorker()
        cleric()
        mason()
        farmer()
        fletcher()
    }

    /**
     * This is the only profession whose clue key is null, and it has the easiest numbers: level 0,
     * 10.0 experience and 0.65 base success.
     */
    private fun nitwit() {
        make(
            VillagerProfession.f_35596_,
            0,
            10.0,
            0.65,
            BuiltinPickpocketsNitwitClosure,
            "Get out of there!",
            null,
            BuiltinPickpocketsNitwitClosure2
        )
    }

    private fun general() {
        make(
            VillagerProfession.f_35585_,
            5,
            25.0,
            0.60,
            BuiltinPickpocketsGeneralClosure,
            "Get out of there!",
            "clue.beginner",
            BuiltinPickpocketsGeneralClosure2
        )
    }

    private fun librarian() {
        make(
            VillagerProfession.f_35594_,
            10,
            50.0,
            0.55,
            BuiltinPickpocketsLibrarianClosure,
            "Stay out of my pockets!",
            "clue.beginner",
            BuiltinPickpocketsLibrarianClosure2
        )
    }

    private fun shepherd() {
        make(
            VillagerProfession.f_35597_,
            15,
            75.0,
            0.525,
            BuiltinPickpocketsShepherdClosure,
            "Stay out of my pockets!",
            "clue.beginner",
            BuiltinPickpocketsShepherdClosure2
        )
    }

    private fun toolSmith() {
        make(
            VillagerProfession.f_35598_,
            20,
            100.0,
            0.5,
            BuiltinPickpocketsToolSmithClosure,
            "What do you think you're doing?",
            "clue.beginner",
            BuiltinPickpocketsToolSmithClosure2
        )
    }

    private fun weaponSmith() {
        make(
            VillagerProfession.f_35599_,
            20,
            100.0,
            0.5,
            BuiltinPickpocketsWeaponSmithClosure,
            "What do you think you're doing?",
            "clue.beginner",
            BuiltinPickpocketsWeaponSmithClosure2
        )
    }

    /**
     * The clue key moves from beginner to easy at this step, at level 25.
     */
    private fun butcher() {
        make(
            VillagerProfession.f_35587_,
            25,
            150.0,
            0.475,
            { ItemLibrary.bird.cooked.stack() },
            "Trying to steal from me?",
            "clue.easy",
            {
                // Coins are one entry of weight 50 whose amount ranges from 10 to 50.
                ItemLibrary.coin.drops(10, 50).weighted(50.0f)

                // Only fish with tierValue at most 6.0 get an entry, and each weight is 7 minus
                // the tier, so every weight is at least 1. For example, tier 1 gives weight 6,
                // tier 4 gives 3 and tier 6 gives 1.
                ItemLibrary.fish
                    .filter { it.tierValue <= 6.0 }
                    .forEach {
                        it.cooked.weighted(7.0f - it.tierValue.toFloat())
                    }

            }
        )
    }

    private fun fisherman() {
        make(
            VillagerProfession.f_35591_,
            30,
            200.0,
            0.45,
            BuiltinPickpocketsFishermanClosure,
            "Trying to steal from me?",
            "clue.easy",
            BuiltinPickpocketsFishermanClosure2
        )
    }

    private fun cartographer() {
        make(
            VillagerProfession.f_35588_,
            35,
            250.0,
            0.425,
            { ItemLibrary.moltenGlass.stack() },
            "Trying to steal from me?",
            "clue.easy",
            {
                // The weights in this table add up to 80, and coins hold 50 of them.
                ItemLibrary.coin.drops(15, 65).weighted(50.0f)
                ItemLibrary.seaweed.harvest.weighted(8.0f)
                ItemLibrary.sodaAsh.weighted(8.0f)
                ItemLibrary.unchargedOrb.weighted(5.0f)
                ItemLibrary.emptyVial.weighted(5.0f)
                ItemLibrary.moltenGlass.weighted(2.0f)
                ItemLibrary.seaweed.seed.drops(1, 3).weighted(1.0f)
                ItemLibrary.bucketOfSand.weighted(1.0f)
            }
        )
    }

    /**
     * The clue key moves from easy to medium here. Every later profession keeps medium.
     */
    private fun armorer() {
        make(
            VillagerProfession.f_35586_,
            40,
            300.0,
            0.4,
            { ItemLibrary.metal.bronze.chestplate.stack() },
            "I don't think so!",
            "clue.medium",
            {
                // The weights add up to 81. Each metal's armour set is wrapped by dropTable, so
                // the whole set enters this table as a single weighted entry of 25, 5 or 1.
                ItemLibrary.coin.drops(20, 75).weighted(50.0f)
                dropTable(ItemLibrary.metal.bronze.armorItems).weighted(25.0f)
                dropTable(ItemLibrary.metal.iron.armorItems).weighted(5.0f)
                dropTable(ItemLibrary.metal.steel.armorItems).weighted(1.0f)
            }
        )
    }

    private fun leatherWorker() {
        make(
            VillagerProfession.f_35593_,
            40,
            300.0,
            0.4,
            BuiltinPickpocketsLeatherWorkerClosure,
            "I don't think so!",
            "clue.medium",
            BuiltinPickpocketsLeatherWorkerClosure2
        )
    }

    private fun cleric() {
        make(
            VillagerProfession.f_35589_,
            40,
            300.0,
            0.4,
            { ItemLibrary.gem.opal.chest.stack() },
            "I don't think so!",
            "clue.medium",
            {
                // This follows the armorer's pattern with gem armour sets in place of metal ones:
                // coins at 50, then nested sets at 25, 5 and 1.
                ItemLibrary.coin.drops(20, 75).weighted(50.0f)
                dropTable(ItemLibrary.gem.opal.armorItems).weighted(25.0f)
                dropTable(ItemLibrary.gem.jade.armorItems).weighted(5.0f)
                dropTable(ItemLibrary.gem.topaz.armorItems).weighted(1.0f)
            }
        )
    }

    private fun mason() {
        make(
            VillagerProfession.f_35595_,
            45,
            350.0,
            0.375,
            BuiltinPickpocketsMasonClosure,
            "I don't think so!",
            "clue.medium",
            BuiltinPickpocketsMasonClosure2
        )
    }

    /**
     * Public helper that wraps the kits of a KitSystem into one nested drop table. The closure
     * receives kits, filter, weight and max, and max defaults to 1.
     */
    fun <T: ItemKit>seed(
        kits: KitSystem<T>,
        max: Int = 1,
        weight: (T) -> Item,
        filter: (T) -> Boolean
    ): DropTable = dropTable(BuiltinPickpocketsSeedClosure(kits, filter, weight, max))

    /**
     * This is the only builder constructed with the plugin instance, and seed is public, so code
     * holding that instance can call it.
     */
    private fun farmer() {
        make(
            VillagerProfession.f_35590_,
            50,
            400.0,
            0.35,
            BuiltinPickpocketsFarmerClosure,
            "Cor blimey, mate! What you doin' in me pockets?",
            "clue.medium",
            BuiltinPickpocketsFarmerClosure2(this)
        )
    }

    private fun fletcher() {
        make(
            VillagerProfession.f_35592_,
            60,
            500.0,
            0.3,
            BuiltinPickpocketsFletcherClosure,
            "Absolutely not!",
            "clue.medium",
            BuiltinPickpocketsFletcherClosure2
        )
    }

    // utilities

    private fun make(
        profession: VillagerProfession,
        level: Int,
        xp: Double,
        baseSuccess: Double,
        icon: () -> ItemStack,
        failure: String,
        clue: String?,
        makeTable: DropTables.Builder.() -> Unit
    ) {
        // The title comes from the translation key that the profession's m_150028_() string
        // completes.
        val title = translate("entity.minecraft.villager.${ profession.m_150028_() }")
        // The same name is used for both registrations below; if m_150028_() returned x, it would
        // be "villager.x". Changing this format changes what both registrations are keyed by.
        val tableName = "villager.${ profession.m_150028_() }"

        // The drop table's closure holds the caller's builder, the clue key (which may be null)
        // and the table name.
        DropTables.builtin(
            BuiltinPickpocketsMakeClosure(makeTable, clue, tableName)
        )

        // The pickpocket entry holds the table name together with every per-profession value
        // passed to make, so each entry carries the name of the table registered just above.
        Pickpockets.builtin(
            BuiltinPickpocketsMakeClosure2(
                profession,
                icon,
                title,
                baseSuccess,
                failure,
                tableName,
                level,
                xp
            )
        )
    }

}
