// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public record class_243(double x, double y, double z) implements class_2374 {
    public class_243 method_1020(class_243 v) { return new class_243(x - v.x, y - v.y, z - v.z); }
    public class_243 method_1019(class_243 v) { return new class_243(x + v.x, y + v.y, z + v.z); }
    public class_243 method_1021(double factor) { return new class_243(x * factor, y * factor, z * factor); }
    public class_243 method_1029() { double length = Math.sqrt(method_1027()); return length < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1 / length); }
    public double method_1027() { return x * x + y * y + z * z; }
    public double method_1022(class_243 v) { return Math.sqrt(method_1020(v).method_1027()); }
    public double method_10216() { return x; }
    public double method_10214() { return y; }
    public double method_10215() { return z; }
}
