/*
 * Builds a hollow square room of one material as a construction prefab. getResult reads a crafting
 * container: the room size is the count in slot 51, the material comes from slot 49, and stock
 * comes from slots 0 to 48. It returns a PrefabResult whose tag holds size and material.
 * onRecipeCompleted removes the same amounts from stock and applies the skill requirements.
 * applyPrefab later reads that tag to clear the space, place floor, ceiling and walls, and cut
 * four doorways. Both crafting methods use getMaterialsRequired, so the amount checked always
 * equals the amount consumed.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.construction
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.plugins.block
import com.teltavel.rsmc.skill.applyAll
import com.teltavel.rsmc.skill.canAccess
import com.teltavel.rsmc.util.translate

import kotlin.math.min

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.world.Container
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.TooltipFlag
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

object RoomPrefab : Prefab {

    override val id = "room"

    /**
     * The floor is at y 0, the ceiling at y 5, and wall layers are at y 1 to 4, which gives
     * WALL_HEIGHT 4.
     */
    private const val HEIGHT = 6
    private const val WALL_HEIGHT = HEIGHT - 2
    private const val CEIL_HEIGHT = HEIGHT - 1

    private const val KEY_ROOM_SIZE = "roomSize"
    private const val KEY_MATERIAL = "material"

    override fun addInformation(data: CompoundTag, tooltip: MutableList<Component>, flag: TooltipFlag) {
        data.getString(KEY_MATERIAL).block?.let { material ->
            tooltip.add(translate("tooltip.prefab.material", material.name))
            tooltip.add(translate("tooltip.prefab.size", data.getInt(KEY_ROOM_SIZE)))
        }
    }

    /**
     * Even sizes give 2 and odd sizes give 1, so the door stays centred. Width 5 gives cell 2 of
     * 0..4, and width 6 gives cells 2 and 3 of 0..5.
     */
    private fun getDoorSize(roomSize: Int): Int {
        return 2 - roomSize % 2
    }

    /**
     * The door subtraction over four layers equals four doorways of doorSize by two blocks. Width
     * 4 gives 4*4*2 = 32, plus (12 - 4) * 4 = 32, for 64 in total.
     */
    private fun getMaterialsRequired(roomSize: Int): Int {
        // area * 2 for floor and ceiling
        // then the wall perimeter minus the doorways, for every layer of wall height
        return roomSize * roomSize * 2 +
                ((roomSize - 1) * 4 - getDoorSize(roomSize) * 2) * WALL_HEIGHT
    }

    override fun getResult(inventory: Container, player: Player): PrefabResult? {
        val width = inventory.getItem(51).count

        // Rooms smaller than 4 are rejected, and applyPrefab enforces the same floor.
        if (width < 4) return null

        val ingredient = inventory.getItem(49)
        val material = ingredient.item
        val data = material.construction ?: return null

        if (!data.prefab) return null

        if (!data.requirements.canAccess(player)) return null

        val materialsRequired = getMaterialsRequired(width)
        // Each material block costs data.nails nails: width 4 with nails 2 needs 128.
        val nailsRequired = materialsRequired * data.nails

        var materials = 0
        var nails = 0
        // Slots 49 and 51 only configure the recipe and are not counted as stock.
        for (i in 0 ..< 49) {
            val stack = inventory.getItem(i)
            val item = stack.item
            if (item == material) {
                materials += stack.count
            }

            if (item == ItemLibrary.nail) {
                nails += stack.count
            }
        }

        if (materials < materialsRequired || nails < nailsRequired) return null

        val tag = CompoundTag()
        tag.putInt(KEY_ROOM_SIZE, width)
        tag.putString(KEY_MATERIAL, material.registryName.toString())

        // Craft time scales with material count: width 4 with craftTime 10 gives 640.
        return PrefabResult(RoomPrefab, tag, materialsRequired * data.craftTime)
    }

    override fun applyPrefab(world: Level, pos: BlockPos, player: Player, data: CompoundTag): Boolean {
        val location = data.getString(KEY_MATERIAL)
        val block = location.block ?: return false
        val construction = block.construction

        // The construction data is checked again here because the tag only stores the material
        // name.
        if (construction == null || !construction.prefab) return false

        val width = data.getInt(KEY_ROOM_SIZE)

        if (width < 4) return false

        val state = block.defaultBlockState()
        val direction = player.direction
        // The room extends forward and to the player's right, or to the left when crouching.
        val directionSide = if (player.isCrouching)  direction.counterClockWise else  direction.clockWise

        val widthFactor = width - 1

        for (i in 0 .. widthFactor) {
            for (j in 0 .. widthFactor) {
                // Facing and side directions are perpendicular, so each sum picks up the one
                // direction lying on that axis, with its sign. Facing north and turning right
                // gives x = i and z = -j.
                val x = (direction.stepX + directionSide.stepX) * i
                val z = (direction.stepZ + directionSide.stepZ) * j

                // The whole column, floor to ceiling, is cleared before anything is placed.
                for (y in 0 ..< HEIGHT) {
                    val current = pos.offset(x, y, z)
                    harvestBlock(world, current, player)
                }

                val flipped = pos.offset(x, 0, z)

                world.setBlock(flipped, state, Block.UPDATE_CLIENTS)
                world.setBlock(flipped.above(HEIGHT - 1), state, Block.UPDATE_CLIENTS)

                // Wall layers go only on the outer ring of columns, leaving the inside open.
                if (i == 0 || i == widthFactor || j == 0 || j == widthFactor) {
                    for (k in 1 .. HEIGHT - 2) {
                        world.setBlock(flipped.above(k), state, Block.UPDATE_CLIENTS)
                    }
                }

            }
        }

        val doorSize = getDoorSize(width)

        // first door
        var first = pos.above()
            .relative(direction, widthFactor / 2)

        // First and second doors sit on the two walls where the side offset is 0 and widthFactor,
        // centred along the facing axis. Third and fourth doors sit on the other pair.
        carveDoorway(world, first, doorSize, direction)

        // second door
        var second = first.relative(directionSide, widthFactor)
        carveDoorway(world, second, doorSize, direction)

        // third door
        var third = pos.above()
            .relative(directionSide, widthFactor / 2)

        carveDoorway(world, third, doorSize, directionSide)

        // fourth door
        var fourth = third.relative(direction, widthFactor)
        carveDoorway(world, fourth, doorSize, directionSide)

        return true
    }

    /**
     * Each doorway is doorSize blocks wide along the given direction and two blocks tall, starting
     * one block above the floor.
     */
    private fun carveDoorway(world: Level, pos: BlockPos, doorSize: Int, direction: Direction) {
        val air = Blocks.AIR.defaultBlockState()
        for (i in 0 ..< doorSize) {
            val loc = pos.relative(direction, i)
            world.setBlock(loc, air, Block.UPDATE_CLIENTS)
            world.setBlock(loc.above(), air, Block.UPDATE_CLIENTS)
        }
    }

    private fun harvestBlock(world: Level, pos: BlockPos, player: Player) {
        // State and block entity are read before the block is replaced with air, since both are
        // gone afterwards. They are then passed to the block's player-break handling with an empty
        // tool.
        val state = world.getBlockState(pos)
        val tileEntity = world.getBlockEntity(pos)
        world.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS)
        state.block.playerDestroy(world, player, pos, state, tileEntity, ItemStack.EMPTY)
    }

    override fun onRecipeCompleted(inventory: Container, player: Player) {
        val width = inventory.getItem(51).count

        val ingredient = inventory.getItem(49)
        val material = ingredient.item
        val data = material.construction ?: return

        val requirements = data.requirements
        val nail = ItemLibrary.nail

        val materialsRequired = getMaterialsRequired(width)
        val nailsRequired = materialsRequired * data.nails
        var actualMaterialsRequired = materialsRequired
        var actualNailsRequired = nailsRequired

        // Stock is taken from the lowest slots first, and stacks in the container are shrunk in
        // place.
        for (i in 0 ..< 49) {
            val stack = inventory.getItem(i)
            actualMaterialsRequired = consume(stack, material, actualMaterialsRequired)
            actualNailsRequired = consume(stack, nail, actualNailsRequired)
        }

        // The material count is passed to applyAll, the same figure that sets the craft time.
        requirements.applyAll(player, materialsRequired)
    }

    /**
     * Takes at most what is still needed and returns the new remainder. A stack of 10 with 4
     * remaining drops to 6 and returns 0, and any further stacks are left alone.
     */
    private fun consume(stack: ItemStack, target: Item, remaining: Int): Int {
        if (remaining <= 0) return remaining

        if (stack.item == target) {
            val toConsume = min(stack.count, remaining)
            stack.count -= toConsume
            return remaining - toConsume
        }

        return remaining
    }

}
