// Stand-in for Minecraft's BeehiveBlock.
package net.minecraft;

public class class_4481 extends class_2248 {
    public static final class_2769<Integer> field_20420 = new class_2769<>();

    public class_4481(class_2251 settings) { super(settings); }

    /**
     * Only zeroes the honey level; Minecraft also releases the bees.
     */
    public void method_21841(class_1937 world, class_2680 state, class_2338 pos, class_1657 player, class_4482.class_4484 beeState) { world.place(pos, state.with(field_20420, 0)); }
}
