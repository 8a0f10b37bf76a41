// Stand-in for Forge's net.minecraftforge.fml.common.Mod (RSMC host stand-in).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the mod's main class; value = the mod id. See ModLoader.loadMod. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /**
     * Unlike Forge's Mod, there is no nested EventBusSubscriber annotation.
     */
    String value();
}
