// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.Goal (RSMC host stand-in).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/** An AI task run by a GoalSelector: canUse -> start -> tick (while canContinueToUse) -> stop. */
public abstract class Goal {
    public enum Flag { MOVE, LOOK, JUMP, TARGET }

    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    /** canUse */
    public abstract boolean m_8036_();

    /** canContinueToUse */
    public boolean m_8045_() { return m_8036_(); }

    /** isInterruptable */
    public boolean m_6767_() { return true; }

    /** start */
    public void m_8056_() {
    }

    /** stop */
    public void m_8041_() {
    }

    /** tick */
    public void m_8037_() {
    }

    /** setFlags */
    public void m_7021_(EnumSet<Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    /** getFlags */
    public EnumSet<Flag> m_7684_() { return flags; }

    @Override public String toString() { return getClass().getSimpleName(); }
}
