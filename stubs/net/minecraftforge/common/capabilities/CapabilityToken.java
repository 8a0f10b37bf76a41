// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken (RSMC host stand-in).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Subclassed anonymously (`object : CapabilityToken<X>() {}`) so that X can be read from the generic superclass. */
public abstract class CapabilityToken<T> {
    protected CapabilityToken() {
    }

    /** The binary name of T. */
    public String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (t instanceof ParameterizedType p) t = p.getRawType();
        return t instanceof Class<?> c ? c.getName() : t.getTypeName();
    }
}
