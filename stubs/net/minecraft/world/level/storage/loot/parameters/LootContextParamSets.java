// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets (RSMC host stand-in).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** The parameter sets of the loot context kinds. */
public final class LootContextParamSets {
    /** A broken block: its state and where it was; maybe who broke it, with which tool, and its block entity. */
    public static final LootContextParamSet BLOCK = new LootContextParamSet(
        Set.of(LootContextParams.BLOCK_STATE, LootContextParams.ORIGIN),
        Set.of(LootContextParams.THIS_ENTITY, LootContextParams.BLOCK_ENTITY, LootContextParams.TOOL));
    public static final LootContextParamSet f_81421_ = BLOCK;

    private LootContextParamSets() {}
}
