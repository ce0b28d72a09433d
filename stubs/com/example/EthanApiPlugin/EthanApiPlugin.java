// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Path distances are a breadth-first search over the scene's collision flags, eight directions.
package com.example.EthanApiPlugin;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import lombok.Value;
import net.runelite.api.Client;
import net.runelite.api.CollisionDataFlag;
import net.runelite.api.GameState;
import net.runelite.api.ItemComposition;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.RuneLite;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

@PluginDescriptor(name = "EthanApiPlugin")
public class EthanApiPlugin extends Plugin
{
    private static final int SCENE_SIZE = 104;

    public static final LoadingCache<Integer, ItemComposition> itemDefs = CacheBuilder.newBuilder()
        .maximumSize(1000)
        .build(CacheLoader.from(id -> getClient().getItemDefinition(id)));

    @Value
    public static class PathResult
    {
        boolean reachable;
        int distance;
    }

    public static Client getClient()
    {
        return RuneLite.getInjector().getInstance(Client.class);
    }

    public static boolean loggedIn()
    {
        return getClient().getGameState() == GameState.LOGGED_IN;
    }

    public static boolean isMoving()
    {
        Player player = getClient().getLocalPlayer();
        return player.getPoseAnimation() != player.getIdlePoseAnimation();
    }

    public static WorldPoint playerPosition()
    {
        return getClient().getLocalPlayer().getWorldLocation();
    }

    public static PathResult canPathToTile(WorldPoint target)
    {
        Integer distance = pathDistances(playerPosition()).get(target);
        return new PathResult(distance != null, distance != null ? distance : Integer.MAX_VALUE);
    }

    /**
     * Walking distance from the start to each tile of the scene that can be reached.
     */
    public static Map<WorldPoint, Integer> pathDistances(WorldPoint start)
    {
        Client client = getClient();
        int[][] flags = client.getCollisionMaps()[start.getPlane()].getFlags();
        Map<WorldPoint, Integer> distances = new HashMap<>();
        ArrayDeque<WorldPoint> queue = new ArrayDeque<>();
        distances.put(start, 0);
        queue.add(start);
        while (!queue.isEmpty())
        {
            WorldPoint point = queue.poll();
            for (int dx = -1; dx <= 1; dx++)
            {
                for (int dy = -1; dy <= 1; dy++)
                {
                    WorldPoint next = point.dx(dx).dy(dy);
                    int x = next.getX() - client.getBaseX();
                    int y = next.getY() - client.getBaseY();
                    if (x >= 0 && y >= 0 && x < SCENE_SIZE && y < SCENE_SIZE && !distances.containsKey(next)
                        && (flags[x][y] & CollisionDataFlag.BLOCK_MOVEMENT_FULL) == 0)
                    {
                        distances.put(next, distances.get(point) + 1);
                        queue.add(next);
                    }
                }
            }
        }
        return distances;
    }

    /**
     * The walking distance to the tile, or to beside it where it is blocked (an object's tile).
     */
    public static int pathDistance(Map<WorldPoint, Integer> distances, WorldPoint target)
    {
        int best = distances.getOrDefault(target, Integer.MAX_VALUE);
        for (int dx = -1; dx <= 1; dx++)
        {
            for (int dy = -1; dy <= 1; dy++)
            {
                Integer distance = distances.get(target.dx(dx).dy(dy));
                if (distance != null && distance + 1 < best)
                {
                    best = distance + 1;
                }
            }
        }
        return best;
    }
}
