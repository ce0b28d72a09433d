package me.pridanix.BotMaker.shortestpath;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.EthanApiPlugin.Collections.TileObjects;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.TileObjectInteraction;
import com.example.Packets.MousePackets;
import com.example.Packets.MovementPackets;
import com.example.Packets.WidgetPackets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Random;

import me.pridanix.BotMaker.shortestpath.pathfinder.Pathfinder;
import me.pridanix.BotMaker.shortestpath.pathfinder.PathfinderConfig;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.RuneLite;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Walker {
    private static final Logger log = LoggerFactory.getLogger(Walker.class);

    private Client client;
    private Player player;

    private Pathfinder pathfinder;
    private PathfinderConfig config;

    private int targetPathIndex;
    private boolean opening;

    public Walker(Pathfinder pathfinder, PathfinderConfig config) {
        this.client = RuneLite.getInjector().getInstance(Client.class);
        this.player = client.getLocalPlayer();
        this.targetPathIndex = 0;
        this.opening = false;

        this.pathfinder = pathfinder;
        this.config = config;
    }

    public boolean isWebWalking() {
        return targetPathIndex > 0;
    }

    public void onTick() {
        if (pathfinder == null)
            return;

        Widget puzzle = client.getWidget(1638400);
        if (puzzle != null && !puzzle.isHidden()) return;

        List<WorldPoint> path = pathfinder.getPath();

        if (handleInventoryItem(path)) return;

        Random random = new Random();
        int nextClickDistance = random.nextInt(3) + 1;

        boolean shouldClickNextTile = player.getWorldLocation().distanceTo(getTargetPoint()) <= nextClickDistance;
        if (!EthanApiPlugin.isMoving() || shouldClickNextTile || opening) {
            int oldTargetIndex = targetPathIndex;

            int rand = random.nextInt(11) + 25;
            targetPathIndex = Math.min(path.size() - 1, targetPathIndex + rand);

            handleOpen(oldTargetIndex, targetPathIndex);

            if (!opening) {
                MousePackets.queueClickPacket();
                MovementPackets.queueMovement(path.get(targetPathIndex));
            }
        }
    }

    public WorldPoint getTargetPoint() {
        return pathfinder.getPath().get(Math.min(targetPathIndex, pathfinder.getPath().size() - 1));
    }

    public boolean handleInventoryItem(List<WorldPoint> path) {
        for (int i = 0; i < path.size(); i++) {
            WorldPoint nextPoint = null;

            if (path.size() > i + 1)
                nextPoint = path.get(i + 1);

            if (nextPoint != null) {
                List<Transport> targetTransports = config.getTransports().getOrDefault(path.get(i), new ArrayList<>());
                for (Transport transport : targetTransports) {
                    if (nextPoint.equals(transport.getDestination()) && transport.isPlayerItem()) {
                        for (int itemId : transport.getItemRequirements()) {
                            // Break the first matching teleport item in the inventory
                            if (Inventory.search().withId(itemId).first().flatMap(item -> {
                                if (Arrays.asList(item.getActions()).contains("Break")) {
                                    MousePackets.queueClickPacket();
                                    WidgetPackets.queueWidgetAction(item, "Break");
                                    return Optional.of(true);
                                }
                                return Optional.of(false);
                            }).orElse(false)) return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public void handleOpen(int oldIndex, int targetIndex) {
        List<WorldPoint> segment = pathfinder.getPath().subList(oldIndex, targetIndex + 1);

        int i = 0;
        for (WorldPoint worldPoint : segment) {
            Optional<TileObject> openable = TileObjects.search().atLocation(worldPoint).withAction("Open").first();
            if (openable.isPresent()) {
                if (!opening || oldIndex != oldIndex + i) {
                    TileObjectInteraction.interact(openable.get(), "Open");
                    opening = true;
                }

                targetPathIndex = oldIndex + i;

                return;
            }
            i++;
        }

        if (targetPathIndex < pathfinder.getPath().size() - 1)
            targetPathIndex++;

        opening = false;
    }
}
