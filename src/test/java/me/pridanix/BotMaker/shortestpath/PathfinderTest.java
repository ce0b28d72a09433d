/*
 * Tests the shortest-path search and web walking in small worlds built as JSON, with blocked tiles
 * and an optional teleport in the inventory. A path counts as walked when each step moves one tile
 * and no step lands on a blocked tile. Cases cover a detour round a wall, a walled-in target, a
 * carried teleport, and clicking along a path tick by tick until arrival.
 */
package me.pridanix.BotMaker.shortestpath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import me.pridanix.BotMaker.shortestpath.pathfinder.Pathfinder;
import me.pridanix.BotMaker.util.PathUtil;
import me.pridanix.TestClient;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.eventbus.EventBus;

import org.junit.jupiter.api.Test;

class PathfinderTest {
    private static final WorldPoint START = new WorldPoint(3200, 3200, 0);
    // A wall across the straight way east, x 3205, y 3190 to 3204.
    private static final List<WorldPoint> WALL = IntStream.range(3190, 3205)
            .mapToObj(y -> new WorldPoint(3205, y, 0)).collect(Collectors.toList());

    /**
     * The teleport's item definition is always present, so only the inventory string decides
     * whether the item is carried.
     */
    private static void start(WorldPoint player, List<WorldPoint> blocked, String inventory) {
        String tiles = blocked.stream().map(PathfinderTest::json).collect(Collectors.joining(","));
        TestClient.start("{\"baseX\": 3168, \"baseY\": 3168, \"player\": {\"name\": \"P\", \"location\": " + json(player) + "},"
                + "\"items\": [{\"id\": 8007, \"name\": \"Varrock teleport\", \"actions\": [\"Break\"]}],"
                + "\"inventory\": [" + inventory + "], \"blocked\": [" + tiles + "]}", Map.of(), ShortestPathPlugin.class);
    }

    /**
     * The plane is written as 0 whatever the point's own plane is.
     */
    private static String json(WorldPoint p) {
        return "{\"x\": " + p.getX() + ", \"y\": " + p.getY() + ", \"plane\": 0}";
    }

    private static List<WorldPoint> path(WorldPoint start, WorldPoint target) {
        // Uses the config the plugin exposes after start, so start must run first.
        return new Pathfinder(ShortestPathPlugin.getPathfinderConfig(), start, target).getPath();
    }

    private static boolean walked(List<WorldPoint> path, List<WorldPoint> blocked) {
        // A distance of 1 allows diagonal steps, since WorldPoint.distanceTo takes the larger of
        // the x and y gaps; a one-tile path passes trivially.
        return IntStream.range(1, path.size()).allMatch(i -> path.get(i).distanceTo(path.get(i - 1)) == 1)
                && path.stream().noneMatch(blocked::contains);
    }

    @Test
    void walksAroundWallsOrToTheNearestReachableTile() {
        WorldPoint target = new WorldPoint(3240, 3206, 0);
        start(START, WALL, "");
        List<WorldPoint> path = path(START, target);
        assertEquals(START, path.get(0));
        assertEquals(target, path.get(path.size() - 1));
        assertTrue(walked(path, WALL));

        // The target walled in: the path ends beside the wall, as near the target as can be reached.
        WorldPoint walledIn = new WorldPoint(3230, 3230, 0);
        // The eight tiles round the target are blocked, leaving the target itself open but
        // unreachable.
        List<WorldPoint> ring = IntStream.rangeClosed(-1, 1).boxed()
                .flatMap(dx -> IntStream.rangeClosed(-1, 1).filter(dy -> dx != 0 || dy != 0)
                        .mapToObj(dy -> walledIn.dx(dx).dy(dy)))
                .collect(Collectors.toList());
        start(START, ring, "");
        path = path(START, walledIn);
        // The blocked ring lies at distance 1, so the nearest reachable tiles are at distance 2.
        assertEquals(2, path.get(path.size() - 1).distanceTo(walledIn));
        assertTrue(walked(path, ring));
    }

    @Test
    void takesACarriedTeleportWhenShorter() {
        WorldPoint start = new WorldPoint(3180, 3430, 0);
        WorldPoint target = new WorldPoint(3220, 3428, 0);
        start(start, List.of(), "{\"id\": 8007, \"quantity\": 5}");
        List<WorldPoint> path = path(start, target);
        // The second tile is the teleport's arrival point, so the path jumps straight there from
        // the start.
        assertEquals(new WorldPoint(3213, 3424, 0), path.get(1));
        assertEquals(target, path.get(path.size() - 1));

        // Without the item in the inventory, the same trip must be walked tile by tile.
        start(start, List.of(), "");
        assertTrue(walked(path(start, target), List.of()));
    }

    @Test
    void webwalkClicksAlongThePathUntilThePlayerArrives() {
        WorldPoint target = new WorldPoint(3240, 3206, 0);
        start(START, WALL, "");
        PathUtil pathUtil = new PathUtil();
        // reset runs before registering on the event bus, whose ticks then drive the walk.
        pathUtil.reset();
        TestClient.get(EventBus.class).register(pathUtil);
        pathUtil.webwalkTo(target);
        List<WorldPoint> path = path(START, target);
        // At most 100 ticks are run, stopping early once the player stands on the target.
        for (int i = 0; i < 100 && !TestClient.get(net.runelite.api.Client.class).getLocalPlayer().getWorldLocation().equals(target); i++) {
            TestClient.tick();
        }
        List<String> lines = TestClient.serverLines();
        assertFalse(lines.isEmpty());
        // Every click must land on a tile of a freshly searched path, so this relies on the search
        // giving the same path that webwalk followed.
        assertTrue(lines.stream().allMatch(line -> line.startsWith("move at ")
                && path.stream().anyMatch(p -> line.equals("move at (" + p.getX() + ", " + p.getY() + ", 0)"))), lines.toString());
        assertEquals(target, TestClient.get(net.runelite.api.Client.class).getLocalPlayer().getWorldLocation());
    }
}
