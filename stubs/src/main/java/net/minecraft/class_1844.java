// Stand-in for Minecraft's PotionContentsComponent; the stand-in has no potion but water.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_57400(class_1792 item, class_1847 potion) { return new class_1799(item); }
}
