// Stand-in for Minecraft's ServerPlayerEntity: each tick runs the inventory tick of every stack it holds or wears.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) { super(world); }

    public class_3218 method_51469() { return (class_3218) world; }

    @Override
    public void tick() { equipment.forEach((slot, stack) -> stack.method_7909().method_7888(stack, method_51469(), this, slot)); }
}
