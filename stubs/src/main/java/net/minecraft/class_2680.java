// Stand-in for Minecraft's BlockState: a block and its property values; the game's calls on it reach the block.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Object> values = new HashMap<>();

    public class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_26164(class_6862<class_2248> tag) { return block.key != null && tag.contains(block.key.id()); }
    public boolean method_27851(class_6862<class_2248> tag, Predicate<class_2680> predicate) { return method_26164(tag) && predicate.test(this); }
    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }
    /**
     * A missing property gives null here, unlike Minecraft, which throws IllegalArgumentException.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2769<T> property) { return (T) values.get(property); }
    /**
     * Changes this state in place and returns it; Minecraft returns a separate, immutable state.
     */
    public <T> class_2680 with(class_2769<T> property, T value) { values.put(property, value); return this; }

    public class_1269 useWithItem(class_1799 stack, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand) { return block.method_55765(stack, this, world, pos, player, hand, null); }
    public void onEntityCollision(class_1937 world, class_2338 pos, class_1297 entity) { block.method_9548(this, world, pos, entity, null); }
    public int getComparatorOutput(class_1937 world, class_2338 pos) { return block.method_9498(this) ? block.method_9572(this, world, pos) : 0; }
    public class_265 getCollisionShape(class_1922 world, class_2338 pos, class_3726 context) { return block.method_9549(this, world, pos, context); }
    public class_265 getOutlineShape(class_1922 world, class_2338 pos, class_3726 context) { return block.method_9530(this, world, pos, context); }
}
