// Stand-in for Minecraft's ItemStack: an item, a count, a damage and the enchantment effects it carries.
package net.minecraft;

import java.util.*;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public final Set<class_9701> effects = new HashSet<>();
    final class_1792 item;
    public int count;
    int damage;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean isEmpty() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7919() { return damage; }
    /**
     * Stores any value here; Minecraft clamps damage between 0 and the max damage.
     */
    public void method_7974(int damage) { this.damage = damage; }
    public int method_7936() { return item == null ? 0 : item.maxDamage; }
    public boolean method_7986() { return method_7936() > 0 && damage > 0; }
    public void method_7934(int amount) { count -= amount; }
}
