// Stand-in for Minecraft's BlockPos.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.IntStream;

public record class_2338(int x, int y, int z) {
    public static class_2338 of(class_243 v) { return new class_2338(class_3532.method_15357(v.x()), class_3532.method_15357(v.y()), class_3532.method_15357(v.z())); }

    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }
    public class_2338 method_10093(class_2350 direction) { return new class_2338(x + direction.x, y + direction.y, z + direction.z); }

    /**
     * Picks the match nearest by centre distance, earliest in x-y-z loop order on ties; Minecraft
     * returns the first match of its outward scan.
     */
    public static Optional<class_2338> method_25997(class_2338 center, int horizontal, int vertical, Predicate<class_2338> predicate) {
        return IntStream.rangeClosed(-horizontal, horizontal).boxed()
                .flatMap(dx -> IntStream.rangeClosed(-vertical, vertical).boxed()
                        .flatMap(dy -> IntStream.rangeClosed(-horizontal, horizontal).mapToObj(dz -> new class_2338(center.x + dx, center.y + dy, center.z + dz))))
                .filter(predicate).min(Comparator.comparingDouble(pos -> pos.method_46558().method_1022(center.method_46558())));
    }
}
