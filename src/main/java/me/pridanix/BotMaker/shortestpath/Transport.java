package me.pridanix.BotMaker.shortestpath;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

// SKELETON: replaced by the web-walking work.
public class Transport {
    public WorldPoint getDestination() { return null; }
    public boolean isPlayerItem() { return false; }
    public List<Integer> getItemRequirements() { return List.of(); }
}
