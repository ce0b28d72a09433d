package me.pridanix.BotMaker.shortestpath.pathfinder;

import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.shortestpath.Transport;

import net.runelite.api.coords.WorldPoint;

// SKELETON: replaced by the web-walking work.
public class PathfinderConfig {
    public Map<WorldPoint, List<Transport>> getTransports() { return Map.of(); }
}
