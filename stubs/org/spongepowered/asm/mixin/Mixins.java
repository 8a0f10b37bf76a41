// Stand-in for Mixin's org.spongepowered.asm.mixin.Mixins and the application of mixin configs (RSMC host stand-in).
package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * No weaving: a config's mixin classes are loaded and their @Inject / @Redirect handlers registered by target
 * class, method and point; the host's target methods call inject / redirect at those points. An instance handler
 * runs on a new instance of its mixin class (not abstract), whose @Shadow fields hold the target's while it runs.
 */
public final class Mixins {
    private record Handler(Method method, boolean cancellable) {
    }

    private static final Map<String, List<Handler>> HANDLERS = new HashMap<>();
    private static final Set<String> CONFIGS = new HashSet<>();

    private Mixins() {
    }

    /** Reads the config (package; mixins, and client or server by the side) and registers its mixin classes. */
    public static void addConfiguration(String config) {
        if (!CONFIGS.add(config)) return;
        ClassLoader loader = Mixins.class.getClassLoader();
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(config)) {
            if (in == null) throw new IllegalArgumentException("Mixin config " + config + " not found");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                json = JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Mixin config " + config + " unreadable", e);
        }
        boolean required = json.has("required") && json.get("required").getAsBoolean();
        for (String list : new String[] {"mixins", FMLEnvironment.dist == Dist.CLIENT ? "client" : "server"}) {
            if (!json.has(list)) continue;
            for (JsonElement e : json.getAsJsonArray(list)) {
                String name = json.get("package").getAsString() + "." + e.getAsString();
                try {
                    register(Class.forName(name, false, loader));
                } catch (ClassNotFoundException ex) {
                    if (required) throw new IllegalStateException("Mixin " + name + " of " + config + " not found", ex);
                    System.err.println("[Mixin] " + name + " of " + config + " not found: skipped");
                }
            }
        }
    }

    private static void register(Class<?> mixin) {
        Mixin m = mixin.getAnnotation(Mixin.class);
        if (m == null) throw new IllegalArgumentException(mixin + " has no @Mixin annotation");
        for (Method h : mixin.getDeclaredMethods()) {
            Inject inject = h.getAnnotation(Inject.class);
            Redirect redirect = h.getAnnotation(Redirect.class);
            if (inject == null && redirect == null) continue;
            h.setAccessible(true);
            Handler handler = new Handler(h, inject != null && inject.cancellable());
            for (Class<?> target : m.value()) {
                for (String method : inject != null ? inject.method() : redirect.method()) {
                    for (At at : inject != null ? inject.at() : new At[] {redirect.at()}) {
                        HANDLERS.computeIfAbsent(key(target, method, at.value(), at.target()), k -> new ArrayList<>()).add(handler);
                    }
                }
            }
        }
    }

    private static String key(Class<?> target, String method, String at, String atTarget) {
        int descriptor = method.indexOf('(');
        return target.getName() + "." + (descriptor < 0 ? method : method.substring(0, descriptor)) + "@" + at + ":" + atTarget;
    }

    /**
     * Runs the handlers injected at that point ("HEAD", "RETURN") of owner.method, self being the target (null
     * when static), args its arguments, returnValue what it returns there; the result is cancelled when a handler
     * cancelled, the method then returns (its getReturnValue()).
     */
    public static <R> CallbackInfoReturnable<R> inject(Class<?> owner, String method, String at, Object self, R returnValue, Object... args) {
        for (Handler h : HANDLERS.getOrDefault(key(owner, method, at, ""), List.of())) {
            CallbackInfoReturnable<R> ci = new CallbackInfoReturnable<>(method, h.cancellable(), returnValue);
            Object[] call = Arrays.copyOf(args, args.length + 1);
            call[args.length] = ci;
            invoke(h.method(), self, call);
            if (ci.isCancelled()) return ci;
        }
        return new CallbackInfoReturnable<>(method, false, returnValue);
    }

    /**
     * The call of target (as @At names it, e.g. "Lnet/minecraft/world/item/Item;getMaxStackSize()I") in owner.method:
     * the redirecting handler's result, given the receiver and arguments of the call, else the original call's.
     */
    @SuppressWarnings("unchecked")
    public static <R> R redirect(Class<?> owner, String method, String target, Object self, Supplier<R> original, Object... call) {
        List<Handler> handlers = HANDLERS.get(key(owner, method, "INVOKE", target));
        return handlers == null ? original.get() : (R) invoke(handlers.get(0).method(), self, call);
    }

    private static Object invoke(Method h, Object self, Object[] args) {
        try {
            if (Modifier.isStatic(h.getModifiers())) return h.invoke(null, args);
            Object mixin = h.getDeclaringClass().getDeclaredConstructor().newInstance();
            shadows(self, mixin, true);
            try {
                return h.invoke(mixin, args);
            } finally {
                shadows(self, mixin, false);
            }
        } catch (InvocationTargetException e) {
            throw Mixins.<RuntimeException>rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin handler " + h + " can't run", e);
        }
    }

    /** Copies the target's fields into the mixin's @Shadow fields of the same name (in), or back (out). */
    private static void shadows(Object target, Object mixin, boolean in) throws IllegalAccessException {
        for (Field f : mixin.getClass().getDeclaredFields()) {
            if (!f.isAnnotationPresent(Shadow.class)) continue;
            Field t = field(target.getClass(), f.getName());
            f.setAccessible(true);
            t.setAccessible(true);
            if (in) f.set(mixin, t.get(target));
            else if (!Modifier.isFinal(t.getModifiers())) t.set(target, f.get(mixin));
        }
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                return k.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("Shadow field " + name + " not found in " + c);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
