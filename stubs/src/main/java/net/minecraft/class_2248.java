// Stand-in for Minecraft's Block.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public class class_2248 extends class_4970 {
    public class_2248(class_2251 settings) { super(settings); }

    /**
     * Returns state with none of Minecraft's break particles or game event.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { return state; }

    public static class_265 method_66404(double sizeXZ, double minY, double maxY) {
        double min = (16 - sizeXZ) / 32, max = 1 - min;
        return new class_265(List.of(new double[] {min, minY / 16, min, max, maxY / 16, max}));
    }

    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(); }
}
