/*
 * Runs the client headless for tests and captures everything it prints. A static block tees
 * System.out into a shared buffer. start writes the settings to a temporary properties file,
 * registers the given plugins, starts the client on a JSON world and then drains the buffer. load,
 * tick and command drive the running client. lines and serverLines return and clear what was
 * printed since the last read, so all tests read one shared stream and each read consumes it.
 */
package me.pridanix;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.client.GameWorld;
import net.runelite.client.RuneLite;
import net.runelite.client.externalplugins.ExternalPluginManager;
import net.runelite.client.plugins.Plugin;

/**
 * Starts the client stand-in headless as PluginTester does, on a world given as JSON, with the
 * given settings, and collects the "server:" lines that the world prints.
 */
public final class TestClient {
    /**
     * Every write and every read-and-reset lock this buffer, so no byte can slip in between
     * toString and reset and be lost.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        PrintStream console = System.out;
        // Each byte goes to the original console first and then to the buffer; the stream flushes
        // automatically.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    private TestClient() {
    }

    @SafeVarargs
    public static Client start(String worldJson, Map<String, String> settings, Class<? extends Plugin>... plugins) {
        try {
            // Each start gets a new temporary file of key=value lines, and the runelite.settings
            // property points the client at it.
            Path file = Files.createTempFile("settings", ".properties");
            Files.write(file, settings.entrySet().stream()
                    .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.toList()));
            System.setProperty("runelite.settings", file.toString());
            // The builtin list is cleared so that plugins from an earlier start in the same JVM
            // are not loaded again.
            ExternalPluginManager.getBuiltin().clear();
            ExternalPluginManager.loadBuiltin(plugins);
            RuneLite.start(GameWorld.fromJson(worldJson));
        } catch (Exception e) {
            // Any failure is rethrown unchecked so that tests need not declare it.
            throw new IllegalStateException(e);
        }
        // Drains the startup output, so the first read after start holds only lines printed later.
        serverLines();
        return get(Client.class);
    }

    public static <T> T get(Class<T> type) {
        return RuneLite.getInjector().getInstance(type);
    }

    public static void tick() {
        RuneLite.tick();
    }

    public static void command(String line) {
        RuneLite.command(line);
    }

    /**
     * Replaces the running client's world without ticking; the plugin reacts on the next tick.
     */
    public static void load(String worldJson) {
        get(Client.class).load(GameWorld.fromJson(worldJson));
    }

    /**
     * The server lines printed since the last call, without the "server: " prefix.
     */
    public static List<String> serverLines() {
        return lines("server: ");
    }

    /**
     * The lines with the prefix printed since the last call of this or serverLines, without it.
     */
    public static List<String> lines(String prefix) {
        // An empty buffer splits into one empty string, which no non-empty prefix matches, so the
        // result is an empty list. The prefix must begin the line, and \R splits on any line
        // break.
        String text;
        synchronized (printed) {
            text = printed.toString();
            printed.reset();
        }
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\R")) {
            if (line.startsWith(prefix)) {
                lines.add(line.substring(prefix.length()));
            }
        }
        return lines;
    }
}
