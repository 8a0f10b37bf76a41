/*
 * Declares every entity type of the mod through one deferred Forge registry and keeps client-side
 * data for the animated mobs. `entity` queues a lazily built `EntityType` under a name, and the
 * returned `RegistryObject` only resolves once `register` has tied the registry to the event bus.
 * Mob entries go through two `entityData` overloads: the reflective one takes attributes and a
 * constructor from the class, and the other registers the type and appends a `MobRegisterData` to
 * `entityRegisters`. Property order matters, because Kotlin initializes object members top to
 * bottom and the dragon objects are forced to load in `init`.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.client.MobRegisterData
import com.teltavel.rsmc.entity.mob.AttributeCreator
import com.teltavel.rsmc.entity.mob.barrows.EntityWight
import com.teltavel.rsmc.entity.mob.dragon.EntityBabyDragon
import com.teltavel.rsmc.entity.mob.dragon.EntityChromaticDragon
import com.teltavel.rsmc.entity.mob.dragon.EntityDragon
import com.teltavel.rsmc.entity.mob.dragon.EntityMetalDragon
import com.teltavel.rsmc.entity.mob.misc.EntityDemon
import com.teltavel.rsmc.entity.mob.misc.EntityGoblin
import com.teltavel.rsmc.entity.mob.slayer.EntityAberrantSpectre
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalDemon
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalGuardian
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalLeech
import com.teltavel.rsmc.entity.mob.slayer.EntityAbyssalWalker
import com.teltavel.rsmc.entity.mob.slayer.EntityBloodveld
import com.teltavel.rsmc.entity.mob.slayer.EntityCrawlingHand
import com.teltavel.rsmc.entity.mob.slayer.EntityGargoyle
import com.teltavel.rsmc.util.deferred

import kotlin.reflect.KClass
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.primaryConstructor

import net.minecraft.client.renderer.RenderType
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobCategory
import net.minecraft.world.entity.SpawnPlacements
import net.minecraft.world.entity.monster.Monster
import net.minecraft.world.level.Level
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.network.PlayMessages
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject

import software.bernie.geckolib3.core.IAnimatable

/**
 * Library of entities
 */
object EntityLibrary {

    /**
     * Must stay the first property: every `entity` call below registers into it while the object
     * is still initializing, and any entry declared above it would find it unset.
     */
    private val ENTITIES = ForgeRegistries.ENTITIES.deferred()

    /**
     * The six projectile types are MISC. Their hitboxes are square, from 0.25 for spells, darts
     * and knives up to 0.75 for javelins.
     */
    val spell = entity("entity_projectile_spell", MobCategory.MISC, 0.25f, 0.25f, EntityLibrarySpellClosure)
    val arrow = entity("entity_projectile_arrow", MobCategory.MISC, 0.5f, 0.5f, EntityLibraryArrowClosure)
    val bolt = entity("entity_projectile_bolt", MobCategory.MISC, 0.5f, 0.5f, EntityLibraryBoltClosure)
    val dart = entity("entity_projectile_dart", MobCategory.MISC, 0.25f, 0.25f, EntityLibraryDartClosure)
    val knife = entity("entity_projectile_knife", MobCategory.MISC, 0.25f, 0.25f, EntityLibraryKnifeClosure)
    val javelin = entity("entity_projectile_javelin", MobCategory.MISC, 0.75f, 0.75f, EntityLibraryJavelinClosure)

    /**
     * The six barrows types share a humanoid box of 0.6 wide by 1.95 tall and differ only in their
     * supplier.
     */
    val ahrim = entity("ahrim", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryAhrimClosure)
    val dharok = entity("dharok", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryDharokClosure)
    val guthan = entity("guthan", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryGuthanClosure)
    val karil = entity("karil", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryKarilClosure)
    val torag = entity("torag", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryToragClosure)
    val verac = entity("verac", MobCategory.MONSTER, 0.6f, 1.95f, EntityLibraryVeracClosure)

    /**
     * Holds the six registry objects declared above, in that order. It has to follow them, because
     * a later declaration would still be unset here.
     */
    val barrows: Array<RegistryObject<out EntityType<out EntityWight>>> = arrayOf(ahrim, dharok, guthan, karil, torag, verac)

    /**
     * Entity registration data which is registered to the client
     */
    val entityRegisters = arrayListOf<MobRegisterData<*>>()

