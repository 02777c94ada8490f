// Stand-in for Minecraft's Blocks: the sculk block the vault copies, and air.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_37570 = new class_2248(new class_4970.class_2251());
    public static final class_2680 AIR = new class_2680(new class_2248(new class_4970.class_2251()));
}
