// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (RSMC host stand-in).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Runs goals by priority (lower first); a running goal holds its flags until a more urgent goal takes them. */
public class GoalSelector {
    /**
     * WrappedGoal is a plain holder in this stub, unlike Minecraft's, which is itself a Goal that
     * forwards each call to the goal it wraps.
     */
    public static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }

        public int getPriority() { return priority; }
        public Goal getGoal() { return goal; }
        public boolean isRunning() { return running; }

        void start() { running = true; goal.m_8056_(); }
        void stop() { running = false; goal.m_8041_(); }
    }

    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }
    public void m_25352_(int priority, Goal goal) { addGoal(priority, goal); }

    public void removeGoal(Goal goal) {
        for (Iterator<WrappedGoal> it = availableGoals.iterator(); it.hasNext(); ) {
            WrappedGoal w = it.next();
            if (w.goal == goal) {
                if (w.running) { w.stop(); release(w); }
                it.remove();
            }
        }
    }

    public Set<WrappedGoal> getAvailableGoals() { return availableGoals; }

    public List<WrappedGoal> getRunningGoals() {
        List<WrappedGoal> out = new ArrayList<>();
        for (WrappedGoal w : availableGoals) if (w.running) out.add(w);
        return out;
    }

    public void disableControlFlag(Goal.Flag flag) { disabledFlags.add(flag); }
    public void enableControlFlag(Goal.Flag flag) { disabledFlags.remove(flag); }

    private void release(WrappedGoal w) { lockedFlags.values().removeIf(holder -> holder == w); }

    private boolean canTakeFlags(WrappedGoal w) {
        for (Goal.Flag f : w.goal.m_7684_()) {
            if (disabledFlags.contains(f)) return false;
            WrappedGoal holder = lockedFlags.get(f);
            if (holder != null && holder != w && !(holder.running && holder.goal.m_6767_() && w.priority < holder.priority)) return false;
        }
        return true;
    }

    public void tick() {
        for (WrappedGoal w : availableGoals) {
            if (w.running && (!w.goal.m_8045_() || !Collections.disjoint(w.goal.m_7684_(), disabledFlags))) { w.stop(); release(w); }
        }
        List<WrappedGoal> sorted = new ArrayList<>(availableGoals);
        sorted.sort(Comparator.comparingInt(WrappedGoal::getPriority));
        for (WrappedGoal w : sorted) {
            if (w.running || !canTakeFlags(w) || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) {
                WrappedGoal holder = lockedFlags.get(f);
                if (holder != null && holder.running) { holder.stop(); release(holder); }
                lockedFlags.put(f, w);
            }
            w.start();
        }
        for (WrappedGoal w : availableGoals) if (w.running) w.goal.m_8037_();
    }
}
