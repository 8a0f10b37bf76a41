/*
 * Runs a hunter trap that waits a random number of ticks and then rolls a catch for the player who
 * placed it. The block entity keeps the owner UUID and a countdown in NbtProperties, which are
 * written and read for saving and for client sync. ServerTicker counts the timer down each server
 * tick and destroys the trap if the owner is unset or not in the level. At zero it picks outputs
 * the owner can access, rolls a drop table and adds the items to the owner's inventory. If nothing
 * can be caught it sends a failure message instead, and the trap is destroyed either way.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropSource
import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.droptable.provider.NothingDrop
import com.teltavel.rsmc.item.sendFailure
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.hunter.HunterTrapType
import com.teltavel.rsmc.skill.hunter.HunterTraps
import com.teltavel.rsmc.util.NBTTypes
import com.teltavel.rsmc.util.toIndexedList
import com.teltavel.rsmc.util.translate
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import com.teltavel.rsmc.util.inventory.addItems

import java.util.Random
import java.util.UUID

import kotlin.math.max
import kotlin.math.pow

import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

class TrapBlockEntity(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.trap, pos, state) {

    /**
     * Backs both delegated properties, so save, load and the update tag all use the same keys.
     */
    private val props = NbtProperties()

    /**
     * Stays null until init runs, and a null owner makes the ticker destroy the trap on its next
     * tick.
     */
    var ownerUUID: UUID? by props.getNullable("ownerUUID", null, NBTTypes.legacyUUID)
        private set

    /**
     * Remaining ticks before the catch is rolled; it is stored in NBT so the countdown continues
     * after a reload.
     */
    private var triggerTimer: Int by props.get("triggerTimer", 0, NBTTypes.int)

    /**
     * Must run before the first tick, or the null owner gets the trap destroyed at once.
     */
    fun init(entity: LivingEntity) {
        triggerTimer = getTriggerTime(entity.random)

        ownerUUID = entity.uuid
    }

    /**
     * Clients receive the full serialized state, which handleUpdateTag reads back in the same
     * form.
     */
    override fun getUpdateTag(): CompoundTag {
        return serializeNBT()
    }

    override fun handleUpdateTag(tag: CompoundTag) {
        deserializeNBT(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        props.write(tag)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        props.read(tag)
    }

    /**
     * Returns false for every entity while ownerUUID is null.
     */
    fun isOwner(entity: LivingEntity): Boolean {
        return entity.uuid == ownerUUID
    }

    companion object {

        private const val TRIGGER_TIME_MIN = 100
        private const val TRIGGER_TIME_MAX = 600
        private const val RADIUS = 2

        /**
         * The upper bound of nextInt is exclusive, so the +1 makes the range 100..600 ticks
         * inclusive.
         */
        fun getTriggerTime(random: Random) = random.nextInt(TRIGGER_TIME_MIN, TRIGGER_TIME_MAX + 1)

        /**
         * Scans a 5x5 square at the same y and skips the centre, returning false on the first
         * match. For a trap at x=10, z=10, another at x=12, z=9 blocks placement. One at x=13, or
         * one a level higher, does not.
         */
        fun isAwayFromSimilarTraps(level: LevelReader, pos: BlockPos, trapBlock: Block): Boolean {
            for (x in -RADIUS until RADIUS + 1) {
                for (z in -RADIUS until RADIUS + 1) {
                    if (x == 0 && z == 0) continue
                    val offset = pos.offset(x, 0, z)
                    if (level.getBlockState(offset).block == trapBlock) return false
                }
            }
            return true
        }

    }

    /**
     * trapBlock is only invoked inside destroyTrap, so the block is looked up when the trap is
     * removed.
     */
    class ServerTicker(
        private val trapType: HunterTrapType,
        private val trapBlock: () -> Block,
    ) : BlockEntityTicker<TrapBlockEntity> {

        private fun destroyTrap(level: Level, pos: BlockPos, state: BlockState) {
            // Flag 2 sends the change to clients. destroy then receives the old state.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 2)
            trapBlock().destroy(level, pos, state)
        }

        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: TrapBlockEntity) {
            val ownerUUID = entity.ownerUUID
            if (ownerUUID == null) {
                destroyTrap(level, pos, state)
                return
            }

            // Only players in this level are found, so an owner who is offline or in another
            // dimension loses the trap.
            val player = level.getPlayerByUUID(ownerUUID)
            if (player == null) {
                destroyTrap(level, pos, state)
                return
            }

            // The timer is decremented before the check, so a timer of 100 resolves on the 100th
            // tick.
            entity.triggerTimer--
            if (entity.triggerTimer > 0) return

            val possibleTraps = HunterTraps.getTrapsFor(trapType, level, pos)
            if (possibleTraps.isEmpty()) {
                endTrap(NOTHING_TO_CATCH, player, level, pos, state)
                return
            }

            // If the owner can access no outputs, all() on the empty list is true, and this also
            // reports nothing to catch.
            val trapsPlayerCanAccess = possibleTraps.filter { it.requirements.canAccess(player) }
            val noDrops = trapsPlayerCanAccess.all { it.output.item.provider == NothingDrop }
            if (noDrops) {
                endTrap(NOTHING_TO_CATCH, player, level, pos, state)
                return
            }

            val list = trapsPlayerCanAccess.map { it.output }.toIndexedList()
            val drop = DropTable(list).drops()
            val context = DropTableContext.create(player, getEffectiveness(player), DropSource.RESOURCE)

            // A null or empty roll counts as the trap collapsing.
            val drops = DropTables.getDrops(context, drop) ?: emptyList()
            if (drops.isEmpty()) {
                endTrap("collapse", player, level, pos, state)
                return
            }

            // A catch sends no message; the items go to the owner and the trap is removed.
            PlayerInventoryManager(player).addItems(drops)
            destroyTrap(level, pos, state)
        }

        private fun endTrap(key: String, player: Player, world: Level, pos: BlockPos, state: BlockState) {
            // The translation receives the trap's x and z as arguments.
            player.sendFailure("info.trap.$key".translate(pos.x, pos.z))
            destroyTrap(world, pos, state)
        }

        private fun getEffectiveness(player: Player): Float {
            // For effective level 50 and a stat bonus of 10: 50/200 = 0.25, times 1.01^10 ≈ 1.105,
            // gives ≈ 0.276. A missing skill counts as level 0.
            val skillE = (player.rsmc.skills.getOrNull(Skills.HUNTER)?.effectiveLevel ?: 0) / 200f
            val bonusE = 1.01.pow(CombatCalculator.getStatBonus(player, Skills.HUNTER, false)).toFloat()

            return max(skillE * bonusE, 0f)
        }

        companion object {

            private const val NOTHING_TO_CATCH = "nothing_to_catch"

            /**
             * One shared ticker per trap type, each tied to its trap item.
             */
            val deadfall = ServerTicker(HunterTrapType.DEADFALL) { ItemLibrary.deadfallTrap }

            val birdSnare = ServerTicker(HunterTrapType.BIRD_SNARE) { ItemLibrary.birdSnare }

        }

    }

}
