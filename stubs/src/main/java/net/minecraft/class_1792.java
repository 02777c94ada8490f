// Stand-in for Minecraft's Item.
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    public class_1792(class_1793 settings) { maxDamage = settings.maxDamage; }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.PASS; }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {}

    // Stand-in for Item.Settings.
    public static class class_1793 {
        int maxDamage;

        public class_1793 method_63686(class_5321<class_1792> key) { return this; }
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; return this; }
        /**
         * Rarity, max count and components are dropped here; Minecraft stores each on the item.
         */
        public class_1793 method_7894(class_1814 rarity) { return this; }
        public class_1793 method_7889(int maxCount) { return this; }
        public class_1793 method_57349(class_9334 type, Object value) { return this; }
    }
}
