// Stand-in for the game client (served by no registry): only the members this project calls.
// Settings live in a properties file: ~/.runelite/settings.properties, or the file that the system
// property "runelite.settings" names. Each change is saved and posted as ConfigChanged.
package net.runelite.client.config;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Objects;
import java.util.Properties;
import javax.inject.Inject;
import javax.inject.Singleton;
import lombok.SneakyThrows;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager
{
    private final Properties properties = new Properties();
    private final Path file = Paths.get(System.getProperty("runelite.settings",
        Paths.get(System.getProperty("user.home"), ".runelite", "settings.properties").toString()));

    @Inject
    private EventBus eventBus;

    @Inject
    public ConfigManager()
    {
        if (Files.exists(file))
        {
            try (Reader reader = Files.newBufferedReader(file))
            {
                properties.load(reader);
            }
            catch (IOException e)
            {
                throw new IllegalStateException("Cannot read settings " + file, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            // Call arguments are never read here, so a one-argument config method only returns the
            // stored or default value, whereas RuneLite treats such a method as a setter and
            // stores its argument.
            Object value = item == null ? null : getConfiguration(group, item.keyName(), method.getGenericReturnType());
            if (value != null)
            {
                return value;
            }
            if (method.isDefault())
            {
                return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
                    .unreflectSpecial(method, type).bindTo(proxy).invokeWithArguments(args);
            }
            return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
        });
    }

    public String getConfiguration(String group, String key)
    {
        return properties.getProperty(group + "." + key);
    }

    @SuppressWarnings("unchecked")
    public <T> T getConfiguration(String group, String key, Type type)
    {
        String value = getConfiguration(group, key);
        return value == null ? null : (T) stringToObject(value, (Class<?>) type);
    }

    public void setConfiguration(String group, String key, Object value)
    {
        setValue(group, key, objectToString(value));
    }

    public void unsetConfiguration(String group, String key)
    {
        setValue(group, key, null);
    }

    private void setValue(String group, String key, String value)
    {
        String old;
        synchronized (properties)
        {
            old = value == null ? (String) properties.remove(group + "." + key)
                : (String) properties.setProperty(group + "." + key, value);
            if (Objects.equals(old, value))
            {
                return;
            }
            save();
        }
        eventBus.post(new ConfigChanged(group, key, old, value));
    }

    @SneakyThrows
    private void save()
    {
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (Writer writer = Files.newBufferedWriter(file))
        {
            properties.store(writer, "settings");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object stringToObject(String value, Class<?> type)
    {
        if (type == boolean.class || type == Boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class || type == Integer.class)
        {
            return Integer.parseInt(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<? extends Enum>) type, value);
        }
        if (type == Color.class)
        {
            return value.startsWith("#") ? Color.decode(value) : new Color(Integer.parseInt(value), true);
        }
        if (type == Keybind.class || type == WorldPoint.class)
        {
            String[] parts = value.split(":");
            return type == Keybind.class ? new Keybind(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]))
                : new WorldPoint(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        }
        // Durations are read as ISO-8601 text such as PT5M, the form objectToString writes through
        // Duration.toString, whereas RuneLite stores a Duration as whole milliseconds.
        if (type == Duration.class)
        {
            return Duration.parse(value);
        }
        // Any other type, long and double included, comes back as the raw string, whereas RuneLite
        // parses those two types.
        return value;
    }

    static String objectToString(Object value)
    {
        if (value instanceof Color)
        {
            return String.valueOf(((Color) value).getRGB());
        }
        if (value instanceof Enum)
        {
            return ((Enum<?>) value).name();
        }
        if (value instanceof WorldPoint)
        {
            WorldPoint p = (WorldPoint) value;
            return p.getX() + ":" + p.getY() + ":" + p.getPlane();
        }
        return String.valueOf(value);
    }
}
