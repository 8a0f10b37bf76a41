// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet (RSMC host stand-in).
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;

/** Which parameters a kind of loot context must have and may have. */
public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> optional;

    public LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = Set.copyOf(required);
        this.optional = Set.copyOf(optional);
    }

    public Set<LootContextParam<?>> getRequired() { return required; }

    public boolean isAllowed(LootContextParam<?> param) { return required.contains(param) || optional.contains(param); }
}
