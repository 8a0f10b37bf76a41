/*
 * Holds one PoseStack in a read-only property.
 */
package com.teltavel.rsmc

import com.mojang.blaze3d.vertex.PoseStack

class PoseStackHolder(val poses: PoseStack)
