// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance (RSMC host stand-in).
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) { effectiveDifficulty = 0f; return; }
        boolean hard = base == Difficulty.HARD;
        float f = 0.75f + Math.max(0f, Math.min(1f, (levelTime - 72000f) / 1440000f)) * 0.25f;
        // The moon term is capped at 1 here, while Minecraft caps it at the level-time term, which
        // is at most 0.25.
        float g = Math.max(0f, Math.min(1f, chunkInhabitedTime / 3600000f)) * (hard ? 1f : 0.75f) + Math.max(0f, Math.min(1f, moonBrightness * 0.25f));
        if (base == Difficulty.EASY) g *= 0.5f;
        effectiveDifficulty = base.getId() * (f + g);
    }

    public Difficulty getDifficulty() { return base; }
    public float getEffectiveDifficulty() { return effectiveDifficulty; }
    public boolean isHard() { return effectiveDifficulty >= Difficulty.HARD.ordinal(); }
    public boolean isHarderThan(float v) { return effectiveDifficulty > v; }
    public float getSpecialMultiplier() { return effectiveDifficulty < 2f ? 0f : effectiveDifficulty > 4f ? 1f : (effectiveDifficulty - 2f) / 2f; }
}
