// Stand-in for Minecraft's net.minecraft.world.level.material.Material (RSMC host stand-in).
package net.minecraft.world.level.material;

/** What a block is made of: colour, liquid/solid, motion blocking, flammability, replaceability, piston reaction. */
public final class Material {
    public static final Material AIR = new Material(MaterialColor.NONE, false, false, false, false, false, true, PushReaction.NORMAL);
    /**
     * In this stub water has colour NONE and push reaction NORMAL; in Minecraft water has the
     * WATER colour and is destroyed when a piston pushes it.
     */
    public static final Material WATER = new Material(MaterialColor.NONE, true, false, false, false, false, true, PushReaction.NORMAL);
    /** Stone (ores, rune altars, stone blocks). */
    public static final Material STONE = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    /** Wood (logs, wooden utilities). */
    public static final Material WOOD = new Material(MaterialColor.f_76411_, false, true, true, true, true, false, PushReaction.NORMAL);
    public static final Material f_76278_ = STONE;
    public static final Material f_76320_ = WOOD;
    /** Leaves. */
    public static final Material f_76274_ = new Material(MaterialColor.NONE, false, true, true, false, true, false, PushReaction.NORMAL);
    /** Plants: no collision, not solid. */
    public static final Material f_76300_ = new Material(MaterialColor.NONE, false, false, false, false, false, false, PushReaction.NORMAL);
    /** Metal (storage and utility blocks). */
    public static final Material f_76279_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    /** Soil (compost, dug with a spade). */
    public static final Material f_76314_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76276_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76280_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76285_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76302_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76313_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76316_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_76317_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);
    public static final Material f_164532_ = new Material(MaterialColor.NONE, false, true, true, true, false, false, PushReaction.NORMAL);

    private final MaterialColor color;
    private final boolean liquid;
    private final boolean solid;
    private final boolean blocksMotion;
    private final boolean solidBlocking;
    private final boolean flammable;
    private final boolean replaceable;
    private final PushReaction pushReaction;

    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean solidBlocking,
                    boolean flammable, boolean replaceable, PushReaction pushReaction) {
        this.color = color;
        this.liquid = liquid;
        this.solid = solid;
        this.blocksMotion = blocksMotion;
        this.solidBlocking = solidBlocking;
        this.flammable = flammable;
        this.replaceable = replaceable;
        this.pushReaction = pushReaction;
    }

    public boolean isLiquid() { return liquid; }

    /** Whether blocks of this material are solid. */
    public boolean isSolid() { return solid; }

    public boolean m_76333_() { return isSolid(); }

    public boolean blocksMotion() { return blocksMotion; }

    public boolean isSolidBlocking() { return solidBlocking; }

    public boolean isFlammable() { return flammable; }

    /** Whether placing a block may replace blocks of this material. */
    public boolean isReplaceable() { return replaceable; }

    public boolean m_76336_() { return isReplaceable(); }

    public PushReaction getPushReaction() { return pushReaction; }

    public MaterialColor getColor() { return color; }
}
