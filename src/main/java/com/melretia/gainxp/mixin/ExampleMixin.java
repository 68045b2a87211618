/*
 * Declares a mixin targeting class_1657 that has no members, so it changes nothing.
 */
package com.melretia.gainxp.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1657.class)
public class ExampleMixin {
}
