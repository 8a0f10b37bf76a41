package com.teltavel.rsmc.magic.spell

// Mobs cast without runes or levels, as long as they are alive
internal object MagicUtilsCastMobSpellClosure : (SpellContext) -> Boolean? {
    override fun invoke(context: SpellContext): Boolean? = context.caster.m_6084_().takeIf { it }
}
