package me.pridanix.BotMaker.shortestpath;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

/**
 * A way to a destination other than walking. The only ones read today are item teleports (tablets),
 * which can be taken from any tile while the player carries one of the required items.
 */
public class Transport {
    private final WorldPoint destination;
    private final List<Integer> itemRequirements;

    public Transport(WorldPoint destination, List<Integer> itemRequirements) {
        this.destination = destination;
        this.itemRequirements = itemRequirements;
    }

    public WorldPoint getDestination() {
        return destination;
    }

    /**
     * True when the transport is taken by using an item the player carries.
     */
    public boolean isPlayerItem() {
        return !itemRequirements.isEmpty();
    }

    /**
     * The item ids, any one of which lets the player take the transport.
     */
    public List<Integer> getItemRequirements() {
        return itemRequirements;
    }
}
