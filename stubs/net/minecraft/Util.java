// Stand-in for Minecraft's net.minecraft.Util (RSMC host stand-in).
package net.minecraft;

import java.util.UUID;

public final class Util {
    /** The all-zero UUID ("no sender"). */
    public static final UUID NIL_UUID = new UUID(0L, 0L);
    public static final UUID f_137441_ = NIL_UUID;

    private Util() {}
}
