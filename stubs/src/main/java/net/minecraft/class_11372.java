// Stand-in for Minecraft's WriteView.
package net.minecraft;

import java.util.*;

public class class_11372 {
    /**
     * A public map of written ints; Minecraft's WriteView exposes none.
     */
    public final Map<String, Integer> values = new HashMap<>();

    public void method_71465(String key, int value) { values.put(key, value); }
}
