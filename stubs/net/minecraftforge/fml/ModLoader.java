// Stand-in for Forge's mod loading (net.minecraftforge.fml.ModLoader) (RSMC host stand-in).
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Loads @Mod classes the way Forge does, in its order. A host calls loadMod(ModClass.class), or the steps:
 * constructMod, registerAndSetup, (its own client mod-bus events via postModEvent), completeLoading.
 */
public class ModLoader {
    /** Constructs the mod, fills the registries, runs setup and completes loading; returns the mod instance. */
    public static Object loadMod(Class<?> modClass) {
        ModContainer container = constructMod(modClass);
        registerAndSetup();
        completeLoading();
        return container.getMod();
    }

    /** Adds the @Mod class to the ModList and constructs it with its mod bus / loading context active. */
    public static ModContainer constructMod(Class<?> modClass) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " has no @Mod annotation");
        ModContainer container = new ModContainer(mod.value(), modClass);
        ModList.get().add(container);
        applyMixinConfigs(modClass);
        ModLoadingContext ctx = ModLoadingContext.get();
        ctx.setActiveContainer(container);
        try {
            container.mod = modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to construct mod " + mod.value(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to construct mod " + mod.value(), e);
        } finally {
            ctx.setActiveContainer(null);
        }
        return container;
    }

    /** Applies the mixin configs that the mod file's manifest names (MixinConfigs: a.json,b.json). */
    private static void applyMixinConfigs(Class<?> modClass) {
        try {
            Path file = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            Manifest manifest = null;
            if (Files.isDirectory(file)) {
                Path mf = file.resolve("META-INF/MANIFEST.MF");
                if (Files.exists(mf)) try (InputStream in = Files.newInputStream(mf)) { manifest = new Manifest(in); }
            } else {
                try (JarFile jar = new JarFile(file.toFile())) { manifest = jar.getManifest(); }
            }
            String configs = manifest == null ? null : manifest.getMainAttributes().getValue("MixinConfigs");
            if (configs != null) for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException("Failed to read the manifest of the mod file of " + modClass, e);
        }
    }

    /**
     * Loads the registered configs, posts RegistryEvent.Register for each registry (blocks first, then items, ...;
     * the DeferredRegisters fill them), RegisterCapabilitiesEvent, EntityAttributeCreationEvent, FMLCommonSetupEvent
     * and FMLClientSetupEvent (FMLDedicatedServerSetupEvent on a dedicated server).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerAndSetup() {
        ConfigTracker.INSTANCE.loadConfigs();
        for (ForgeRegistry r : ForgeRegistries.getAll()) {
            postModEvent(new RegistryEvent.Register(r.getRegistryName(), r.getRegistrySuperType(), r));
        }
        postModEvent(new RegisterCapabilitiesEvent());
        postModEvent(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
        postModEvent(new FMLCommonSetupEvent());
        postModEvent(FMLEnvironment.dist == Dist.CLIENT ? new FMLClientSetupEvent() : new FMLDedicatedServerSetupEvent());
    }

    /** Posts InterModEnqueueEvent, InterModProcessEvent and FMLLoadCompleteEvent. */
    public static void completeLoading() {
        postModEvent(new InterModEnqueueEvent());
        postModEvent(new InterModProcessEvent());
        postModEvent(new FMLLoadCompleteEvent());
    }

    /** Posts the event on every mod's bus, that mod's loading context active. */
    public static void postModEvent(Event event) {
        ModLoadingContext ctx = ModLoadingContext.get();
        for (ModContainer c : ModList.get().getMods()) {
            ctx.setActiveContainer(c);
            try {
                c.post(event);
            } finally {
                ctx.setActiveContainer(null);
            }
        }
    }
}
