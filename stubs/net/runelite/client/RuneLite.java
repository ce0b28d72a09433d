// Stand-in for the game client (served by no registry): it starts the plugins handed to
// ExternalPluginManager on a game world read from a JSON scenario (system property "world", default
// stubs/worlds/sample.json), opens the client window, runs the game loop, and reads console lines:
//   set <group>.<key> <value>   changes a setting, as the client's settings panel would
//   load <file>                 swaps in another scenario and posts what the change implies
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.events.GameTick;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.externalplugins.ExternalPluginManager;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.ClientUI;

@Slf4j
public class RuneLite
{
    private static Injector injector;

    public static Injector getInjector()
    {
        return injector;
    }

    public static void main(String[] args) throws Exception
    {
        start(GameWorld.read(Paths.get(System.getProperty("world", "stubs/worlds/sample.json"))));
        ClientUI.open(injector);
        // Ticks come from a local 600 ms timer, while in RuneLite the game server drives GameTick.
        Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "Client"))
            .scheduleAtFixedRate(RuneLite::tickSafely, 600, 600, TimeUnit.MILLISECONDS);
        ClientThread clientThread = injector.getInstance(ClientThread.class);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; )
        {
            String command = line.trim();
            clientThread.invokeLater(() -> command(command));
        }
    }

    /**
     * Makes the injector, starts the enabled plugins, then logs in to the world.
     */
    public static void start(GameWorld world) throws Exception
    {
        injector = Guice.createInjector();
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        injector.getInstance(EventBus.class).register(pluginManager);
        pluginManager.load(ExternalPluginManager.getBuiltin());
        pluginManager.startEnabled();
        injector.getInstance(Client.class).load(world);
    }

    /**
     * One game tick: what was queued for the client thread, the world's tick, then GameTick while
     * logged in (the server's ticks reach no login screen).
     */
    public static void tick()
    {
        injector.getInstance(ClientThread.class).runQueued();
        Client client = injector.getInstance(Client.class);
        client.getWorld().tick();
        if (client.getGameState() == GameState.LOGGED_IN)
        {
            injector.getInstance(EventBus.class).post(new GameTick());
        }
        client.getCanvas().repaint();
    }

    private static void tickSafely()
    {
        try
        {
            tick();
        }
        catch (Exception e)
        {
            log.warn("Game tick failed", e);
        }
    }

    @SneakyThrows
    public static void command(String line)
    {
        String[] words = line.split("\\s+", 3);
        if (words[0].equals("set") && words.length == 3 && words[1].contains("."))
        {
            String[] key = words[1].split("\\.", 2);
            injector.getInstance(ConfigManager.class).setConfiguration(key[0], key[1], words[2]);
        }
        else if (words[0].equals("load") && words.length == 2)
        {
            injector.getInstance(Client.class).load(GameWorld.read(Paths.get(words[1])));
        }
        else if (!line.isEmpty())
        {
            System.out.println("console: set <group>.<key> <value> | load <file>");
        }
    }
}
