/*
 * Registers a value for each listed block, item and library item in the ItemValues it is invoked
 * with. Every `+=` and `set` is written inside with(builtin), so ItemValues is an implicit
 * receiver throughout. Vanilla blocks and items come first, then library groups: ores, hides,
 * gems, runes, fish, third-age kits and miscellaneous items. Items whose worth is computed rather
 * than fixed go through set with a ScriptItemValue wrapping a value object. The
 * PluginLoadingContext argument is never read.
 */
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
		Blocks.f_50652_ += 1 // cobblestone
		Blocks.f_50493_ += 1 // dirt
		Blocks.f_49994_ += 2 // gravel
		Blocks.f_50122_ += 2 // granite
		Blocks.f_50228_ += 2 // diorite
		Blocks.f_50334_ += 2 // andesite
		Blocks.f_50134_ += 3 // netherrack
		Blocks.f_50259_ += 4 // end stone
		Blocks.f_50080_ += 8 // obsidian
		Items.f_42461_ += 4 // clay ball
		Blocks.f_49992_ += 2 // sand
		Blocks.f_49993_ += 3 // red sand
		Items.f_41909_ += 1 // sugar cane
		Items.f_42588_ += 4 // nether wart
		Items.f_42401_ += 1 // string
		Items.f_42583_ += 1 // rotten flesh
		Items.f_42591_ += 2 // spider eye
		Items.f_42403_ += 4 // gunpowder
		Items.f_42500_ += 8 // bone
		Items.f_42454_ += 4 // leather
		Items.f_42355_ += 4 // scute
		Items.f_42649_ += 2 // rabbit hide
		Items.f_42402_ += 1 // feather
		Items.f_42532_ += 1 // ink sac
		Items.f_42714_ += 8 // phantom membrane
		Items.f_42518_ += 2 // slime ball
		Items.f_42584_ += 16 // ender pearl
		Items.f_42748_ += 16 // shulker shell
		Items.f_42586_ += 64 // ghast tear
		Items.f_42585_ += 32 // blaze rod
		Items.f_42695_ += 16 // prismarine shard
		Items.f_42696_ += 32 // prismarine crystals
		Items.f_42715_ += 64 // nautilus shell
		Items.f_42686_ += 1500 // nether star
		Items.f_42692_ += 4 // quartz
		Items.f_42451_ += 4 // redstone
		Items.f_42534_ += 4 // lapis lazuli
		Items.f_42616_ += 32 // emerald
		Items.f_42415_ += 64 // diamond
		Items.f_151049_ += 16 // amethyst shard
		Blocks.f_50722_ += 128 // ancient debris
		Items.f_42484_ += 2 // flint
		Items.f_42784_ += 16 // honeycomb
		Items.f_42405_ += 4 // wheat

		// Each of these seven items receives the same amount, 2, through the loop below rather
		// than one line per item.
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
			it += 2
		}

		// run makes ore the receiver, so copper, tin and the rest resolve as its members. The
		// outer ItemValues receiver from with(builtin) is still in scope.
		ItemLibrary.ore.run {
			copper.item += 15
			tin.item += 15
			iron.item += 30
			silver.item += 75
			coal.item += 50
			gold.item += 150
			mithril.item += 200
			adamant.item += 400
			rune.item += 800
			dragon.item += 1000
		}

		// ebonyOre is a direct member of ItemLibrary, not of ore, so it is assigned outside the
		// ore block.
		ItemLibrary.ebonyOre += 2000

		ItemLibrary.leather.run {
			common.hide += 20
			polar.hide += 35
			sand.hide += 50
			spiky.hide += 65
			highland.hide += 80
			green.hide += 135
			blue.hide += 140
			red.hide += 145
			black.hide += 150
		}

		ItemLibrary.gem.run {
			opal.uncut += 20
			jade.uncut += 30
			topaz.uncut += 40
			sapphire.uncut += 50
			emerald.uncut += 100
			ruby.uncut += 200
			diamond.uncut += 400
			dragonstone.uncut += 1000
			onyx.uncut += 5000
		}

		ItemLibrary.rune.run {
			air.rune += 5
			water.rune += 5
			earth.rune += 5
			fire.rune += 5
			mind.rune += 5
			chaos.rune += 100
			death.rune += 400
			blood.rune += 500
			body.rune += 5
			cosmic.rune += 50
			astral.rune += 150
			nature.rune += 200
			law.rune += 300
			soul.rune += 600
			infinity.rune += 1000
		}

		ItemLibrary.fish.run {
			shrimp.raw += 5
			crayfish.raw += 5
			sardine.raw += 10
			herring.raw += 15
			anchovies.raw += 20
			mackerel.raw += 25
			trout.raw += 30
			cod.raw += 35
			pike.raw += 40
			salmon.raw += 45
			tuna.raw += 50
			lobster.raw += 55
			bass.raw += 60
			swordfish.raw += 70
			monkfish.raw += 100
			shark.raw += 150
			cavefish.raw += 200
			rocktail.raw += 250
		}

		// The three kits below share one pattern: head pieces get 200_000, body pieces 320_000,
		// leg pieces 280_000, and hand pieces and weapons 80_000. Here plateskirt matches
		// platelegs and shield matches helmet.
		ThirdAgeItems.Melee.run {
			helmet += 200_000
			chestplate += 320_000
			platelegs += 280_000
			plateskirt += 280_000
			shield += 200_000
			gauntlets += 80_000
			sword += 80_000
		}

		ThirdAgeItems.Ranged.run {
			coif += 200_000
			body += 320_000
			leggings += 280_000
			vambrace += 80_000
			bow += 80_000
		}

		ThirdAgeItems.Magic.run {
			mageHood += 200_000
			robeTop += 320_000
			robeBottom += 280_000
			gloves += 80_000
			wand += 80_000
		}

		// Inside this block, names such as runeEssence, barrows, ghostly, jewelry and potion
		// resolve as members of ItemLibrary.
		ItemLibrary.run {
			runeEssence += 4
			animaStone += 100
			nail += 1
			resourceSpirit += 15
			emptyBirdNest += 5
			birdNest += 10
			arrowShaft += 1
			barrows.boltRack += 50
			barrows.ancientBar += 2_500
			abyssalWhip += 120_000
			ancientStaff += 100_000
			// Every entry that ghostly.items yields gets the same amount, 30.
			ghostly.items.forEach { ghostlyItem ->
				ghostlyItem += 30
			}
			godswordShard += 250_000
			nosePeg += 200
			clueScroll += 20
			skillCape += 100_000
			bird.raw += 15
			kebbit.raw += 20
			graniteMaul += 50_000
			blackMask += 3_000
			antiDragonShield += 20
			set(staff, ScriptItemValue(WoodenStaffValue()))
			set(elementalStaff, ScriptItemValue(ElementalStaffValue()))
			set(spellTablet, ScriptItemValue(SpellTabletValue()))

			// forEachIndexed counts from 0, so the first potion from getAll gets PotionValue(1),
			// the second PotionValue(2), and so on. Changing the order getAll returns changes
			// which number each potion receives.
			ItemLibrary.potion.getAll().forEachIndexed { index, potion -> set(potion, ScriptItemValue(PotionValue(index + 1))) }

			// One shared value for every jewelry item
			val jewelryValue = ScriptItemValue(JewelryValue())
			// Every key in this list is registered with the same jewelryValue object.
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
