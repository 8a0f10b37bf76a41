// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParams (RSMC host stand-in).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** The loot context parameters. */
public final class LootContextParams {
    /**
     * Only five parameters are defined here; Minecraft also defines others, such as killer_entity,
     * damage_source and explosion_radius, which this stub lacks.
     */
    public static final LootContextParam<Entity> THIS_ENTITY = create("this_entity");
    public static final LootContextParam<Vec3> ORIGIN = create("origin");
    public static final LootContextParam<Vec3> f_81460_ = ORIGIN;
    public static final LootContextParam<BlockState> BLOCK_STATE = create("block_state");
    public static final LootContextParam<BlockState> f_81461_ = BLOCK_STATE;
    public static final LootContextParam<BlockEntity> BLOCK_ENTITY = create("block_entity");
    public static final LootContextParam<BlockEntity> f_81462_ = BLOCK_ENTITY;
    public static final LootContextParam<ItemStack> TOOL = create("tool");

    private LootContextParams() {}

    private static <T> LootContextParam<T> create(String name) {
        return new LootContextParam<>(new ResourceLocation(name));
    }
}
