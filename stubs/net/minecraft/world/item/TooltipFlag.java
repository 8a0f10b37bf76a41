// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag (RSMC host stand-in).
package net.minecraft.world.item;

/** Whether tooltips show advanced details (F3+H). */
public interface TooltipFlag {
    boolean isAdvanced();

    enum Default implements TooltipFlag {
        NORMAL(false),
        ADVANCED(true);

        private final boolean advanced;

        Default(boolean advanced) { this.advanced = advanced; }

        @Override
        public boolean isAdvanced() { return advanced; }
    }
}
