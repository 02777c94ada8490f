// Stand-in for Minecraft's FallibleItemDispenserBehavior; by default it drops one item in front.
package net.minecraft;

public class class_2969 {
    public void method_27955(boolean success) {}

    protected class_1799 method_10135(class_2342 pointer, class_1799 stack) {
        class_1799 one = new class_1799(stack.method_7909());
        one.damage = stack.damage;
        stack.method_7934(1);
        dropInFront(pointer, one);
        return stack;
    }

    /**
     * Speed and side are ignored, so the item lies still; Minecraft throws it along side.
     */
    public static void method_10134(class_1937 world, class_1799 stack, int speed, class_2350 side, class_2374 position) {
        world.entities.add(new class_1542(world, new class_243(position.method_10216(), position.method_10214(), position.method_10215()), stack));
    }

    protected class_1799 method_60577(class_2342 pointer, class_1799 input, class_1799 output) {
        input.method_7934(1);
        if (input.isEmpty()) return output;
        dropInFront(pointer, output);
        return input;
    }

    private static void dropInFront(class_2342 pointer, class_1799 stack) {
        method_10134(pointer.comp_1967(), stack, 6, pointer.comp_1969().method_11654(class_2315.field_10918), class_2315.method_58682(pointer));
    }
}
