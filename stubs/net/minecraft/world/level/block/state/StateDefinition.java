// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition (RSMC host stand-in).
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/** All states of one owner: one state per combination of property values, each state knowing its neighbours. */
public class StateDefinition<O, S> {
    @FunctionalInterface
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    private final O owner;
    private final Map<String, Property<?>> propertiesByName = new LinkedHashMap<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new LinkedHashMap<>();

    /**
     * Minecraft also has each new state build its neighbour table here; this stub only creates the
     * states.
     */
    protected StateDefinition(O owner, Collection<Property<?>> properties, Factory<O, S> factory) {
        this.owner = owner;
        for (Property<?> p : properties) propertiesByName.put(p.getName(), p);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) {
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) {
            Map<Property<?>, Comparable<?>> values = Collections.unmodifiableMap(c);
            states.put(values, factory.create(owner, values));
        }
    }

    public O getOwner() { return owner; }

    public S any() { return states.values().iterator().next(); }

    public S m_61090_() { return any(); }

    public List<S> getPossibleStates() { return List.copyOf(states.values()); }

    public Collection<Property<?>> getProperties() { return Collections.unmodifiableCollection(propertiesByName.values()); }

    public Property<?> getProperty(String name) { return propertiesByName.get(name); }

    /** The state with exactly these property values, or null when there is none. */
    public S lookup(Map<Property<?>, Comparable<?>> values) { return states.get(values); }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... props) {
            for (Property<?> p : props) {
                // Only duplicate names fail here; Minecraft's builder also rejects property or
                // value names outside lowercase letters, digits and underscores, and properties
                // with fewer than two values.
                if (properties.containsKey(p.getName())) throw new IllegalArgumentException("Duplicate property " + p.getName() + " on " + owner);
                properties.put(p.getName(), p);
            }
            return this;
        }

        public Builder<O, S> m_61104_(Property<?>... props) { return add(props); }

        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties.values(), factory);
        }
    }
}
