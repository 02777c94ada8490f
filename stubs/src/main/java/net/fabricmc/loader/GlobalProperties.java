// Stand-in for Fabric Loader's store of Mixin's global properties.
package net.fabricmc.loader;

import java.util.*;
import org.spongepowered.asm.service.*;

public class GlobalProperties implements IGlobalPropertyService {
    private static final Map<String, Object> VALUES = new HashMap<>();

    record Key(String name) implements IPropertyKey {}

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { VALUES.put(((Key) key).name(), value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) VALUES.getOrDefault(((Key) key).name(), defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(this.<Object>getProperty(key, defaultValue), null); }
}
