package com.teltavel.rsmc.plugins.builtin.values

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.item.data.value.ScriptItemValue
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.item.kits.ThirdAgeItems
import com.teltavel.rsmc.plugins.api.data.PluginLoadingContext

import net.minecraft.world.item.Items
import net.minecraft.world.level.block.Blocks

internal object BuiltinValuesSetupClosure2 : (ItemValues, PluginLoadingContext) -> Unit {
	override fun invoke(builtin: ItemValues, context: PluginLoadingContext) = with(builtin) {
		plusAssign(Blocks.f_50652_, 1) // cobblestone
		plusAssign(Blocks.f_50493_, 1) // dirt
		plusAssign(Blocks.f_49994_, 2) // gravel
		plusAssign(Blocks.f_50122_, 2) // granite
		plusAssign(Blocks.f_50228_, 2) // diorite
		plusAssign(Blocks.f_50334_, 2) // andesite
		plusAssign(Blocks.f_50134_, 3) // netherrack
		plusAssign(Blocks.f_50259_, 4) // end stone
		plusAssign(Blocks.f_50080_, 8) // obsidian
		plusAssign(Items.f_42461_, 4) // clay ball
		plusAssign(Blocks.f_49992_, 2) // sand
		plusAssign(Blocks.f_49993_, 3) // red sand
		plusAssign(Items.f_41909_, 1) // sugar cane
		plusAssign(Items.f_42588_, 4) // nether wart
		plusAssign(Items.f_42401_, 1) // string
		plusAssign(Items.f_42583_, 1) // rotten flesh
		plusAssign(Items.f_42591_, 2) // spider eye
		plusAssign(Items.f_42403_, 4) // gunpowder
		plusAssign(Items.f_42500_, 8) // bone
		plusAssign(Items.f_42454_, 4) // leather
		plusAssign(Items.f_42355_, 4) // scute
		plusAssign(Items.f_42649_, 2) // rabbit hide
		plusAssign(Items.f_42402_, 1) // feather
		plusAssign(Items.f_42532_, 1) // ink sac
		plusAssign(Items.f_42714_, 8) // phantom membrane
		plusAssign(Items.f_42518_, 2) // slime ball
		plusAssign(Items.f_42584_, 16) // ender pearl
		plusAssign(Items.f_42748_, 16) // shulker shell
		plusAssign(Items.f_42586_, 64) // ghast tear
		plusAssign(Items.f_42585_, 32) // blaze rod
		plusAssign(Items.f_42695_, 16) // prismarine shard
		plusAssign(Items.f_42696_, 32) // prismarine crystals
		plusAssign(Items.f_42715_, 64) // nautilus shell
		plusAssign(Items.f_42686_, 1500) // nether star
		plusAssign(Items.f_42692_, 4) // quartz
		plusAssign(Items.f_42451_, 4) // redstone
		plusAssign(Items.f_42534_, 4) // lapis lazuli
		plusAssign(Items.f_42616_, 32) // emerald
		plusAssign(Items.f_42415_, 64) // diamond
		plusAssign(Items.f_151049_, 16) // amethyst shard
		plusAssign(Blocks.f_50722_, 128) // ancient debris
		plusAssign(Items.f_42484_, 2) // flint
		plusAssign(Items.f_42784_, 16) // honeycomb
		plusAssign(Items.f_42405_, 4) // wheat

		val items = listOf(
			Items.f_42579_,
			Items.f_42485_,
			Items.f_42658_,
			Items.f_42581_,
			Items.f_42697_,
			Items.f_42620_,
			Items.f_42730_
		)

		items.forEach {
			plusAssign(it, 2)
		}

		ItemLibrary.ore.run {
			plusAssign(copper.item, 15)
			plusAssign(tin.item, 15)
			plusAssign(iron.item, 30)
			plusAssign(silver.item, 75)
			plusAssign(coal.item, 50)
			plusAssign(gold.item, 150)
			plusAssign(mithril.item, 200)
			plusAssign(adamant.item, 400)
			plusAssign(rune.item, 800)
			plusAssign(dragon.item, 1000)
		}

		plusAssign(ItemLibrary.ebonyOre, 2000)

		ItemLibrary.leather.run {
			plusAssign(common.hide, 20)
			plusAssign(polar.hide, 35)
			plusAssign(sand.hide, 50)
			plusAssign(spiky.hide, 65)
			plusAssign(highland.hide, 80)
			plusAssign(green.hide, 135)
			plusAssign(blue.hide, 140)
			plusAssign(red.hide, 145)
			plusAssign(black.hide, 150)
		}

		ItemLibrary.gem.run {
			plusAssign(opal.uncut, 20)
			plusAssign(jade.uncut, 30)
			plusAssign(topaz.uncut, 40)
			plusAssign(sapphire.uncut, 50)
			plusAssign(emerald.uncut, 100)
			plusAssign(ruby.uncut, 200)
			plusAssign(diamond.uncut, 400)
			plusAssign(dragonstone.uncut, 1000)
			plusAssign(onyx.uncut, 5000)
		}

		ItemLibrary.rune.run {
			plusAssign(air.rune, 5)
			plusAssign(water.rune, 5)
			plusAssign(earth.rune, 5)
			plusAssign(fire.rune, 5)
			plusAssign(mind.rune, 5)
			plusAssign(chaos.rune, 100)
			plusAssign(death.rune, 400)
			plusAssign(blood.rune, 500)
			plusAssign(body.rune, 5)
			plusAssign(cosmic.rune, 50)
			plusAssign(astral.rune, 150)
			plusAssign(nature.rune, 200)
			plusAssign(law.rune, 300)
			plusAssign(soul.rune, 600)
			plusAssign(infinity.rune, 1000)
		}

		ItemLibrary.fish.run {
			plusAssign(shrimp.raw, 5)
			plusAssign(crayfish.raw, 5)
			plusAssign(sardine.raw, 10)
			plusAssign(herring.raw, 15)
			plusAssign(anchovies.raw, 20)
			plusAssign(mackerel.raw, 25)
			plusAssign(trout.raw, 30)
			plusAssign(cod.raw, 35)
			plusAssign(pike.raw, 40)
			plusAssign(salmon.raw, 45)
			plusAssign(tuna.raw, 50)
			plusAssign(lobster.raw, 55)
			plusAssign(bass.raw, 60)
			plusAssign(swordfish.raw, 70)
			plusAssign(monkfish.raw, 100)
			plusAssign(shark.raw, 150)
			plusAssign(cavefish.raw, 200)
			plusAssign(rocktail.raw, 250)
		}

		ThirdAgeItems.Melee.run {
			plusAssign(helmet, 200_000)
			plusAssign(chestplate, 320_000)
			plusAssign(platelegs, 280_000)
			plusAssign(plateskirt, 280_000)
			plusAssign(shield, 200_000)
			plusAssign(gauntlets, 80_000)
			plusAssign(sword, 80_000)
		}

		ThirdAgeItems.Ranged.run {
			plusAssign(coif, 200_000)
			plusAssign(body, 320_000)
			plusAssign(leggings, 280_000)
			plusAssign(vambrace, 80_000)
			plusAssign(bow, 80_000)
		}

		ThirdAgeItems.Magic.run {
			plusAssign(mageHood, 200_000)
			plusAssign(robeTop, 320_000)
			plusAssign(robeBottom, 280_000)
			plusAssign(gloves, 80_000)
			plusAssign(wand, 80_000)
		}

		ItemLibrary.run {
			plusAssign(runeEssence, 4)
			plusAssign(animaStone, 100)
			plusAssign(nail, 1)
			plusAssign(resourceSpirit, 15)
			plusAssign(emptyBirdNest, 5)
			plusAssign(birdNest, 10)
			plusAssign(arrowShaft, 1)
			plusAssign(barrows.boltRack, 50)
			plusAssign(barrows.ancientBar, 2_500)
			plusAssign(abyssalWhip, 120_000)
			plusAssign(ancientStaff, 100_000)
			ghostly.items.forEach { ghostlyItem ->
				plusAssign(ghostlyItem, 30)
			}
			plusAssign(godswordShard, 250_000)
			plusAssign(nosePeg, 200)
			plusAssign(clueScroll, 20)
			plusAssign(skillCape, 100_000)
			plusAssign(bird.raw, 15)
			plusAssign(kebbit.raw, 20)
			plusAssign(graniteMaul, 50_000)
			plusAssign(blackMask, 3_000)
			plusAssign(antiDragonShield, 20)
			set(staff, ScriptItemValue(WoodenStaffValue()))
			set(elementalStaff, ScriptItemValue(ElementalStaffValue()))
			set(spellTablet, ScriptItemValue(SpellTabletValue()))

			ItemLibrary.potion.all.forEachIndexed { index, potion -> set(potion, ScriptItemValue(PotionValue(index + 1))) }

			// One shared value for every jewelry item
			val jewelryValue = ScriptItemValue(JewelryValue())
			listOf(
				jewelry.ring,
				jewelry.bracelet,
				jewelry.necklace,
				jewelry.amulet,
				jewelry.unstrungAmulet
			).forEach { jewelry ->
				set(jewelry, jewelryValue)
			}

			set(itemSet, ScriptItemValue(ItemSetValue()))
			set(banknote, ScriptItemValue(BanknoteValue()))
		}
	}
}
