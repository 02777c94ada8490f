// Stand-in for Minecraft's ReadView: saved values by key.
package net.minecraft;

import java.util.*;

public record class_11368(Map<String, Integer> values) {
    public Optional<Integer> method_71439(String key) { return Optional.ofNullable(values.get(key)); }
}
