// Stand-in for Minecraft's ExperienceOrbEntity; the mod's mixin injects into tick and repairPlayerGears.
package net.minecraft;

public class class_1303 extends class_1297 {
    public int field_27009 = 1;
    private final int value;

    public class_1303(class_1937 world, class_243 pos, int value) {
        super(null, world);
        this.pos = pos;
        this.value = value;
    }

    public int method_5919() { return value; }

    public static void method_31493(class_3218 world, class_243 pos, int amount) { world.entities.add(new class_1303(world, pos, amount)); }

    @Override
    public void tick() { super.tick(); }

    /**
     * Repairs nothing and returns amount unchanged; Minecraft spends it mending equipped gear.
     */
    public int repairPlayerGears(class_3222 player, int amount) { return amount; }
}
