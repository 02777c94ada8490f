// Stand-in for Fabric Loader: a Java agent that applies the mod's mixins as classes load, and a start that runs its entrypoints.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import net.fabricmc.api.*;
import net.minecraft.class_7923;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Loader {
    private static JsonObject mod;
    private static boolean started;

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        mod = new JsonParser().parse(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        System.setProperty("mixin.service", MixinService.class.getName());
        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return loader == ClassLoader.getSystemClassLoader() ? transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes) : null;
            }
        });
    }

    public static synchronized void start() throws ReflectiveOperationException {
        if (started) return;
        started = true;
        // Client entrypoints run after the main ones on every run, whereas Fabric Loader runs them
        // only on the client.
        for (String side : new String[] {"main", "client"}) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                // Entries must be plain class names; Fabric also accepts objects that name a value
                // and an adapter.
                Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        start();
        class_7923.field_41178.entries.keySet().forEach(id -> System.out.println("item " + id));
        class_7923.field_41175.entries.keySet().forEach(id -> System.out.println("block " + id));
        class_7923.field_41181.entries.keySet().forEach(id -> System.out.println("block entity type " + id));
    }
}
