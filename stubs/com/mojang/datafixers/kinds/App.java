// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.App (RSMC host stand-in).
package com.mojang.datafixers.kinds;

/** A value of type A inside the type constructor marked by F (only the shape the mod's types use). */
public interface App<F, A> {
}
