/*
 * Registers Barrows content with the plugin system: shared numeric settings, drop tables, four mob
 * spawners and the mob variants for the six crypt mobs. setup() passes a closure to builtin() for
 * each registry. The companion object holds the setting readers, the shared drop set and the
 * geometry helpers that build the BarrowsMinigame layout from coordinates in BarrowsData.levelKey.
 * The defaults written by bindSharedProperties must use the same keys the POTENTIAL_CAP and
 * BONUS_POINTS getters read.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.GlobalVec3
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.api.data.recursiveSet
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.AhrimSpellSelect
import com.teltavel.rsmc.skill.slayer.EntityWithVariant
import com.teltavel.rsmc.spawner.BoundaryValidator
import com.teltavel.rsmc.spawner.EntitySpawner
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.MobGenerator
import com.teltavel.rsmc.util.emptyIndexedList
import com.teltavel.rsmc.util.indexedListOf
import com.teltavel.rsmc.world.barrows.BarrowsData
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.Vec2
import net.minecraft.world.phys.Vec3

class BarrowsBuiltin : BuiltinPlugin {

    override fun bindSharedProperties(properties: MutableMap<String, Any>) {
        // These defaults equal the getters' fallbacks of 1000 and 2, so the value is the same
        // whether or not the properties were bound; change both together.
        properties.recursiveSet(POTENTIAL_CAP_KEY, 1000)
        properties.recursiveSet(BONUS_POINTS_KEY, 2)
    }
    override fun setup() {
        builtin(DropTables, BarrowsBuiltinSetupClosure)
        builtin(EntitySpawners) {
            // Each spawner sits 19 blocks out along one horizontal axis at y 45, one on each side
            // of the origin.
            this["barrows.bloodveld"] = getEntitySpawner(
                Vec3(0.0, 45.0, -19.0),
                EntityLibrary.bloodveld.entityType.get()
            )
            this["barrows.skeleton"] = getEntitySpawner(
                Vec3(19.0, 45.0, 0.0),
                EntityType.f_20524_
            )
            this["barrows.crawling_hand"] = getEntitySpawner(
                Vec3(0.0, 45.0, 19.0),
                EntityLibrary.crawlingHand.entityType.get()
            )
            this["barrows.zombie"] = getEntitySpawner(
                Vec3(-19.0, 45.0, 0.0),
                EntityType.f_20501_
            )
        }
        builtin(MobVariants) {
            // The unchecked cast lets the type fit the builder's List<EntityType<LivingEntity>>.
            // The variant key comes from the registry name, and the !! throws if the type has no
            // registry name.
            val entityType = EntityLibrary.ahrim.get() as EntityType<LivingEntity>
            val key = entityType.registryName!!.m_135815_()
            val builder = MobVariants.Builder()
            // Only Ahrim gets AhrimSpellSelect and this skills closure. Karil gets another
            // closure, and the remaining four share a third.
            builder.skills(BarrowsBuiltinSetupClosure3x1x1)
            builder.barrows()
            builder.scripts.add(AhrimSpellSelect())
            this[key] = builder.getVariant(listOf(entityType))

            val karilType = EntityLibrary.karil.get() as EntityType<LivingEntity>
            val karilKey = karilType.registryName!!.m_135815_()

            val karilBuilder = MobVariants.Builder()
            karilBuilder.skills(BarrowsBuiltinSetupClosure3x2x1)
            karilBuilder.barrows()
            this[karilKey] = karilBuilder.getVariant(listOf(karilType))

            // These four get the same skills closure and no extra script beyond what barrows()
            // adds.
            arrayOf(
                EntityLibrary.dharok,
                EntityLibrary.guthan,
                EntityLibrary.torag,
                EntityLibrary.verac
            ).forEach {
                val type = it.get() as EntityType<LivingEntity>
                val innerKey = type.registryName!!.m_135815_()

                val innerBuilder = MobVariants.Builder()
                innerBuilder.skills(BarrowsBuiltinSetupClosure3x3x1x1)
                innerBuilder.barrows()
                this[innerKey] = innerBuilder.getVariant(listOf(type))
            }
        }
    }

    /**
     * Applied to all six variants: each gets the SummonedWight script, the immuneToBind property
     * and the one shared "wight" drop set.
     */
    private fun MobVariants.Builder.barrows() {
        scripts.add(SummonedWight())
        properties { "immuneToBind" += true }
        basicDrops(drops)
    }
    /**
     * The generator's BoundaryValidator gets 4 and a box made by applying offsets (-6, 0, -6) and
     * (6, 3, 6) to v through m_82520_. Every spawner uses 200L and an empty indexed list.
     */
    private fun getEntitySpawner(v: Vec3, type: EntityType<out LivingEntity>): EntitySpawner =
        EntitySpawner(
            GlobalVec3(v, BarrowsData.levelKey),
            MobGenerator(
                EntityWithVariant(type),
                BoundaryValidator(
                    4, AABB(
                        v.m_82520_(-6.0, 0.0, -6.0),
                        v.m_82520_(6.0, 3.0, 6.0),
                    )
                ),
            ),
            200L,
            emptyIndexedList()
        )

    companion object {
        // Private key strings shared by bindSharedProperties and the public getters below.
        private const val POTENTIAL_CAP_KEY = "barrows.potentialCap"
        // Read again on every access, so a changed plugin setting takes effect without a restart
        // of this object.
        val POTENTIAL_CAP: Int get() = RSMCPlugins.getInt(POTENTIAL_CAP_KEY) ?: 1000
        private const val BONUS_POINTS_KEY = "barrows.bonusPoints"
        val BONUS_POINTS: Int get() = RSMCPlugins.getInt(BONUS_POINTS_KEY) ?: 2

        private const val BARROWS_CHEST = "barrows.chest"
        private const val BARROWS_TOOLS = "barrows.tools"
        private const val BARROWS_RARE = "barrows.rare"

        // A single instance that barrows() attaches to every variant.
        internal val drops = BasicDrops("wight")

        // Box starting at (x, y, z); the extents are block counts minus one, so the far block is included
        private fun aabb(x: Double, y: Double, z: Double, x2: Double, y2: Double, z2: Double) =
            GlobalAABB(
                AABB(x, y, z, x + x2 + 1, y + y2 + 1, z + z2 + 1),
                BarrowsData.levelKey
            )

        private fun vec3(x: Double, y: Double, z: Double) = GlobalVec3(Vec3(x, y, z), BarrowsData.levelKey)

        // For ahrim (-12, -15, -2, -2) the enter box is (-2,64,-2) to (8,67,8) and leads to
        // (-3.5,54,-8.5). The exit box is (-12,54,-8) to (-8,58,-7) and returns to (3,67,3). The
        // summon box is (-10,54,-13) to (-5,55,-9).
        private fun getCrypt(cx: Double, cz: Double, mx: Double, mz: Double) = Crypt(
            enter = RegionAndTeleport(aabb(mx, 64.0, mz, 9.0, 2.0, 9.0), TeleportData(vec3(cx + 8.5, 54.0, cz + 6.5), Vec2(0f, 128f))),
            exit = RegionAndTeleport(aabb(cx, 54.0, cz + 7.0, 3.0, 3.0, 0.0), TeleportData(vec3(mx + 5.0, 67.0, mz + 5.0), Vec2(0f, 180f))),
            summon = aabb(cx + 2.0, 54.0, cz + 2.0, 4.0, 0.0, 3.0)
        )

        // For getRoom(-19, -19) the trigger box is (-24,45,-15) to (-22,50,-13), and the teleport
        // lands at (-19,45,-19).
        private fun getRoom(tx: Double, ty: Double) = RegionAndTeleport(
            aabb(tx - 5.0, 45.0, ty + 4.0, 1.0, 4.0, 1.0),
            TeleportData(vec3(tx, 45.0, ty))
        )

        // A getter, so each read builds a new BarrowsMinigame. The chest region spans (-1,46,0) to
        // (1,47,1), and the drain region spans (-31,44,-31) to (30,60,30). The "summon" message
        // expects one %s argument.
        val pluginScript get() = BarrowsMinigame(
            crypts = mapOf(
                "ahrim" to getCrypt(-12.0, -15.0, -2.0, -2.0),
                "dharok" to getCrypt(2.0, -15.0, 7.0, -11.0),
                "guthan" to getCrypt(-12.0, -4.0, 8.0, 6.0),
                "karil" to getCrypt(2.0, -4.0, -3.0, 9.0),
                "torag" to getCrypt(-12.0, 7.0, -15.0, 4.0),
                "verac" to getCrypt(2.0, 7.0, -12.0, -11.0),
            ),
            chestRegion = aabb(-1.0, 46.0, 0.0, 1.0, 0.0, 0.0),
            drop = BARROWS_CHEST.drops(),
            messages = mapOf(
                "summon" to "%s has risen!",
                "active" to "He's trying to kill you!",
                "killed" to "You've already slain this brother!",
                "finalKill" to "That's the last one!",
                "noLoot" to "There doesn't seem to be anything in here...",
                "noKills" to "You haven't killed anything yet...",
                "noSpecialLoot" to "There doesn't seem to be anything unique in here...",
            ),
            drainRegion = aabb(-31.0, 44.0, -31.0, 60.0, 15.0, 60.0),
            tunnels = Tunnels(
                RegionAndTeleport(aabb(-18.0, 63.0, -21.0, 0.0, 0.0, 0.0), TeleportData(vec3(-17.0, 64.0, -20.0))),
                indexedListOf(
                    getRoom(-19.0, -19.0),
                    getRoom(19.0, -19.0),
                    getRoom(19.0, 19.0),
                    getRoom(-19.0, 19.0),
                ),
                Blocks.f_50166_,
            ),
        )
    }
}
