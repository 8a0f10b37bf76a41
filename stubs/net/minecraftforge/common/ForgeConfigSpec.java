// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec (RSMC host stand-in).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A config layout built with a Builder. Values live in a NightConfig CommentedConfig: an in-memory one holding
 * the defaults until setConfig gives the loaded file, which is then corrected (missing / invalid / out-of-range
 * values get their default, comments are written) and saved.
 */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> levelComments;
    private CommentedConfig childConfig;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
        this.values = values;
        this.levelComments = levelComments;
        this.childConfig = CommentedConfig.inMemory();
        for (ConfigValue<?> v : values) v.spec = this;
        correct(childConfig);
    }

    public void setConfig(CommentedConfig config) {
        childConfig = config;
        loaded = true;
        if (correct(config) > 0 && config instanceof FileConfig file) file.save();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Sets every missing or invalid value to its default and writes the comments; returns the number of values fixed. */
    public int correct(CommentedConfig config) {
        int fixed = 0;
        for (ConfigValue<?> v : values) {
            // This stub leaves entries that no value defines in the config; Forge's correct also
            // removes them.
            if (!v.isValid(config.get(v.path))) {
                config.set(v.path, v.storedDefault());
                fixed++;
            }
            String comment = v.fullComment();
            if (comment != null && !comment.equals(config.getComment(v.path))) config.setComment(v.path, comment);
        }
        for (Map.Entry<List<String>, String> e : levelComments.entrySet()) {
            if (config.contains(e.getKey())) config.setComment(e.getKey(), e.getValue());
        }
        return fixed;
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private String comment;
        private String translation;

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder translation(String translationKey) {
            this.translation = translationKey;
            return this;
        }

        public Builder push(String path) {
            return push(split(path));
        }

        public Builder push(List<String> path) {
            currentPath.addAll(path);
            if (comment != null) levelComments.put(new ArrayList<>(currentPath), comment);
            comment = null;
            translation = null;
            return this;
        }

        public Builder pop() {
            return pop(1);
        }

        public Builder pop(int count) {
            if (count > currentPath.size()) throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
            for (int i = 0; i < count; i++) currentPath.remove(currentPath.size() - 1);
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            value.translation = translation;
            comment = null;
            translation = null;
            values.add(value);
            return value;
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return full;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            Class<?> type = defaultValue.getClass();
            return add(new ConfigValue<>(fullPath(path), defaultValue, type::isInstance));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
            return add(new ConfigValue<>(fullPath(path), defaultValue, validator));
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, min, max));
        }

        public LongValue defineInRange(String path, long defaultValue, long min, long max) {
            return add(new LongValue(fullPath(path), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, min, max));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(fullPath(path), defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<List<? extends T>>(fullPath(path), defaultValue,
                    o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(levelComments));
        }

        private static List<String> split(String path) {
            return Arrays.asList(path.split("\\."));
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T defaultValue;
        private final Predicate<Object> validator;
        String comment;
        String translation;
        ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
        }

        public List<String> getPath() {
            return path;
        }

        public T getDefault() {
            return defaultValue;
        }

        boolean isValid(Object raw) {
            return raw != null && validator.test(raw);
        }

        Object toStored(T value) {
            return value;
        }

        Object storedDefault() {
            return toStored(defaultValue);
        }

        @SuppressWarnings("unchecked")
        T fromStored(Object raw) {
            return (T) raw;
        }

        String fullComment() {
            return comment;
        }

        /** The value in the config (the default when the stored one is missing or invalid). */
        public T get() {
            // With no spec this stub gives the default; Forge's get throws when the spec has not
            // been built.
            if (spec == null) return defaultValue;
            Object raw = spec.childConfig.get(path);
            return isValid(raw) ? fromStored(raw) : defaultValue;
        }

        /** Stores the value (kept within the range, for ranged values); a file config with autosave writes it out. */
        public void set(T value) {
            if (spec == null) throw new IllegalStateException("Cannot set config value before the spec is built");
            // This stub clamps ranged values and stores enums by name; Forge's set stores the
            // value exactly as given.
            spec.childConfig.set(path, toStored(value));
        }

        public void save() {
            // With no spec this stub does nothing; Forge's save throws when the spec has not been
            // built.
            if (spec != null && spec.childConfig instanceof FileConfig file) file.save();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, o -> o instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object toStored(Integer value) {
            return Math.max(min, Math.min(max, value));
        }

        @Override
        Integer fromStored(Object raw) {
            return ((Number) raw).intValue();
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? range : comment + "\n" + range;
        }
    }

    public static class LongValue extends ConfigValue<Long> {
        private final long min;
        private final long max;

        LongValue(List<String> path, long defaultValue, long min, long max) {
            super(path, defaultValue, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object toStored(Long value) {
            return Math.max(min, Math.min(max, value));
        }

        @Override
        Long fromStored(Object raw) {
            return ((Number) raw).longValue();
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? range : comment + "\n" + range;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
            this.min = min;
            this.max = max;
        }

        @Override
        Object toStored(Double value) {
            return Math.max(min, Math.min(max, value));
        }

        @Override
        Double fromStored(Object raw) {
            return ((Number) raw).doubleValue();
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            return comment == null ? range : comment + "\n" + range;
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        private final Class<T> type;

        EnumValue(List<String> path, T defaultValue) {
            super(path, defaultValue, o -> o instanceof Enum<?> || o instanceof String);
            this.type = defaultValue.getDeclaringClass();
        }

        @Override
        boolean isValid(Object raw) {
            if (raw instanceof Enum<?> e) return type.isInstance(e);
            if (!(raw instanceof String s)) return false;
            // This stub accepts only an exact name; Forge's defineEnum matches names ignoring case
            // by default.
            for (T c : type.getEnumConstants()) if (c.name().equals(s)) return true;
            return false;
        }

        @Override
        Object toStored(T value) {
            return value.name();
        }

        @Override
        T fromStored(Object raw) {
            return raw instanceof String s ? Enum.valueOf(type, s) : type.cast(raw);
        }

        @Override
        String fullComment() {
            String allowed = "Allowed Values: " + String.join(", ", Arrays.stream(type.getEnumConstants()).map(Enum::name).toList());
            return comment == null ? allowed : comment + "\n" + allowed;
        }
    }
}
