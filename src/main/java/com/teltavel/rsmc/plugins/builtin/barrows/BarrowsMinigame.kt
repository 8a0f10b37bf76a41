/*
 * Runs a crypt-raiding minigame as a mob-variant script. Right-clicks in configured regions move
 * the player into or out of crypts, summon a crypt's mob, move through tunnels and doors, or open
 * the reward chest. These are tried in that order, and the first match wins. Each player's
 * progress is kept in their script data under "barrows" as basePotential, killCount and a targets
 * map per crypt holding "killed" and the summoned mob's UUID. Kills raise the potential and mark
 * crypts, the HUD shows the totals, and looting rolls the drop and then clears the progress.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.PoseStackHolder
import com.teltavel.rsmc.capability.scriptData
import com.teltavel.rsmc.capability.useScriptData
import com.teltavel.rsmc.codec.GlobalAABB
import com.teltavel.rsmc.codec.GlobalVec3
import com.teltavel.rsmc.codec.mapCodec
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.combat.KillEvent
import com.teltavel.rsmc.item.sendRemoteStatus
import com.teltavel.rsmc.kson.DefaultDynamics
import com.teltavel.rsmc.kson.DynamicScope
import com.teltavel.rsmc.magic.TeleportData
import com.teltavel.rsmc.mobvariant.MobVariantScript
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.entityType
import com.teltavel.rsmc.scripting.RenderHooks
import com.teltavel.rsmc.toVec3
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.world.copy
import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import java.util.Optional
import java.util.UUID
import kotlin.math.min
import kotlin.random.asKotlinRandom
import net.minecraft.core.BlockPos
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.Mob
import net.minecraft.world.entity.MobSpawnType
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3
import net.minecraftforge.event.entity.living.LivingEvent
import net.minecraftforge.event.entity.player.PlayerInteractEvent

/**
 * Each crypts key is used in several places: as the crypt's targets entry, as the registry path a
 * killed mob is matched against, and as the "rsmc:<name>" entity id summoned for it.
 */
