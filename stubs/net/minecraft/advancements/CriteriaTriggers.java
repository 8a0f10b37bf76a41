// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (RSMC host stand-in).
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.FilledBucketTrigger;

public class CriteriaTriggers {
    public static final FilledBucketTrigger FILLED_BUCKET = new FilledBucketTrigger();
    public static final FilledBucketTrigger f_10576_ = FILLED_BUCKET;
}
