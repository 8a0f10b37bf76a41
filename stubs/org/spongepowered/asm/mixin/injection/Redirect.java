// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.Redirect (RSMC host stand-in).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The handler replaces the call at the point (its receiver and arguments as parameters, its result returned). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Redirect {
    String[] method();

    At at();
}
