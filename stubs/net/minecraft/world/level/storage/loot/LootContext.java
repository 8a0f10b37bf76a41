// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootContext (RSMC host stand-in).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** The facts a loot roll knows: the level, a random and parameters (origin, block state, entity, tool...). */
public class LootContext {
    private final ServerLevel level;
    private final Random random;
    private final Map<LootContextParam<?>, Object> params;

    private LootContext(ServerLevel level, Random random, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.random = random;
        this.params = params;
    }

    public ServerLevel getLevel() { return level; }
    public ServerLevel m_78952_() { return getLevel(); }

    public Random getRandom() { return random; }

    public boolean hasParam(LootContextParam<?> param) { return params.containsKey(param); }

    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }
    public <T> T m_78953_(LootContextParam<T> param) { return getParamOrNull(param); }

    public <T> T getParam(LootContextParam<T> param) {
        T value = getParamOrNull(param);
        if (value == null) throw new java.util.NoSuchElementException(param.getName().toString());
        return value;
    }

    /** Collects the parameters, then makes the context for a parameter set (which checks the required ones). */
    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private Random random;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public ServerLevel getLevel() { return level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }
        public <T> Builder m_78972_(LootContextParam<T> param, T value) { return withParameter(param, value); }

        public <T> Builder withOptionalParameter(LootContextParam<T> param, T value) {
            if (value == null) params.remove(param); else params.put(param, value);
            return this;
        }

        public Builder withRandom(Random random) {
            this.random = random;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParam<T> param) {
            T value = (T) params.get(param);
            if (value == null) throw new IllegalArgumentException("No parameter " + param.getName());
            return value;
        }

        public LootContext create(LootContextParamSet set) {
            // This stub reports a missing required parameter before a disallowed one, naming one
            // at a time; Minecraft's builder checks disallowed parameters first and names all of
            // them in one message.
            for (LootContextParam<?> p : set.getRequired()) {
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameter " + p.getName());
            }
            for (LootContextParam<?> p : params.keySet()) {
                if (!set.isAllowed(p)) throw new IllegalArgumentException("Parameter not allowed in this set: " + p.getName());
            }
            // Without withRandom this stub uses the level's random, or a fresh Random when the
            // level is null; Minecraft's builder always makes a fresh Random and needs a level.
            Random r = random != null ? random : level != null ? level.getRandom() : new Random();
            return new LootContext(level, r, new HashMap<>(params));
        }
        public LootContext m_78975_(LootContextParamSet set) { return create(set); }
    }
}
