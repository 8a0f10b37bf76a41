/*
 * Keeps the loaded mob variants and indexes the wild ones by entity type so that one can be picked
 * at random by weight. postLoad fills that index, clearExtra empties it and getRandomVariant reads
 * it, so lookups find nothing until postLoad has run. The invoke operators on a string, a registry
 * object or an entity type run a block against a fresh Builder. They then store the variant from
 * getVariant under an id. The Builder gathers stats, equipment, scripts, properties, drops and
 * combat styles, and getVariant turns them into a MobVariant.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.droptable.DropData
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EMPTY_DROP
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.dropTable
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.api.PluginObject
import com.teltavel.rsmc.plugins.api.data.DataManager
import com.teltavel.rsmc.skill.MapBuilder
import com.teltavel.rsmc.skill.Skill
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.SnapshotSlot
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStat
import com.teltavel.rsmc.skill.combat.equipment.bonus.MeleeType
import com.teltavel.rsmc.util.Weighted
import com.teltavel.rsmc.util.getRandomItem
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.weighted

import java.util.Random

import kotlin.random.asKotlinRandom

import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.RegistryObject

object MobVariants : DataManager<MobVariant>(MobVariant.CODEC, listOf("variants")) {
    //picks a weighted random wild variant for the entity type, or null if it has none.
    fun getRandomVariant(entity: EntityType<out LivingEntity>, random: Random): MobVariant? {
        // A type with no entry and a type with an empty list both give null, so callers must
        // handle null even after loading.
        return variantsByEntityType[entity]?.let { if (it.isEmpty()) null else return@let it.getRandomItem(random.asKotlinRandom()) }
    }
    /**
     * One Weighted wrapper per variant is shared by every entity type that variant lists.
     */
    private val variantsByEntityType: HashMap<EntityType<out LivingEntity>, MutableList<Weighted<MobVariant>>> =
        HashMap()

    override val dependencies: List<DataManager<out PluginObject>> =
        listOf(
            DropTables,
            Skills,
            MagicSpells
        )

    override fun clearExtra() {
        variantsByEntityType.clear()
    }

    override fun postLoad() {
        allItems.filter { it.wild }.forEach {
            // The variant is wrapped once, outside the loop, so each of its entity types gets the
            // same weighted entry with the same weight.
            val indexedItem = it.weighted(it.weight)
            for(entityType in it.entityTypes) {
                variantsByEntityType.getOrPut(entityType) { mutableListOf() }.add(indexedItem)
            }
        }
    }

    class Builder() {
        val skills = MapBuilder<Skill, Int>()
        val bonuses = MapBuilder<EquipmentStat, Int>()
        val equipment = MapBuilder<SnapshotSlot, ItemStack>()
        val scripts = mutableListOf<MobVariantScript>()
        val properties = MapBuilder<String, Any>()
        private val drops = mutableListOf<Drop>()
        private val combatStyles: MutableSet<CombatType> = mutableSetOf()
        /**
         * Starts as CRUSH for every built variant unless the block reassigns it, and null is
         * allowed.
         */
        var meleeType: MeleeType? = MeleeType.CRUSH

        infix fun uses(combatType: CombatType) {
            combatStyles.add(combatType)
        }
        /**
         * max defaults to min, so "x".drop(3) records DropData(3, 3), a fixed count of three.
         */
        fun String.drop(min: Int = 1, max: Int = min) {
            drops.add(
                this.drops(
                    DropData(min, max)
                )
            )
        }
        /** The named drop [name], as called without a receiver. */
        @JvmName("dropNamed")
        fun drop(name: String, min: Int = 1, max: Int = min) = name.drop(min, max)

        @JvmName("chanceNamed")
        fun chance(name: String, yes: Float, no: Float, count: Int = 1) = name.chance(yes, no, count)

        /**
         * Builds a two-entry table: the receiver drop weighted by yes and an empty drop weighted
         * by no. That table is then rolled count times as a single drop.
         */
        fun String.chance(yes: Float, no: Float, count: Int = 1) {
            drops.add(
                dropTable { weighted(yes); EMPTY_DROP.weighted(no) }.drops(count)
            )
        }

        /**
         * Each call appends the universal drop to the shared list, so the invoke operators call
         * this once on a new builder. The weight is fixed at 1f.
         */
        fun getVariant(entities: List<EntityType<out LivingEntity>>): MobVariant {
            drops.add("mob.universal".drops())
            return MobVariant(
                entities.toIndexedList(),
                true,
                1f,
                skills.get(),
                bonuses.get(),
                equipment.get(),
                drops.drops(),
                scripts.toIndexedList(),
                properties.get(),
                combatStyles.toList().toIndexedList(),
                meleeType,
                false,
                null
            )
        }
    }

    /**
     * The receiver string becomes the id, and the variant applies to every entity type in the
     * list.
     */
    operator fun String.invoke(entities: List<EntityType<out LivingEntity>>, block: Builder.() -> Unit) {
        val builder = Builder()
        builder.block()
        this@MobVariants[this] = builder.getVariant(entities)
    }
    operator fun RegistryObject<out EntityType<out LivingEntity>>.invoke(block: Builder.() -> Unit) {
        val entityTyp = this.get()
        // The id comes from the type's registry name, and the !! throws if that name is null.
        val id = entityTyp.registryName!!.m_135815_()

        val builder = Builder()
        builder.block()
        this@MobVariants[id] = builder.getVariant(listOf(entityTyp))
    }
    operator fun EntityType<out LivingEntity>.invoke(block: Builder.() -> Unit) {
        // Same as the registry object form, without the RegistryObject lookup: the id comes from
        // this type's registry name, and the variant covers only this type.
        val id = this.registryName!!.m_135815_()

        val builder = Builder()
        builder.block()
        this@MobVariants[id] = builder.getVariant(listOf(this))
    }
}
