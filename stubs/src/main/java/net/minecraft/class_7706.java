// Stand-in for Minecraft's ItemGroups: the keys of the groups the mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_41060 = of("tools_and_utilities");
    public static final class_5321<class_1761> field_40198 = of("functional_blocks");

    private static class_5321<class_1761> of(String name) { return new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", name)); }
}
