// Stand-in for Minecraft's EntityShapeContext.
package net.minecraft;

public record class_3727(class_1297 method_32480) implements class_3726 {}
