// Stand-in for Minecraft's World: it keeps block states, block entities, water and entities, and ticks them.
package net.minecraft;

import java.util.*;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final Set<class_2338> water = new HashSet<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, Runnable> tickers = new HashMap<>();
    private final class_5819 random = new class_5819();

    public class_1937(boolean client) { field_9236 = client; }

    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.AIR); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public class_3610 method_8316(class_2338 pos) { return new class_3610(water.contains(pos)); }
    public class_5819 method_8409() { return random; }
    /**
     * Sound and game event calls do nothing in this stub; Minecraft plays or emits them.
     */
    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {}
    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {}
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {}

    /**
     * A negative maxDistance finds no one here; Minecraft treats it as no limit.
     */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.pos.method_1022(entity.pos) <= maxDistance)
                .min(Comparator.comparingDouble(e -> e.pos.method_1022(entity.pos))).orElse(null);
    }

    public void place(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        blockEntities.remove(pos);
        tickers.remove(pos);
        if (state.method_26204() instanceof class_2237 block) {
            class_2586 entity = block.method_10123(pos, state);
            entity.field_11863 = this;
            blockEntities.put(pos, entity);
            class_5558 ticker = block.method_31645(this, state, entity.type);
            if (ticker != null) tickers.put(pos, () -> ticker.tick(this, pos, state, entity));
        }
    }

    public void tick() {
        new ArrayList<>(entities).forEach(entity -> { if (!entity.removed) entity.tick(); });
        entities.removeIf(entity -> entity.removed);
        tickers.values().forEach(Runnable::run);
    }
}