    //Misc.
    val abyssalLeech = entityData(EntityAbyssalLeech::class, "abyssal_leech", width = 0.5F, height = 0.5F, headTracking = false, predicate = anySolidBlock())
    val abyssalGuardian = entityData(EntityAbyssalGuardian::class, "abyssal_guardian", width = 1.0F, height = 1.0F, predicate = anySolidBlock())
    val abyssalWalker = entityData(EntityAbyssalWalker::class, "abyssal_walker", width = 1.0F, height = 1.6F, headTracking = false, predicate = anySolidBlock())
    val abyssalDemon = entityData(EntityAbyssalDemon::class, "abyssal_demon", width = 1.0F, height = 1.2F, predicate = anySolidBlock())
    val crawlingHand = entityData(EntityCrawlingHand::class, "crawling_hand", width = 1.0F, height = 1.0F, predicate = anySolidBlock())
    val bloodveld = entityData(EntityBloodveld::class, "bloodveld", width = 1.0F, height = 1.2F, headTracking = false, predicate = anySolidBlock())
    val aberrantSpectre = entityData(EntityAberrantSpectre::class, "aberrant_spectre", width = 1.0F, height = 2.0F, renderType = EntityLibraryAberrantSpectreClosure, predicate = anySolidBlock())
    /**
     * Unlike its neighbours, the gargoyle's spawn check is Monster's own static predicate rather
     * than `anySolidBlock`.
     */
    val gargoyle = entityData(EntityGargoyle::class, "gargoyle", width = 1.0F, height = 2.0F, predicate = Monster::m_33017_)
    /**
     * `headTracking` is true by default, so passing it here changes nothing. Only the leech, the
     * walker and the bloodveld turn it off.
     */
    val goblin = entityData(EntityGoblin::class, "goblin", width = 1.0F, height = 2.0F, headTracking = true, predicate = anySolidBlock())
    /**
     * The three demons share one class and the "demon" animation. The lesser demon uses its own
     * model at 0.75 scale, while greater and black share "winged_demon" at 1.0 and differ only in
     * texture.
     */
    val lesserDemon = entityData(EntityDemon::class, entityName = "lesser_demon", modelName = "lesser_demon", animationName = "demon", textureName = "red_demon", width = 1.5F, height = 3.0F, modelScale = 0.75F, predicate = anySolidBlock())
    val greaterDemon = entityData(EntityDemon::class, entityName = "greater_demon", modelName = "winged_demon", animationName = "demon", textureName = "red_demon", width = 2.0F, height = 4.0F, modelScale = 1.0F, predicate = anySolidBlock())
    val blackDemon = entityData(EntityDemon::class, entityName = "black_demon", modelName = "winged_demon", animationName = "demon", textureName = "black_demon", width = 2.0F, height = 4.0F, modelScale = 1.0F, predicate = anySolidBlock())

    /**
     * Touching the nested objects runs their initializers here, so the ten dragon families and
     * metal dragons register before EntityLibrary finishes loading and before `register` can be
     * called.
     */
    init {
        // Load the dragon objects so their entities get registered
        ChromaticDragons
        MetalDragons
    }

    /**
     * Calling this loads the object first, so every entity declared above has already been queued
     * before the registry attaches to the bus.
     */
    fun register(bus: IEventBus) = ENTITIES.register(bus)

    /**
     * Creates a [RegistryObject] for an [EntityType] given the specified [supplier] which is an EntityType standard factory method ([EntityType.EntitySupplier]).
     *
     * @param clientFactory A factory which creates the entity from a [PlayMessages.SpawnEntity] message.
     */
    fun <T : Entity> entity(name: String, classification: MobCategory, width: Float, height: Float, supplier: (EntityType<T>, Level) -> T, clientFactory: ((PlayMessages.SpawnEntity, Level) -> T)? = null): RegistryObject<out EntityType<T>> = ENTITIES.register(name) {
        // The builder runs only when the registry resolves the entry. A missing `clientFactory` is
        // passed on as null.
        EntityType.Builder.m_20704_(supplier, classification).m_20699_(width, height).setCustomClientFactory(clientFactory).m_20712_(name)
    }

    /**
     * Ignores the type, spawn reason and random arguments and decides from the level's block state
     * at a position derived from `pos`.
     */
    private fun <T : Monster> anySolidBlock() = SpawnPlacements.SpawnPredicate<T> { _, world, _, pos, _ -> world.m_8055_(pos.m_7495_()).m_60767_().m_76333_() }

