// Stand-in for Minecraft's EquipmentSlot; the hands come first, in the order of class_1268.
package net.minecraft;

public enum class_1304 { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
