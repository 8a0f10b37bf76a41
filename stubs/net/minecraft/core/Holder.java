// Stand-in for Minecraft's net.minecraft.core.Holder (RSMC host stand-in).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Optional;
import java.util.stream.Stream;

/** A value, either registered (a Reference: knows its registry, key and tags) or direct. */
public interface Holder<T> {
    T value();

    default T m_203334_() { return value(); }

    Optional<ResourceKey<T>> unwrapKey();

    boolean is(TagKey<T> tag);

    Stream<TagKey<T>> tags();

    default boolean is(ResourceLocation location) {
        return unwrapKey().map(k -> k.location().equals(location)).orElse(false);
    }

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(k -> k == key).orElse(false);
    }

    default boolean is(java.util.function.Predicate<ResourceKey<T>> predicate) {
        return unwrapKey().map(predicate::test).orElse(false);
    }

    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    final class Direct<T> implements Holder<T> {
        private final T value;

        public Direct(T value) { this.value = value; }

        @Override public T value() { return value; }

        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }

        @Override public boolean is(TagKey<T> tag) { return false; }

        @Override public Stream<TagKey<T>> tags() { return Stream.empty(); }

        @Override public String toString() { return "Direct{" + value + "}"; }
    }

    final class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;
        private T value;

        public Reference(Registry<T> registry, ResourceKey<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        void bind(T value) { this.value = value; }

        public ResourceKey<T> key() { return key; }

        /**
         * Gives null if unbound, where Minecraft's Reference throws an IllegalStateException.
         */
        @Override public T value() { return value; }

        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        /**
         * Reads the registry's current tags on each call, where Minecraft's Reference answers from
         * the tag set bound to it on tag load.
         */
        @Override public boolean is(TagKey<T> tag) { return registry.isInTag(tag, value); }

        @Override public Stream<TagKey<T>> tags() { return registry.tagsOf(value).stream(); }

        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
