package me.pridanix.BotMaker.shortestpath.pathfinder;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

// SKELETON: replaced by the web-walking work.
public class Pathfinder {
    public List<WorldPoint> getPath() { return List.of(); }
}
