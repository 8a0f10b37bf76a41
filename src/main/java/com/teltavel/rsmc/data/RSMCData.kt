/*
 * Gathers the RuneScape state of one entity in a single object and serializes it part by part.
 * Equipment and PrayerData keep a reference back to this data, and PrayerData derives its maximum
 * points from the skills through it. writeToNBT nests each part under its own key, except skills,
 * which write into the root tag. readFromNBT clears the collections before refilling them. For
 * missing keys it falls back to defaults such as full energy and no variant, so an empty tag still
 * loads.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.util.toCompoundTag
import com.teltavel.rsmc.util.toMap
import com.teltavel.rsmc.world.RecallLocation
import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.SimpleContainer
import net.minecraft.world.entity.LivingEntity

/**
 * The RuneScape data of a player or a mob: skills, equipment, prayer, slayer, spell book, bank, recall
 * points, coins, special attack energy, stamina and the mob variant.
 */
class RSMCData {
    val skills = SkillSet()
    val equipment = Equipment(this)
    val prayer = PrayerData(this)
    val slayer = SlayerData()
    val spellBook = SpellBookData()
    /**
     * Six rows of nine gives 54 slots; it is saved with SimpleContainer's createTag and read back
     * with fromTag.
     */
    val bank = SimpleContainer(BANK_SIZE)

    /** Where the entity came from into each dimension it can leave by a return portal. */
    val recalls = mutableMapOf<ResourceLocation, RecallLocation>()

    /**
     * Saved by its MobVariants key, so a variant without a key is left out of the saved tag.
     */
    var variant: MobVariant? = null

    var goldPieces = 0

    /** The last change of the coins, for the coins HUD. */
    var recentCoinMessage: CoinMessage? = null

    /**
     * Each manager clamps to 0..MAX_ENERGY on assignment, so setting 150 stores 100 and setting -5
     * stores 0.
     */
    val special = StaticPointManager(MAX_ENERGY)
    val stamina = StaticPointManager(MAX_ENERGY)

    /**
     * These properties pass through to the managers, so every write, including one from
     * readFromNBT, is still clamped.
     */
    var specialEnergy: Double
        get() = special.value
        set(value) {
            special.value = value
        }

    var staminaPoints: Double
        get() = stamina.value
        set(value) {
            stamina.value = value
        }

    var isSpecialActive = false
    var pvpFlag = false

    private val scriptData = mutableMapOf<String, Any>()

    /**
     * A zero change returns early, which keeps the last HUD message. A loss larger than the
     * balance floors at zero: 30 plus -50 stores 0, while the message still records -50.
     */
    fun addGoldPieces(entity: LivingEntity, amount: Int) {
        if (amount == 0) return
        goldPieces = (goldPieces + amount).coerceAtLeast(0)
        recentCoinMessage = CoinMessage(amount)
    }

    /** Runs [block] on the script data kept with this data; server side only. */
    fun <R> useScriptData(entity: LivingEntity, block: (MutableMap<String, Any>) -> R): R? {
        // On the client, block never runs and the result is null, so callers must handle null
        // there.
        if (entity.level.isClientSide) return null
        return block(scriptData)
    }

    fun writeToNBT(nbt: CompoundTag) {
        // Skills write into nbt itself rather than a sub-tag, so their keys share the root with
        // the KEY_ constants below and must not clash with them.
        skills.writeToNBT(nbt)
        nbt.put(KEY_EQUIPMENT, CompoundTag().also(equipment::writeToNBT))
        nbt.put(KEY_PRAYER, CompoundTag().also(prayer::writeToNBT))
        nbt.put(KEY_SLAYER, CompoundTag().also(slayer::writeToNBT))
        nbt.put(KEY_SPELL_BOOK, CompoundTag().also(spellBook::writeToNBT))
        nbt.put(KEY_BANK, bank.createTag())
        // Each recall is keyed by its dimension's string form, which readFromNBT turns back into a
        // ResourceLocation.
        nbt.put(KEY_RECALLS, CompoundTag().also { tag ->
            recalls.forEach { (dimension, recall) -> tag.put(dimension.toString(), CompoundTag().also(recall::writeToNBT)) }
        })
        variant?.let { MobVariants.nullableKeyFor(it) }?.let { nbt.putString(KEY_VARIANT, it) }
        nbt.putInt(KEY_GOLD, goldPieces)
        nbt.putDouble(KEY_SPECIAL, specialEnergy)
        nbt.putDouble(KEY_STAMINA, staminaPoints)
        nbt.putBoolean(KEY_SPECIAL_ACTIVE, isSpecialActive)
        nbt.putBoolean(KEY_PVP, pvpFlag)
        nbt.put(KEY_SCRIPT_DATA, scriptData.toCompoundTag())
    }

    /**
     * getCompound and getList give empty tags for missing keys, so each part falls back to its own
     * defaults when its key is absent.
     */
    fun readFromNBT(nbt: CompoundTag) {
        skills.readFromNBT(nbt)
        equipment.readFromNBT(nbt.getCompound(KEY_EQUIPMENT))
        prayer.readFromNBT(nbt.getCompound(KEY_PRAYER))
        slayer.readFromNBT(nbt.getCompound(KEY_SLAYER))
        spellBook.readFromNBT(nbt.getCompound(KEY_SPELL_BOOK))
        // Type 10 is the NBT compound type, the element type createTag writes for the bank.
        bank.fromTag(nbt.getList(KEY_BANK, 10))
        recalls.clear()
        val recallTag = nbt.getCompound(KEY_RECALLS)
        // A recall whose tag reads as null is skipped, and the other recalls still load.
        recallTag.getAllKeys().forEach { key ->
            val recall = RecallLocation.readFromNBT(recallTag.getCompound(key)) ?: return@forEach
            recalls[ResourceLocation(key)] = recall
        }
        variant = if (nbt.contains(KEY_VARIANT)) MobVariants[nbt.getString(KEY_VARIANT)] else null
        goldPieces = nbt.getInt(KEY_GOLD)
        // getDouble would give 0 for a missing key, so these fall back to MAX_ENERGY to start a
        // tag without them at full energy.
        specialEnergy = if (nbt.contains(KEY_SPECIAL)) nbt.getDouble(KEY_SPECIAL) else MAX_ENERGY
        staminaPoints = if (nbt.contains(KEY_STAMINA)) nbt.getDouble(KEY_STAMINA) else MAX_ENERGY
        isSpecialActive = nbt.getBoolean(KEY_SPECIAL_ACTIVE)
        pvpFlag = nbt.getBoolean(KEY_PVP)
        scriptData.clear()
        // Null values from toMap are dropped because the map holds only non-null values.
        nbt.getCompound(KEY_SCRIPT_DATA).toMap().forEach { (key, value) -> if (value != null) scriptData[key] = value }
    }

    companion object {
        const val BANK_SIZE = 9 * 6
        const val MAX_ENERGY = 100.0

        private const val KEY_EQUIPMENT = "equipment"
        private const val KEY_PRAYER = "prayer"
        private const val KEY_SLAYER = "slayer"
        private const val KEY_SPELL_BOOK = "spellBook"
        private const val KEY_BANK = "bank"
        private const val KEY_RECALLS = "recalls"
        private const val KEY_VARIANT = "variant"
        private const val KEY_GOLD = "goldPieces"
        private const val KEY_SPECIAL = "specialEnergy"
        private const val KEY_STAMINA = "stamina"
        private const val KEY_SPECIAL_ACTIVE = "specialActive"
        private const val KEY_PVP = "pvp"
        private const val KEY_SCRIPT_DATA = "scriptData"
    }
}
