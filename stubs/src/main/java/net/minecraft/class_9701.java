// Stand-in for Minecraft's EnchantmentEffectComponentTypes.
package net.minecraft;

public class class_9701 {
    public static final class_9701 field_51652 = new class_9701();
}
