// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1890 {
    public static Optional<class_9699> method_8204(class_9701 effect, class_1657 entity, Predicate<class_1799> predicate) {
        return entity.equipment.values().stream().filter(stack -> stack.effects.contains(effect) && predicate.test(stack)).findFirst().map(class_9699::new);
    }

    /**
     * Always doubles; Minecraft computes it from the stack's enchantments.
     */
    public static int method_60168(class_3218 world, class_1799 stack, int amount) { return amount * 2; }
}
