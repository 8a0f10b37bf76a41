// Stand-in for Forge's net.minecraftforge.event.RegistryEvent (RSMC host stand-in).
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) {
        super(type);
    }

    /** Mod bus: time to put entries in this registry (DeferredRegisters do it). */
    public static class Register<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;
        private final ResourceLocation name;

        public Register(ResourceLocation name, Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.name = name;
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }

        public ResourceLocation getName() {
            return name;
        }
    }

    /** Game bus: saved ids that are no longer registered; listeners remap, ignore or fail each. */
    public static class MissingMappings<T> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;
        private final List<Mapping<T>> mappings;

        public MissingMappings(Class<T> type, IForgeRegistry<T> registry, Collection<Mapping<T>> missed) {
            super(type);
            this.registry = registry;
            this.mappings = new ArrayList<>(missed);
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }

        public List<Mapping<T>> getMappings(String modid) {
            return mappings.stream().filter(m -> m.key.getNamespace().equals(modid)).toList();
        }

        public List<Mapping<T>> getAllMappings() {
            // Hands out the event's own mutable list, where Forge gives an immutable copy.
            return mappings;
        }

        public static class Mapping<T> {
            public enum Action { DEFAULT, IGNORE, WARN, FAIL, REMAP }

            public final IForgeRegistry<T> registry;
            public final ResourceLocation key;
            private Action action = Action.DEFAULT;
            private T target;

            public Mapping(IForgeRegistry<T> registry, ResourceLocation key) {
                this.registry = registry;
                this.key = key;
            }

            public void ignore() {
                action = Action.IGNORE;
            }

            public void warn() {
                action = Action.WARN;
            }

            public void fail() {
                action = Action.FAIL;
            }

            /**
             * Accepts a null or unregistered target, unlike Forge, which rejects a null target and
             * one the registry has no key for.
             */
            public void remap(T target) {
                this.target = target;
                action = Action.REMAP;
            }

            public Action getAction() {
                return action;
            }

            public T getTarget() {
                return target;
            }
        }
    }
}