    /**
     * Reflective overload: `entityClass` must have a companion object implementing
     * `AttributeCreator` and a primary constructor. Otherwise the cast or the `!!` throws while
     * EntityLibrary initializes.
     */
    private fun <T> entityData(entityClass: KClass<T>, entityName: String,
                               modelName: String = entityName,
                               animationName: String = entityName,
                               textureName: String = entityName,
                               width: Float = 1f,
                               height: Float = 1f,
                               modelScale: Float = 1f,
                               renderType: (ResourceLocation) -> RenderType = EntityLibraryEntityDataClosure,
                               headTracking: Boolean = true,
                               predicate: SpawnPlacements.SpawnPredicate<T>? = null
    ): MobRegisterData<T> where T : Mob, T : IAnimatable {
        // A class without a companion gives null here, and the cast to a non-null type throws.
        val attributes = entityClass.companionObjectInstance as AttributeCreator
        val constructor = entityClass.primaryConstructor!!
        // Passes every argument through and wraps the reflected constructor as the factory that
        // builds each instance.
        return entityData(attributes, entityName, modelName, animationName, textureName, width, height, modelScale, renderType, headTracking, predicate, EntityLibraryEntityDataClosure2(constructor))
    }

    /**
     * Registers the type and records its client data. Each call makes one registry entry, so
     * reusing an `entityName` would register the same name twice.
     */
    private fun <T> entityData(attributes: AttributeCreator,
                               entityName: String,
                               modelName: String = entityName,
                               animationName: String = entityName,
                               textureName: String = entityName,
                               width: Float = 1f,
                               height: Float = 1f,
                               modelScale: Float = 1f,
                               renderType: (ResourceLocation) -> RenderType = EntityLibraryEntityDataClosure3,
                               headTracking: Boolean = true,
                               predicate: SpawnPlacements.SpawnPredicate<T>? = null,
                               factory: (EntityType<T>, Level) -> T,): MobRegisterData<T> where T : Mob, T : IAnimatable {
        // Every mob registered this way is MONSTER, whatever the class.
        val entityType = entity(entityName, MobCategory.MONSTER, width, height, factory)
        val data = MobRegisterData<T>(modelName, animationName, textureName, attributes, entityType, modelScale, renderType, headTracking, predicate)
        // Only entries created through this method reach `entityRegisters`, so the projectile and
        // barrows types are never in it.
        entityRegisters.add(data)
        return data
    }

    /**
     * Each instance registers two entities. For `"green"` that gives "baby_green_dragon" at 1×1
     * with model scale 0.5, and "green_dragon" at 2×2, both using the "chromatic_dragon" model,
     * "dragon" animations and the "green_dragon" texture.
     */
    class DragonFamily(val type: String) {
        val baby = entityData(EntityBabyDragon::class, "baby_${type}_dragon", "chromatic_dragon", "dragon", "${type}_dragon", 1.0f, 1.0f, 0.5f, predicate = anySolidBlock())
        val adult = entityData(EntityChromaticDragon::class, "${type}_dragon", "chromatic_dragon", "dragon", "${type}_dragon", 2.0f, 2.0f, predicate = anySolidBlock())

        /**
         * Calls `get()` on both registry objects, so read it only after the registry has been
         * populated.
         */
        val entityTypes: List<EntityType<out EntityDragon>> get() = listOf(baby.entityType.get(), adult.entityType.get())

    }

    /**
     * Its properties register only when the object first loads, which the `init` block in
     * EntityLibrary forces.
     */
    object ChromaticDragons {
        val green = DragonFamily("green")
        val blue = DragonFamily("blue")
        val red = DragonFamily("red")
        val black = DragonFamily("black")

        val all = arrayOf(green, blue, red, black)
    }

    object MetalDragons {

        /**
         * For `"bronze"` this registers "bronze_dragon" at 3×3 with model scale 1.5, on the shared
         * "metal_dragon" model and "dragon" animations.
         */
        private fun dragon(type: String) = entityData(EntityMetalDragon::class, "${type}_dragon", "metal_dragon", "dragon", "${type}_dragon", 3.0f, 3.0f, 1.5f, predicate = anySolidBlock())

        val bronze = dragon("bronze")
        val iron = dragon("iron")
        val steel = dragon("steel")
        val mithril = dragon("mithril")
        val adamant = dragon("adamant")
        val rune = dragon("rune")

        /**
         * Lists the six metal dragons in declaration order.
         */
        val all = arrayOf(bronze, iron, steel, mithril, adamant, rune)
    }
}
