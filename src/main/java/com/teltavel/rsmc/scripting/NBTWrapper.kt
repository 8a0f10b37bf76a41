package com.teltavel.rsmc.scripting

import net.minecraft.nbt.CompoundTag

/** An NBT compound as scripts see it. */
class NBTWrapper(val nbt: CompoundTag)
