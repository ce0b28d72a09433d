package me.pridanix.BotMaker.shortestpath;

import com.google.inject.Inject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import me.pridanix.BotMaker.shortestpath.pathfinder.PathfinderConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
        name = "Shortest Path",
        description = "Finds the paths that the bots walk",
        enabledByDefault = true,
        tags = {"pathfinder", "walk", "web"}
)
public class ShortestPathPlugin extends Plugin {
    private static final Logger log = LoggerFactory.getLogger(ShortestPathPlugin.class);

    private static final String TRANSPORTS_FILE = "/transports.tsv";

    @Inject
    private Client client;

    private static PathfinderConfig pathfinderConfig;

    @Override
    protected void startUp() throws IOException {
        pathfinderConfig = new PathfinderConfig(client, readTransports());
    }

    @Override
    protected void shutDown() {
        pathfinderConfig = null;
    }

    public static PathfinderConfig getPathfinderConfig() {
        return pathfinderConfig;
    }

    /**
     * One transport a line, tab separated: item id, destination x, y and plane, then a name that
     * is not read. Lines starting with # are comments.
     */
    private List<Transport> readTransports() throws IOException {
        List<Transport> transports = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream(TRANSPORTS_FILE), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] fields = line.split("\t");
                WorldPoint destination = new WorldPoint(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3]));
                transports.add(new Transport(destination, List.of(Integer.parseInt(fields[0]))));
            }
        }
        log.info("Read {} transports", transports.size());
        return transports;
    }
}