class BarrowsMinigame(
    val crypts: Map<String, Crypt>,
    val chestRegion: GlobalAABB,
    val drop: Drop,
    val messages: Map<String, String>,
    val drainRegion: GlobalAABB?,
    val tunnels: Tunnels?,
) : MobVariantScript {

    /**
     * This is the HUD denominator: potentialCap plus bonusPoints for each crypt. For example, six
     * crypts with the defaults give 1000 + 6 * 2 = 1012. It is computed once at construction, so
     * later setting changes don't reach it.
     */
    @Transient
    private val totalCap: Int = potentialCap + crypts.size * bonusPoints

    /**
     * Read-only fallback returned by getBarrows for players with no stored progress. useBarrows
     * never writes to it, since it stores a freshly created map instead.
     */
    private val defaultBarrows: Map<String, Any?> = createDefaultBarrows()

    companion object {
        // drain_region and tunnels may be absent and decode to null, while messages is required by
        // this codec.
        val CODEC: MapCodec<BarrowsMinigame> = mapCodec {
            it.group(
                Codec.unboundedMap(Codec.STRING, Crypt.CODEC).fieldOf("crypts").forGetter { it.crypts },
                GlobalAABB.CODEC.fieldOf("chest_region").forGetter { it.chestRegion },
                Drop.CODEC.fieldOf("drop").forGetter { it.drop },
                Codec.unboundedMap(Codec.STRING, Codec.STRING).fieldOf("messages").forGetter { it.messages },
                GlobalAABB.CODEC.optionalFieldOf("drain_region").forGetter { Optional.ofNullable(it.drainRegion) },
                Tunnels.CODEC.optionalFieldOf("tunnels").forGetter { Optional.ofNullable(it.tunnels) },
            ).apply(it) { crypts, chestRegion, drop, messages, drainRegion, tunnels ->
                BarrowsMinigame(crypts, chestRegion, drop, messages, drainRegion.orElse(null), tunnels.orElse(null))
            }
        }

        // Both values are read from plugin settings on every access, falling back to 1000 here and
        // 2 for bonusPoints when unset.
        val potentialCap: Int
            get() {
                return RSMCPlugins.getInt("barrows.potentialCap") ?: 1000
            }
        val bonusPoints: Int
            get() {
                return RSMCPlugins.getInt("barrows.bonusPoints") ?: 2
            }

        // Computes the base capped at potentialCap plus bonusPoints per kill. For example, base
        // 1200 with 3 kills and the defaults gives 1000 + 6 = 1006. Both keys must hold numbers,
        // because a null or non-number makes the cast throw.
        fun getRewardPotential(barrows: Any): Int {
            return DynamicScope(DefaultDynamics) {
                val base = (get(barrows, "basePotential") as Number).toInt()
                val kills = (get(barrows, "killCount") as Number).toInt()
                min(base, potentialCap) + kills * bonusPoints
            }
        }
    }

    override fun onRenderHud(
        self: LivingEntity,
        world: Level,
        poses: PoseStackHolder,
        ticks: Float,
        screenWidth: Int,
        screenHeight: Int
    ) {
        // Draws nothing in a level where isBarrows is false.
        if (!world.isBarrows) return
        val barrows = getBarrows(self)
        val stringsToDraw: MutableList<String> = arrayListOf()
        // The first row is always this RP line, so the list is never empty when maxOf runs below.
        // After it comes one row per crypt in map order, showing X once that target has killed ==
        // true.
        stringsToDraw.add("RP: ${getRewardPotential(barrows)} / $totalCap")
        crypts.keys.forEach { entry ->
            val killedString = buildString {
                append(entry)
                append(": [")
                append(if ((barrows.targets[entry] as? Map<*, *>)?.get("killed") == true) "X" else " ")
                append("]")
            }
            stringsToDraw.add(killedString)
        }

        // Rows are right-aligned to the widest one: each x is maxWidth minus the row's own width.
        // Rows sit 11 pixels apart, starting at y = 2.
        val maxWidth = stringsToDraw.maxOf { RenderHooks.getStringWidth(it) }
        stringsToDraw.forEachIndexed { index, s ->
            RenderHooks.drawString(
                poses.poses,
                s,
                maxWidth - RenderHooks.getStringWidth(s),
                index * 11 + 2,
                0x568252,
            )
        }
    }

    /**
     * Any kill the player makes in this level adds the victim's combat level to basePotential,
     * clamped to BarrowsBuiltin.POTENTIAL_CAP. The only exception is a crypt mob whose crypt is
     * already marked killed.
     */
    override fun onKill(event: KillEvent.OnKill) {
        val self = event.entityLiving
        if (!self.f_19853_.isBarrows) return
        val killed = event.other
        useBarrows(self) { barrows ->
            val key = killed.m_6095_().registryName!!.m_135815_()
            if (alreadyKilled(key, barrows, self)) return@useBarrows
            barrows["basePotential"] = min(
                barrows.basePotential + killed.rsmc.skills.combatLevel,
                BarrowsBuiltin.POTENTIAL_CAP
            )
        }
    }

    /**
     * Returns true only for a crypt mob already marked killed. A first kill marks the crypt and
     * recounts killCount from all targets, so repeated kills can't inflate it. Once every crypt is
     * marked, it sends "finalKill". Names that are not crypts return false and change nothing.
     */
    private fun alreadyKilled(name: String, barrows: MutableMap<String, Any?>, player: LivingEntity): Boolean {
        if (!crypts.containsKey(name)) return false
        DynamicScope(DefaultDynamics) {
            val target = barrows.targets[name]
            if (get(target, "killed") == true) return true
            set(target, "killed", true)
            set(barrows, "killCount", barrows.targets.count { get(it.value, "killed") == true })
            if (barrows.killCount >= crypts.size) {
                sendMessage(player, "finalKill")
            }
        }
        return false
    }

    /**
     * Does nothing when the key has no configured message.
     */
    private fun sendMessage(player: LivingEntity, target: String) {
        messages[target]?.let { player.sendRemoteStatus(text(it)) }
    }

    /**
     * Each handler returns true when it claims the click, which ends the chain. lootChest runs
     * last.
     */
    override fun onRightClickBlock(
        self: LivingEntity,
        world: Level,
        event: PlayerInteractEvent.RightClickBlock
    ) {
        // Skips the client side, so teleports, spawns and loot happen only on the server.
        if (world.f_46443_) return
        if (!world.isBarrows) return
        val eventPos = event.pos.toVec3()
        // Crypts
        if (tryTeleport(self, world, eventPos, Crypt::entry)) return
        if (tryTeleport(self, world, eventPos, Crypt::exit)) return
        if (summonBrother(self, world, eventPos)) return

        if (enterTunnels(self, eventPos)) return
        if (exitTunnels(self, eventPos)) return

        if (travelThroughDoor(self, world, event)) return

        lootChest(self, eventPos, event)
    }

    // Drains prayer every 400 ticks while inside the drain region, more for each kill.
    override fun onUpdate(self: LivingEntity, world: Level, event: LivingEvent.LivingUpdateEvent) {
        if (!world.isBarrows) return
        if (world.f_46443_) return
        val region = drainRegion ?: return
        // Uses the entity's own tick counter, so each entity drains on its own multiples of 400.
        if (self.f_19797_ % 400 != 0) return
        if (!region.contains(self.m_20182_(), world)) return
        val barrows = getBarrows(self)
        // For example, 3 kills drain 80 + 30 = 110 prayer points. Entities that are not players
        // are skipped.
        val base = 80 + 10 * barrows.killCount
        (self as? Player)?.let {
            it.rsmc.prayer.addPoints(it, -base.toDouble())
        }
    }

    /**
     * Returns the first crypt in map order whose predicate matches, so overlapping regions resolve
     * to the earlier entry.
     */
    private fun findCrypt(target: (Crypt) -> Boolean): Pair<String, Crypt>? {
        return crypts.entries.firstOrNull { target(it.value) }?.let { (name, crypt) -> Pair(name, crypt) }
    }

    /**
     * Teleports when pos lies in the chosen region of some crypt. It then discards that crypt's
     * summoned mob if it can still be found, and forgets its UUID so a later summon starts fresh.
     */
    private fun tryTeleport(player: LivingEntity, world: Level, pos: Vec3, target: (Crypt) -> RegionAndTeleport): Boolean {
        val (name, crypt) = findCrypt { target(it).region.contains(pos, world) } ?: return false
        target(crypt).teleport.apply(player)
        useBarrows(player) { barrows ->
            val data = barrows.targets[name] as MutableMap<String, Any?>
            (data["entity"] as? String)?.let {
                world.getEntityByUUID(UUID.fromString(it))?.m_142687_(Entity.RemovalReason.DISCARDED)
            }
            data.remove("entity")
        }
        return true
    }

    /**
     * Returns null unless the level is a ServerLevel.
     */
    private fun Level.getEntityByUUID(uuid: UUID): Entity? {
        return (this as? ServerLevel)?.m_8791_(uuid)
    }

    /**
     * Returns true for a click in a summon region that was handled, including refusals with the
     * "killed" or "active" messages. It returns false when spawning can't proceed, which lets
     * later handlers try the click.
     */
    private fun summonBrother(player: LivingEntity, world: Level, pos: Vec3): Boolean {
        val (name) = findCrypt { it.summonBrotherRegion.contains(pos, world) } ?: return false
        val barrows = getBarrows(player)
        val target = barrows.targets[name] as Map<String, Any?>
        if (target["killed"] == true) {
            sendMessage(player, "killed")
            return true
        }
        // A stored UUID whose entity can't be found counts as no active mob, so a new one may be
        // summoned.
        val existing = (target["entity"] as? String)?.let { world.getEntityByUUID(UUID.fromString(it)) }
        if (existing != null) {
            sendMessage(player, "active")
            return true
        }

        val level = world as? ServerLevel ?: return false
        // The entity id is "rsmc:" plus the crypt name, so crypt "a" spawns rsmc:a.
        val entityType = "rsmc:$name".entityType ?: return false
        val entity = entityType.m_20655_(
            level,
            null,
            null,
            null,
            BlockPos.f_121853_,
            MobSpawnType.MOB_SUMMONED,
            false,
            false
        ) ?: return false
        // Tags the mob with the summoner's UUID and records the mob's UUID in the player's
        // progress. The mob is then moved to the click position, set to target the player and
        // added to the world.
        entity.persistentData.m_128362_("player", player.m_142081_())
        useBarrows(player) { barrows ->
            (barrows.targets[name] as MutableMap<String, Any?>)["entity"] = entity.m_142081_().toString()
        }
        entity.m_146884_(pos)
        (entity as? Mob)?.m_6710_(player)
        world.m_7967_(entity)
        // The "summon" message is treated as a translation key, with the mob's name as its
        // argument.
        messages["summon"]?.let { player.sendRemoteStatus(translate(it, entity.m_7755_())) }
        return true
    }

    private fun enterTunnels(player: LivingEntity, pos: Vec3): Boolean {
        val tunnels = tunnels ?: return false
        if (!tunnels.access.region.contains(pos, player.f_19853_)) return false
        // Picks a random room using the player's own random source. rooms must not be empty, or
        // random throws.
        tunnels.rooms.random(player.m_21187_().asKotlinRandom()).teleport.apply(player)
        return true
    }

    private fun exitTunnels(player: LivingEntity, pos: Vec3): Boolean {
        val tunnels = tunnels ?: return false
        // A click in any room's region returns the player to the access teleport.
        if (tunnels.rooms.none {
                it.region.contains(pos, player.f_19853_)
        }) return false
        tunnels.access.teleport.apply(player)
        return true
    }

    private fun travelThroughDoor(
        player: LivingEntity,
        level: Level,
        event: PlayerInteractEvent.RightClickBlock
    ): Boolean {
        val tunnels = tunnels ?: return false
        val pos = event.pos
        val block = level.m_8055_(pos).m_60734_()
        if (block != tunnels.doorBlock) return false
        val face = event.face!!
        // The destination is the centre of the block on the far side of the clicked face, at the
        // player's current height, in the same dimension.
        val nextPos = pos.m_142300_(face.m_122424_()).toVec3().m_82520_(0.5, 0.0, 0.5).copy(y = player.m_20186_())
        TeleportData(GlobalVec3.sameDimension(nextPos, player)).apply(player)
        return true
    }

    private fun lootChest(player: LivingEntity, pos: Vec3, event: PlayerInteractEvent.RightClickBlock) {
        if (!chestRegion.contains(pos, player.f_19853_)) return
        // The interaction is cancelled anywhere inside chestRegion, even when no reward is given.
        event.isCanceled = true
        val barrows = getBarrows(player)
        // Reward points here use BarrowsBuiltin.BONUS_POINTS and basePotential as stored. Zero
        // base with zero kills gives 0 and the "noKills" message.
        val rp = barrows.basePotential + barrows.killCount * BarrowsBuiltin.BONUS_POINTS
        if (rp <= 0) {
            sendMessage(player, "noKills")
            return
        }
        rollItems(barrows, player)
        // Removing the whole "barrows" entry resets all progress after a loot.
        player.useScriptData { data ->
            data.remove("barrows")
        }
    }

    /**
     * Copies the drop with both dropData arguments set to killCount + 1, so 2 kills give (3, 3).
     * Non-players get nothing, and a null result adds nothing.
     */
    private fun rollItems(barrows: Map<String, Any?>, player: LivingEntity) {
        val player = player as? Player ?: return
        val inv = PlayerInventoryManager(player)
        val context = DropTableContext.create(player)
        val table = drop.copy(dropData = drop.dropData.copy(
            barrows.killCount + 1,
            barrows.killCount + 1,
        ))
        val items = DropTables.getDrops(context, table)
        if (items != null) {
            inv.addItems(items)
        }
    }

    /**
     * When the entry is missing or not a map, a fresh default is stored first, so the callback
     * always mutates stored data.
     */
    private fun useBarrows(player: LivingEntity, callback: (MutableMap<String, Any?>) -> Unit) =
        player.useScriptData {
            if (it["barrows"] !is MutableMap<*, *>) {
                it["barrows"] = createDefaultBarrows()
            }
            callback(it["barrows"] as MutableMap<String, Any?>)
        }

    private fun createDefaultBarrows(): MutableMap<String, Any?> {
        return mutableMapOf(
            "basePotential" to 0,
            "killCount" to 0,
            "targets" to crypts.keys.associateWith { mutableMapOf<String, Any?>() },
        )
    }

    /**
     * Read-only: falls back to the shared default without storing anything.
     */
    private fun getBarrows(player: LivingEntity): Map<String, Any?> {
        return player.scriptData?.get("barrows") as? Map<String, Any?> ?: defaultBarrows
    }

    /**
     * Missing or non-numeric values read as 0 here and in killCount, and a missing targets map
     * reads as empty.
     */
    private val Map<String, Any?>.basePotential: Int
        get() = (this["basePotential"] as? Number)?.toInt() ?: 0

    private val Map<String, Any?>.killCount: Int
        get() = (this["killCount"] as? Number)?.toInt() ?: 0

    private val Map<String, Any?>.targets: Map<String, Any?>
        get() = this["targets"] as? Map<String, Any?> ?: emptyMap()
}
