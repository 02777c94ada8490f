// Stand-in for Fabric API's ItemGroupEvents: each group's listeners run whenever its entries are built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.*;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<class_1761> group) { return EVENTS.computeIfAbsent(group, key -> new Event(new ArrayList<>())); }

    /**
     * Has no Fabric counterpart: it runs a group's listeners over a copy of vanillaEntries,
     * holding items rather than stacks.
     */
    public static List<class_1792> buildEntries(class_5321<class_1761> group, List<class_1792> vanillaEntries) {
        Entries entries = new Entries(new ArrayList<>(vanillaEntries));
        modifyEntriesEvent(group).listeners.forEach(listener -> listener.accept(entries));
        return entries.items;
    }

    public record Event(List<Consumer<Entries>> listeners) {
        public void register(Consumer<Entries> listener) { listeners.add(listener); }
    }

    public record Entries(List<class_1792> items) {
        public void addAfter(class_1792 existing, class_1792 item) {
            int index = items.indexOf(existing);
            items.add(index < 0 ? items.size() : index + 1, item);
        }
    }
}
