// Stand-in for Minecraft's TagKey: a block tag's members are read from its data file on the class path.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<class_2960, Set<String>> MEMBERS = new HashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) { return new class_6862<>(registry, id); }

    public boolean contains(class_2960 member) {
        return MEMBERS.computeIfAbsent(id, tag -> {
            Set<String> members = new HashSet<>();
            InputStream in = ClassLoader.getSystemResourceAsStream("data/" + tag.namespace() + "/tags/block/" + tag.path() + ".json");
            // Entries naming other tags with # stay as text here, not expanded as Minecraft
            // expands them.
            if (in != null) new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values").forEach(v -> members.add(v.getAsString()));
            return members;
        }).contains(member.toString());
    }
}
