// Stand-in for Minecraft's Entity: a position, a velocity and its world; a tick moves it and touches the block it is in.
package net.minecraft;

public abstract class class_1297 {
    protected final class_1937 world;
    public class_243 pos = new class_243(0, 0, 0), velocity = pos;
    public boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

    public class_1937 method_37908() { return world; }
    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.x(); }
    public double method_23318() { return pos.y(); }
    public double method_23321() { return pos.z(); }
    public class_2338 method_24515() { return class_2338.of(pos); }
    public class_243 method_33571() { return pos; }
    public void method_31472() { removed = true; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }

    public void tick() {
        pos = pos.method_1019(velocity);
        world.method_8320(method_24515()).onEntityCollision(world, method_24515(), this);
    }
}
