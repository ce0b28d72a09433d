package me.pridanix.BotMaker.shortestpath.pathfinder;

import com.example.EthanApiPlugin.Collections.Inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.shortestpath.Transport;

import net.runelite.api.Client;
import net.runelite.api.CollisionData;
import net.runelite.api.CollisionDataFlag;
import net.runelite.api.coords.WorldPoint;

/**
 * What a path may use, as seen from one start tile: the scene's collision and the item teleports
 * that the player carries. {@link #refresh} takes a new look; until then it keeps the last one.
 */
public class PathfinderConfig {
    private final Client client;
    private final List<Transport> allTransports;
    private final Map<WorldPoint, List<Transport>> transports = new HashMap<>();

    private CollisionData[] collisionMaps;
    private int baseX;
    private int baseY;

    public PathfinderConfig(Client client, List<Transport> allTransports) {
        this.client = client;
        this.allTransports = allTransports;
    }

    /**
     * Reads the scene's collision, and puts at the start tile each item teleport whose item is in
     * the inventory.
     */
    public void refresh(WorldPoint start) {
        collisionMaps = client.getCollisionMaps();
        baseX = client.getBaseX();
        baseY = client.getBaseY();

        transports.clear();
        List<Transport> carried = new ArrayList<>();
        for (Transport transport : allTransports) {
            int[] itemIds = transport.getItemRequirements().stream().mapToInt(Integer::intValue).toArray();
            if (transport.isPlayerItem() && !Inventory.search().withId(itemIds).empty()) {
                carried.add(transport);
            }
        }
        transports.put(start, carried);
    }

    public Map<WorldPoint, List<Transport>> getTransports() {
        return transports;
    }

    /**
     * Tiles outside the loaded scene count as open.
     */
    public boolean isWalkable(WorldPoint point) {
        int[][] flags = collisionMaps[point.getPlane()].getFlags();
        int x = point.getX() - baseX;
        int y = point.getY() - baseY;
        if (x < 0 || y < 0 || x >= flags.length || y >= flags[x].length) return true;
        return (flags[x][y] & CollisionDataFlag.BLOCK_MOVEMENT_FULL) == 0;
    }
}
