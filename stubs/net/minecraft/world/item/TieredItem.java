// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (RSMC host stand-in).
package net.minecraft.world.item;

/** An item made of a tool tier: its durability defaults to the tier's. */
public class TieredItem extends Item {
    private final Tier tier;

    public TieredItem(Tier tier, Properties properties) {
        super(properties.m_41499_(tier.m_6609_()));
        this.tier = tier;
    }

    public Tier getTier() { return tier; }

    public Tier m_43314_() { return getTier(); }
}
