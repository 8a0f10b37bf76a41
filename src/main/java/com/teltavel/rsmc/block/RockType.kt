package com.teltavel.rsmc.block

/** The rock a depleted ore shows until the ore grows back. */
enum class RockType { STONE, DEEPSLATE, NETHERRACK, END_STONE }
