// Stand-in for Mixin's org.spongepowered.asm.mixin.injection.At (RSMC host stand-in).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** An injection point in the target method: "HEAD", "RETURN", or "INVOKE" of the member named by target. */
@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    String value();

    String target() default "";
}
