// Stand-in for Minecraft's DispenserBlock: it keeps a behaviour for each item and dispenses through it.
package net.minecraft;

import java.util.*;

public class class_2315 extends class_2248 {
    public static final class_2769<class_2350> field_10918 = new class_2769<>();
    public static final Map<class_1792, class_2969> BEHAVIORS = new HashMap<>();

    public class_2315(class_2251 settings) { super(settings); }

    public static void method_10009(class_1792 item, class_2969 behavior) { BEHAVIORS.put(item, behavior); }

    public static class_243 method_58682(class_2342 pointer) {
        class_2350 facing = pointer.comp_1969().method_11654(field_10918);
        return pointer.comp_1968().method_46558().method_1019(new class_243(facing.x, facing.y, facing.z).method_1021(0.7));
    }

    /**
     * Takes the stack directly; Minecraft's dispenser draws a stack from its own inventory.
     */
    public static class_1799 dispense(class_3218 world, class_2338 pos, class_1799 stack) {
        return BEHAVIORS.getOrDefault(stack.method_7909(), new class_2969()).method_10135(new class_2342(world, pos, world.method_8320(pos)), stack);
    }
}
