// Stand-in for Minecraft's PlayerEntity: what it holds and wears, its inventory and its statistics.
package net.minecraft;

import java.util.*;

public class class_1657 extends class_1297 {
    public int field_7504;
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public final List<class_1799> inventory = new ArrayList<>();
    public final Map<Object, Integer> stats = new HashMap<>();

    public class_1657(class_1937 world) { super(null, world); }

    public class_1799 method_5998(class_1268 hand) { return equipment.getOrDefault(class_1304.values()[hand.ordinal()], class_1799.field_8037); }
    public void method_6122(class_1268 hand, class_1799 stack) { equipment.put(class_1304.values()[hand.ordinal()], stack); }
    public class_1799 method_6047() { return method_5998(class_1268.MAIN_HAND); }
    public class_1799 method_6079() { return method_5998(class_1268.OFF_HAND); }
    public void method_7342(Object stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    /**
     * Eyes always sit 1.62 above the feet here; in Minecraft the height depends on pose.
     */
    @Override
    public class_243 method_33571() { return pos.method_1019(new class_243(0, 1.62, 0)); }
}
