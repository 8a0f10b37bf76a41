/*
 * Shows a fixed 256 by 235 panel describing one mob variant: its name, combat level, skills,
 * bonuses, scripts, entity types, properties and hit chances, plus a button for its drops. Each
 * section is a SimpleScrollingList placed relative to the panel corner, and each list builds its
 * rows from a lambda that reads mobVariant. Scroll and click events go to the lists in the order
 * they appear in `lists`, and a click that no list takes falls through to the superclass.
 * Rendering draws the textured background first, then the labels, then the lists, and last the
 * superclass widgets, which include the drops button.
 */
package com.teltavel.rsmc.mobvariant.bestiary

import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.plugins.api.script.name
import com.teltavel.rsmc.screen.SimpleScreen
import com.teltavel.rsmc.screen.scrolling.ScrollingListScreen
import com.teltavel.rsmc.screen.scrolling.SimpleScrollingList
import com.teltavel.rsmc.skill.combat.CombatCalculator
import com.teltavel.rsmc.skill.combat.CombatType
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.util.Align
import com.teltavel.rsmc.util.RenderUtils
import com.teltavel.rsmc.util.rsmcRL
import com.teltavel.rsmc.util.text
import com.teltavel.rsmc.util.translate
import com.mojang.blaze3d.systems.RenderSystem
import com.mojang.blaze3d.vertex.PoseStack
import java.text.DecimalFormat
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.components.Button
import net.minecraft.client.renderer.GameRenderer

