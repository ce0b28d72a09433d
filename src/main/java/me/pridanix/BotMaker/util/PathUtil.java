package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.Packets.MousePackets;
import com.example.Packets.MovementPackets;

import java.util.List;

import me.pridanix.BotMaker.shortestpath.ShortestPathPlugin;
import me.pridanix.BotMaker.shortestpath.Walker;
import me.pridanix.BotMaker.shortestpath.pathfinder.Pathfinder;
import me.pridanix.BotMaker.shortestpath.pathfinder.PathfinderConfig;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The walk is static: BotMakerPlugin registers one instance on the event bus, which ticks the
 * Walker, and API makes another, on which scripts start and reset walks.
 */
public class PathUtil {
    private static final Logger log = LoggerFactory.getLogger(PathUtil.class);

    private static PathfinderConfig config;
    private static Pathfinder pathfinder;
    private static Walker walker;
    private static WorldPoint target;

    /**
     * One movement click; the server walks the player there.
     */
    public void walkTo(WorldPoint point) {
        MousePackets.queueClickPacket();
        MovementPackets.queueMovement(point);
    }

    /**
     * Finds a path from the player's tile and walks it on the next ticks. Called again with the
     * same point while walking, it keeps the walk it has.
     */
    public void webwalkTo(WorldPoint point) {
        if (walker != null && point.equals(target)) return;
        config = ShortestPathPlugin.getPathfinderConfig();
        pathfinder = new Pathfinder(config, EthanApiPlugin.playerPosition(), point);
        walker = new Walker(pathfinder, config);
        target = point;
        log.info("Web walking to {} over {} tiles", point, pathfinder.getPath().size());
    }

    public void reset() {
        config = null;
        pathfinder = null;
        walker = null;
        target = null;
    }

    @Subscribe
    private void onGameTick(GameTick event) {
        if (walker == null) return;
        List<WorldPoint> path = pathfinder.getPath();
        WorldPoint at = EthanApiPlugin.playerPosition();
        if (at.equals(path.get(path.size() - 1))) {
            log.info("Web walk done at {}", at);
            reset();
            return;
        }
        // The Walker breaks a teleport item when the path's next step is its teleport from a tile
        // in the config's transports: keep that tile the player's, so that it breaks it once.
        config.refresh(at);
        walker.onTick();
    }
}
