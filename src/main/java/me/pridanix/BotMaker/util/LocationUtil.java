package me.pridanix.BotMaker.util;

import java.util.List;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.RuneLite;

/**
 * Player-relative methods read the local player on each call, so they need a logged-in player.
 */
public class LocationUtil {

    private Client client;

    public LocationUtil() {
        client = RuneLite.getInjector().getInstance(Client.class);
    }

    public WorldPoint worldPoint(int x, int y, int z) {
        return new WorldPoint(x, y, z);
    }

    public WorldPoint worldPoint(int x, int y) {
        // Shortcut for plane 0 only.
        return worldPoint(x, y, 0);
    }

    public WorldArea worldArea(int x, int y, int width, int height, int z) {
        return new WorldArea(x, y, width, height, z);
    }

    /**
     * Corners are inclusive and may be given in any order. For example, (3202,3205) to (3200,3200)
     * gives origin (3200,3200), width 3 and height 6.
     */
    public WorldArea worldAreaFromPoints(int startX, int startY, int endX, int endY, int z) {
        int x1 = Math.min(startX, endX);
        int x2 = Math.max(startX, endX);
        int y1 = Math.min(startY, endY);
        int y2 = Math.max(startY, endY);

        return new WorldArea(x1, y1, x2 - x1 + 1, y2 - y1 + 1, z);
    }

    public int distanceTo(WorldPoint worldPoint) {
        return client.getLocalPlayer().getWorldLocation().distanceTo(worldPoint);
    }

    public int distanceTo(int x, int y, int z) {
        return distanceTo(worldPoint(x, y, z));
    }

    public boolean inArea(WorldArea worldArea) {
        return client.getLocalPlayer().getWorldLocation().isInArea(worldArea);
    }

    public boolean inArea(int x, int y, int width, int height, int z, boolean points) {
        // When points is true, width and height are read as the second corner's x and y, not as a
        // size.
        return points ? inArea(worldAreaFromPoints(x, y, width, height, z)) : inArea(worldArea(x, y, width, height, z));
    }

    public boolean isPointInArea(WorldPoint worldPoint, WorldArea worldArea) { return worldArea.contains(worldPoint); }

    public WorldPoint getRandomPointInArea(WorldArea worldArea) {
        List<WorldPoint> points = worldArea.toWorldPointList();
        // Every tile in the area is equally likely. WorldArea.toWorldPointList builds the full
        // tile list on every call.
        Random random = new Random();

        int index = random.nextInt(points.size());
        return points.get(index);
    }
}
