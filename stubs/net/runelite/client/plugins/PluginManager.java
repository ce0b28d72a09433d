// Stand-in for the game client (served by no registry): only the members this project calls.
// Each plugin is made in a child injector that binds its class to the instance and takes its @Provides
// methods. A plugin runs while its setting runelite.<class name, lower case> is true (unset: its
// enabledByDefault): start is startUp, then registration on the EventBus; stop is the reverse.
package net.runelite.client.plugins;

import com.google.inject.Injector;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Singleton;
import lombok.extern.slf4j.Slf4j;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;

@Slf4j
@Singleton
public class PluginManager
{
    @Inject
    private Injector injector;

    @Inject
    private EventBus eventBus;

    @Inject
    private ConfigManager configManager;

    private final Map<Class<? extends Plugin>, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> running = new HashSet<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void load(List<Class<? extends Plugin>> classes) throws Exception
    {
        for (Class<? extends Plugin> type : classes)
        {
            PluginDependency dependency = type.getAnnotation(PluginDependency.class);
            if (dependency != null && !plugins.containsKey(dependency.value()))
            {
                load(List.of(dependency.value()));
            }
            if (!plugins.containsKey(type))
            {
                Plugin plugin = type.getDeclaredConstructor().newInstance();
                injector.createChildInjector(binder ->
                {
                    binder.bind((Class) type).toInstance(plugin);
                    binder.install(plugin);
                });
                plugins.put(type, plugin);
            }
        }
    }

    public void startEnabled()
    {
        new ArrayList<>(plugins.values()).forEach(this::update);
    }

    public Plugin getPlugin(Class<? extends Plugin> type)
    {
        return plugins.get(type);
    }

    private boolean isEnabled(Plugin plugin)
    {
        String value = configManager.getConfiguration("runelite", plugin.getClass().getSimpleName().toLowerCase());
        return value != null ? Boolean.parseBoolean(value) : plugin.getClass().getAnnotation(PluginDescriptor.class).enabledByDefault();
    }

    private void update(Plugin plugin)
    {
        boolean enabled = isEnabled(plugin);
        if (enabled == running.contains(plugin))
        {
            return;
        }
        try
        {
            if (enabled)
            {
                // startUp runs on the calling thread and no PluginChanged event is posted, whereas
                // RuneLite runs startUp on the Swing event thread and posts PluginChanged when a
                // plugin starts or stops.
                plugin.startUp();
                eventBus.register(plugin);
                running.add(plugin);
            }
            else
            {
                eventBus.unregister(plugin);
                running.remove(plugin);
                plugin.shutDown();
            }
            log.info("{} {}", enabled ? "Started" : "Stopped", plugin.getClass().getSimpleName());
        }
        catch (Exception e)
        {
            log.warn("Plugin {} failed to {}", plugin.getClass().getSimpleName(), enabled ? "start" : "stop", e);
        }
    }

    @Subscribe
    private void onConfigChanged(ConfigChanged event)
    {
        if (event.getGroup().equals("runelite"))
        {
            plugins.values().stream().filter(p -> p.getClass().getSimpleName().equalsIgnoreCase(event.getKey()))
                .findFirst().ifPresent(this::update);
        }
    }
}
