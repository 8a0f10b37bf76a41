package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.item.capability.CompostAttribute
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.BlockEntityLibrary
import com.teltavel.rsmc.particle.ParticleSplatOption
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.util.NBTTypes
import java.util.Random
import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityTicker
import net.minecraft.world.level.block.state.BlockState

/**
 * A growing plant: it grows with the level's time through the phases of its plant data, and may fall ill at the
 * start of a phase (decided ahead, in its growth path), which stops its growth until it is cured.
 * Compost under the plant shortens the growth, lowers the chance of illness and gives lives against it.
 */
class BlockEntityFarming(pos: BlockPos, state: BlockState) : BlockEntity(BlockEntityLibrary.farming, pos, state) {

    private val props = NbtProperties()

    private var ownerUUID: UUID? by props.getNullable("owner", null, NBTTypes.legacyUUID)
    private var growth: Long by props.get("growth", 0L, NBTTypes.long)
    private var lastUpdate: Long by props.get("lastUpdate", -1L, NBTTypes.long)
    private var growthTime: Long by props.get("growthTime", 0L, NBTTypes.long)
    private var diseasedPhases: String by props.get("diseasedPhases", "", NBTTypes.string)
    private var diseased: Boolean by props.get("diseased", false, CompoundTag::getBoolean, CompoundTag::putBoolean)

    private val plantData get() = PlantDatas.findMatchingPlant(blockState.block)
    private val phases: Int get() = plantData?.phases?.coerceAtLeast(1) ?: 1
    private val phaseTime: Long get() = (growthTime / phases).coerceAtLeast(1)

    /** The player who planted it; from then on it grows. */
    fun init(owner: LivingEntity) {
        ownerUUID = owner.uuid
        growth = 0L
        lastUpdate = level?.gameTime ?: 0L
        diseased = false
        updateGrowthPath(owner.random)
    }

    fun isOwner(entity: LivingEntity) = entity.uuid == ownerUUID

    /** The phase the plant has reached, from 0. */
    val currentPhase: Int
        get() {
            update()
            return (growth / phaseTime).toInt().coerceAtMost(phases - 1)
        }

    fun getPercentComplete(): Double {
        update()
        return (growth.toDouble() / growthTime.coerceAtLeast(1)).coerceAtMost(1.0)
    }

    fun isFinishedGrowing(): Boolean {
        update()
        return growthTime > 0 && growth >= growthTime
    }

    fun isDiseased(): Boolean {
        update()
        return diseased
    }

    fun isHealthy() = !isDiseased()

    fun setCured(entity: LivingEntity) {
        update()
        if (!diseased) return
        diseased = false
        // The illness of this phase is over; the plant grows on from here
        diseasedPhases = diseasedPath.filter { it * phaseTime > growth }.joinToString(",")
        sync()
    }

    /** Makes the plant grow [ticks] further at once. */
    fun addTimeOffset(ticks: Int) {
        update()
        advance(ticks.toLong())
        sync()
    }

    /**
     * Decides again, from the compost under the plant, how long it takes to grow and in which of the coming phases
     * it falls ill.
     */
    fun updateGrowthPath(random: Random) {
        update()
        val data = plantData
        val compost = compostValue(CompostAttribute.growthReduction)
        val disease = compostValue(CompostAttribute.diseaseReduction)
        var lives = compostValue(CompostAttribute.extraLives)

        growthTime = ((data?.growthTime ?: DEFAULT_GROWTH_TIME) * (100 + compost) / 100).toLong().coerceAtLeast(1)
        val chance = (data?.diseaseChance ?: 0.0) * (100 + disease) / 100
        val start = (growth / phaseTime).toInt() + 1
        diseasedPhases = (start until phases).filter { random.nextDouble() < chance && lives-- <= 0 }.joinToString(",")
        sync()
    }

    private val diseasedPath: List<Int> get() = diseasedPhases.split(',').mapNotNull { it.toIntOrNull() }

    private fun compostValue(attribute: CompostAttribute): Int {
        val compost = level?.getBlockEntity(blockPos.below()) as? BlockEntityCompost ?: return 0
        if (!compost.blockState.`is`(ItemLibrary.compost)) return 0
        return compost.compostData.getValue(attribute)
    }

    /** Grows the plant by the time passed since it was last looked at. */
    private fun update() {
        val now = level?.gameTime ?: return
        if (lastUpdate < 0 || ownerUUID == null) {
            lastUpdate = now
            return
        }
        val passed = now - lastUpdate
        lastUpdate = now
        if (passed > 0 && !diseased) advance(passed)
    }

    private fun advance(ticks: Long) {
        if (growthTime <= 0) growthTime = (plantData?.growthTime ?: DEFAULT_GROWTH_TIME).toLong()
        val target = (growth + ticks).coerceAtMost(growthTime)
        // Stops at the start of the first ill phase on the way
        val ill = diseasedPath.sorted().firstOrNull { it * phaseTime in (growth + 1)..target }
        if (ill != null) {
            growth = ill * phaseTime
            diseased = true
        } else {
            growth = target
        }
        setChanged()
    }

    private fun sync() {
        setChanged()
        level?.sendBlockUpdated(blockPos, blockState, blockState, 2)
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        props.read(tag)
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        props.write(tag)
    }

    override fun getUpdateTag(): CompoundTag = saveWithoutMetadata()

    override fun getUpdatePacket(): ClientboundBlockEntityDataPacket = ClientboundBlockEntityDataPacket.create(this)

    /** On the client: ill plants give off a sickly green, grown ones a glint now and then. */
    object ClientTicker : BlockEntityTicker<BlockEntityFarming> {
        private val sick = ParticleSplatOption(0.4f, 0.6f, 0.1f, 0.1f)
        private val grown = ParticleSplatOption(1f, 1f, 0.6f, 0.1f)

        override fun tick(level: Level, pos: BlockPos, state: BlockState, entity: BlockEntityFarming) {
            val random = level.random
            if (random.nextInt(20) != 0) return
            val particle = when {
                entity.diseased -> sick
                entity.growth >= entity.growthTime && entity.growthTime > 0 -> grown
                else -> return
            }
            level.addParticle(particle, pos.x + random.nextDouble(), pos.y + 0.5, pos.z + random.nextDouble(), 0.0, 0.02, 0.0)
        }
    }

    private companion object {
        const val DEFAULT_GROWTH_TIME = 6000
    }
}
