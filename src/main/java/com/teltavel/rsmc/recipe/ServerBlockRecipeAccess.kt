/*
 * Gates recipe access for every player on the server block crafting config setting.
 */
package com.teltavel.rsmc.recipe

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.scripting.EntityWrapper

class ServerBlockRecipeAccess: SecondaryRecipeScript {
    override fun canAccess(player: EntityWrapper): Boolean = RSMCConfig.serverBlockCrafting.get()
}
