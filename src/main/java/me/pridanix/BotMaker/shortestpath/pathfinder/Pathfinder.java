package me.pridanix.BotMaker.shortestpath.pathfinder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.shortestpath.Transport;

import net.runelite.api.coords.WorldPoint;

/**
 * Breadth-first search from the start over walkable neighbours (eight directions; a diagonal step
 * needs both tiles beside it walkable) and the config's transports, each one step. The search
 * stays within the start's distance from the target plus a margin, since tiles outside the scene
 * are all open.
 */
public class Pathfinder {
    private static final int MARGIN = 32;
    private static final int[][] DIRECTIONS = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}, {-1, -1}, {1, -1}, {-1, 1}, {1, 1}};

    private final List<WorldPoint> path;

    public Pathfinder(PathfinderConfig config, WorldPoint start, WorldPoint target) {
        config.refresh(start);
        int bound = start.distanceTo2D(target) + MARGIN;

        Map<WorldPoint, WorldPoint> parents = new HashMap<>();
        ArrayDeque<WorldPoint> queue = new ArrayDeque<>();
        parents.put(start, start);
        queue.add(start);
        WorldPoint nearest = start;

        while (!queue.isEmpty()) {
            WorldPoint point = queue.poll();
            if (point.distanceTo2D(target) < nearest.distanceTo2D(target)) {
                nearest = point;
            }
            if (point.equals(target)) break;

            List<WorldPoint> next = new ArrayList<>();
            for (int[] d : DIRECTIONS) {
                WorldPoint neighbour = point.dx(d[0]).dy(d[1]);
                if (config.isWalkable(neighbour)
                        && config.isWalkable(point.dx(d[0])) && config.isWalkable(point.dy(d[1]))) {
                    next.add(neighbour);
                }
            }
            for (Transport transport : config.getTransports().getOrDefault(point, List.of())) {
                next.add(transport.getDestination());
            }
            for (WorldPoint neighbour : next) {
                if (!parents.containsKey(neighbour) && neighbour.distanceTo2D(target) <= bound) {
                    parents.put(neighbour, point);
                    queue.add(neighbour);
                }
            }
        }

        List<WorldPoint> found = new ArrayList<>();
        for (WorldPoint point = nearest; !point.equals(start); point = parents.get(point)) {
            found.add(point);
        }
        found.add(start);
        Collections.reverse(found);
        path = found;
    }

    /**
     * From the start to the target, or to the reachable tile nearest it; the start alone when
     * nothing is nearer.
     */
    public List<WorldPoint> getPath() {
        return path;
    }
}
