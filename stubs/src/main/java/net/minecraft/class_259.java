// Stand-in for Minecraft's VoxelShapes.
package net.minecraft;

import java.util.*;

public class class_259 {
    /**
     * Only joins the two box lists; Minecraft merges them into one shape.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<double[]> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }
}
