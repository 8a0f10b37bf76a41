/*
 * Attaches a CooldownData through the cooldown capability and saves it as one long per named
 * cooldown.
 */
package com.teltavel.rsmc.capability.cooldown

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.capability.SerializableProvider

class CooldownDataProvider : SerializableProvider<CooldownData>(
    { Capabilities.cooldownData.capability },
    CooldownData(),
    CooldownData::writeToNBT,
    CooldownData::readFromNBT,
)
