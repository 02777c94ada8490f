// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8469 = item(), field_8287 = item(), field_20417 = item(), field_8574 = item(), field_38747 = item(), field_37538 = item();

    private static class_1792 item() { return new class_1792(new class_1792.class_1793()); }
}