class MobVariantScreen(private val mobVariant: MobVariant) :
    SimpleScreen(text(mobVariant.name), X_SIZE, Y_SIZE) {

    /**
     * Built once when the screen is made, so a later change to the combat level is not shown until
     * the screen is opened again.
     */
    private val combatLevel = translate("gui.bestiary.level", mobVariant.skillSet.combatLevel)

    private val skills = SimpleScrollingList(
        left = 8, top = 35, width = 116, height = 10, rows = 4,
        processor = ComponentProcessor(116)
    ) {
        mobVariant.skills.map {
            // toInt truncates, so a skill value of 42.9 is shown as 42.
            translate("gui.bestiary.key_value", it.key.displayName, it.value.toInt())
        }
    }

    private val bonuses = SimpleScrollingList(
        left = 132, top = 35, width = 116, height = 10, rows = 4,
        processor = ComponentProcessor(116)
    ) {
        mobVariant.bonuses.map { translate("gui.bestiary.key_value", it.key.displayName, it.value.toInt()) }
    }

    private val scripts = SimpleScrollingList(
        left = 8, top = 93, width = 116, height = 10, rows = 4,
        processor = ScriptProcessor(116)
    ) {
        // Each script is paired with its name so that ScriptProcessor gets both the label text and
        // the script object.
        mobVariant.scripts.map { it.name to it }
    }

    /**
     * The button starts at panel-relative coordinates and is moved to absolute ones in the init
     * override, once guiLeft and guiTop are known.
     */
    private val drops: Button = Button(132, 93, 116, 20, DROPS) {
        // Does nothing when the variant has no drop or the drop has no provider.
        mobVariant.drop?.provider?.onClick(0)
    }.apply {
        // The flag is set only when the variant has a drop.
        f_93623_ = mobVariant.drop != null
    }

    private val entities = SimpleScrollingList(
        left = 8, top = 151, width = 116, height = 10, rows = 2,
        processor = ComponentProcessor(116)
    ) {
        mobVariant.entityTypes.map { it.m_20676_() }
    }

    private val properties = SimpleScrollingList(
        left = 132, top = 151, width = 116, height = 10, rows = 2,
        processor = ComponentProcessor(116)
    ) {
        mobVariant.properties.map { translate("gui.bestiary.key_value", it.key, it.value) }
    }

    private val hitChances = SimpleScrollingList(
        left = 8, top = 189, width = 116, height = 10, rows = 3,
        processor = ComponentProcessor(116)
    ) {
        // The non-null assertion throws if the client has no player at the time the rows are
        // built.
        val player = Minecraft.m_91087_().f_91074_!!

        listOf(
            CombatType.MELEE to EquipmentStats::stab,
            CombatType.MELEE to EquipmentStats::slash,
            CombatType.MELEE to EquipmentStats::crush,
            CombatType.MAGIC to EquipmentStats::magic,
            CombatType.RANGED to EquipmentStats::ranged
        ).map { (combatType, hitStat) ->
            val hitChance = CombatCalculator.calcHitChanceAgainstVariant(player, mobVariant, combatType, hitStat.get())
            // The percent pattern multiplies by 100 and keeps at most two decimals. For example,
            // 0.4567 is shown as "45.67%". Because there is no minimum integer digit, 0.003 is
            // shown as ".3%".
            text("${hitStat.name}: ${DECIMAL_FORMAT.format(hitChance)}")
        }
    }

    /**
     * This order sets which list gets scroll and click events first, and the order the lists are
     * drawn in. The drops button is a widget, so it is not in this list.
     */
    private val lists = listOf(skills, bonuses, scripts, entities, properties, hitChances)

    override fun m_7856_() {
        super.m_7856_()
        // The offsets match the ones the button was built with: column x 132, row y 93.
        drops.f_93620_ = guiLeft + 132
        drops.f_93621_ = guiTop + 93
        m_142416_(drops)
    }

    override fun m_6050_(mouseX: Double, mouseY: Double, delta: Double): Boolean {
        // `any` stops at the first list that takes the scroll. When no list takes it, the method
        // returns false and does not call the superclass.
        return lists.any {
            it.mouseScrolled(guiLeft, guiTop, mouseX, mouseY, delta)
        }
    }

    override fun m_6375_(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // The first list that claims the button press consumes the click. Otherwise the default
        // handling runs, which is what reaches the drops button.
        return if (lists.any { it.mouseClicked(button) }) {
            true
        } else {
            super.m_6375_(mouseX, mouseY, button)
        }
    }

    override fun m_7043_() = false

    override fun m_6305_(poses: PoseStack, mouseX: Int, mouseY: Int, partialTicks: Float) {
        m_7333_(poses)

        //Render background
        RenderSystem.m_157427_(GameRenderer::m_172817_)
        RenderSystem.m_157429_(1f, 1f, 1f, 1f)
        RenderSystem.m_157456_(0, BACKGROUND)
        drawBackground(poses)

        // The title and level are centred on the full screen width. The section labels use panel
        // offsets 66 and 190 instead, which are the centres of the two 116-wide columns (8 + 58
        // and 132 + 58).
        val xCenter = f_96543_ / 2
        //Render name and combat level
        RenderUtils.drawText(poses, xCenter, guiTop + 3, f_96539_, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, xCenter, guiTop + 14, combatLevel, 0xFF000000.toInt(), align = Align.center)

        //Render labels
        RenderUtils.drawText(poses, guiLeft + 66, guiTop + 23, SKILLS, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 190, guiTop + 23, BONUSES, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 66, guiTop + 81, SCRIPTS, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 190, guiTop + 81, DROPS, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 66, guiTop + 139, ENTITIES, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 190, guiTop + 139, PROPERTIES, 0xFF000000.toInt(), align = Align.center)
        RenderUtils.drawText(poses, guiLeft + 66, guiTop + 177, HIT_CHANCES, 0xFF000000.toInt(), align = Align.center)

        // Render scroll help
        RenderUtils.drawText(
            poses, guiLeft + 128, guiBottom - 13, ScrollingListScreen.SCROLL_HELP,
            0xFF000000.toInt(), align = Align.center
        )

        lists.forEach {
            it.drawScreen(poses, guiLeft, guiTop, mouseX, mouseY, f_96543_, f_96544_)
        }

        // Called last so that the drops button is drawn over the background texture.
        super.m_6305_(poses, mouseX, mouseY, partialTicks)
    }

    companion object {
        private val SKILLS = translate("gui.bestiary.label.skills")
        private val BONUSES = translate("gui.bestiary.label.bonuses")
        private val SCRIPTS = translate("gui.bestiary.label.scripts")
        private val DROPS = translate("gui.bestiary.label.drops")
        private val ENTITIES = translate("gui.bestiary.label.entities")
        private val PROPERTIES = translate("gui.bestiary.label.properties")
        private val HIT_CHANCES = translate("gui.bestiary.label.hit_chances")

        private val BACKGROUND = rsmcRL("textures/gui/mob_variant.png")

        /**
         * Both columns are 116 wide, at x 8 and x 132. They end at 124 and 248, leaving an 8 pixel
         * margin inside the 256 width.
         */
        private const val X_SIZE = 256
        private const val Y_SIZE = 235

        private val DECIMAL_FORMAT = DecimalFormat("##.##%")
    }
}
