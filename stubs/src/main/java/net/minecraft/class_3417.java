// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3417 field_37359 = new class_3417(), field_37364 = new class_3417();
}
