// Stand-in for Minecraft's net.minecraft.world.level.GameRules (RSMC host stand-in).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** The game rules of a level: named boolean / integer values. */
public class GameRules {
    /**
     * This holds only the seven rules declared below, far fewer than the game has. getRule gives
     * null for any other key, so getBoolean or getInt on it throws a NullPointerException.
     */
    private static final Map<Key<?>, Supplier<? extends Value<?>>> TYPES = new LinkedHashMap<>();

    public static final Key<BooleanValue> RULE_NATURAL_REGENERATION = bool("naturalRegeneration", true);
    public static final Key<BooleanValue> RULE_DAYLIGHT = bool("doDaylightCycle", true);
    public static final Key<BooleanValue> RULE_WEATHER_CYCLE = bool("doWeatherCycle", true);
    public static final Key<BooleanValue> RULE_DOBLOCKDROPS = bool("doTileDrops", true);
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = bool("keepInventory", false);
    public static final Key<BooleanValue> RULE_MOBGRIEFING = bool("mobGriefing", true);
    public static final Key<IntegerValue> RULE_RANDOMTICKING = integer("randomTickSpeed", 3);

    private static Key<BooleanValue> bool(String id, boolean initial) {
        Key<BooleanValue> key = new Key<>(id);
        TYPES.put(key, () -> new BooleanValue(initial));
        return key;
    }

    private static Key<IntegerValue> integer(String id, int initial) {
        Key<IntegerValue> key = new Key<>(id);
        TYPES.put(key, () -> new IntegerValue(initial));
        return key;
    }

    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    public GameRules() {
        TYPES.forEach((k, v) -> rules.put(k, v.get()));
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.get(key); }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public int getInt(Key<IntegerValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> {
        private final String id;

        public Key(String id) { this.id = id; }

        public String getId() { return id; }

        @Override
        public String toString() { return id; }
    }

    public abstract static class Value<T extends Value<T>> {
        public abstract String serialize();
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }

        public boolean get() { return value; }

        /**
         * The server argument is ignored. The value changes with no change callback or client
         * update, unlike the game.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }

        @Override
        public String serialize() { return Boolean.toString(value); }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(int value) { this.value = value; }

        public int get() { return value; }

        /**
         * The server argument is ignored here too. The value is stored with no change callback or
         * client update, unlike the game.
         */
        public void set(int value, MinecraftServer server) { this.value = value; }

        @Override
        public String serialize() { return Integer.toString(value); }
    }
}
