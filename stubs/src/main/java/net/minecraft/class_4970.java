// Stand-in for Minecraft's AbstractBlock: the calls that a block state hands over to its block.
package net.minecraft;

public abstract class class_4970 {
    final class_5321<class_2248> key;

    /**
     * A missing key is allowed here; Minecraft throws when a block's settings have no id.
     */
    protected class_4970(class_2251 settings) { key = settings.key; }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    protected boolean method_9498(class_2680 state) { return false; }
    protected int method_9572(class_2680 state, class_1937 world, class_2338 pos) { return 0; }
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_2248.method_66404(16, 0, 16); }
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_2248.method_66404(16, 0, 16); }
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler) {}
    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.PASS; }

    // Stand-in for AbstractBlock.Settings.
    public static class class_2251 {
        class_5321<class_2248> key;

        /**
         * Copies nothing here; Minecraft copies the given block's settings.
         */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }
        public class_2251 method_22488() { return this; }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }
    }
}
