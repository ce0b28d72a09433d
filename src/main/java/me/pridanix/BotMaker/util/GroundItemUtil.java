package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.ETileItem;
import com.example.EthanApiPlugin.Collections.TileItems;
import com.example.EthanApiPlugin.Collections.query.TileItemQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.Packets.MousePackets;
import com.example.Packets.TileItemPackets;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import net.runelite.api.Client;
import net.runelite.api.ItemComposition;
import net.runelite.api.Tile;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemSpawned;
import net.runelite.client.RuneLite;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;

/**
 * Tracking state is static, so every instance shares one spawn list, one flag and one filter. The
 * event handlers below only fire if an instance is registered on the event bus.
 */
@Slf4j
public class GroundItemUtil {

    private static List<ItemSpawned> spawnedItems;
    private static boolean trackSpawned;
    private ItemManager itemManager;
    private static Lootable lootable;
    private Client client;

    public interface Lootable {
        boolean isLootable(ItemSpawned itemSpawned);
    }

    /**
     * Constructing any instance clears the shared list and turns tracking off for all instances.
     * It leaves the filter as it was.
     */
    public GroundItemUtil() {
        spawnedItems = new ArrayList<>();
        trackSpawned = false;
        itemManager = RuneLite.getInjector().getInstance(ItemManager.class);
        client = RuneLite.getInjector().getInstance(Client.class);
    }

    public void reset() {
        spawnedItems.clear();
        trackSpawned = false;
        // Accept-all filter. Without one, onItemSpawned records nothing, because lootable starts
        // out null.
        lootable = (itemSpawned -> true);
    }

    public void setTrackSpawned(boolean should) {
        setTrackSpawned(should, (itemSpawned -> true));
    }

    /**
     * Clears earlier spawns first, so the list only holds items seen under the current filter.
     */
    public void setTrackSpawned(boolean should, Lootable lootable) {
        spawnedItems.clear();
        trackSpawned = should;
        GroundItemUtil.lootable = lootable;
    }

    /**
     * Returns true once a pickup packet is queued, not once the item is actually taken. Returns
     * false when nothing matches.
     */
    public boolean lootItem(String name) {
        return TileItems.search()
                .nameContains(name)
                .nearestByPath()
                .flatMap(eTileItem -> {
                    MousePackets.queueClickPacket();
                    TileItemPackets.queueTileItemAction(eTileItem, false);
                    return Optional.of(true);
                }).orElse(false);
    }

    public void lootItem(ItemSpawned itemSpawned) {
        Tile lootTile = itemSpawned.getTile();
        TileItem lootItem = itemSpawned.getItem();
        // Builds the target from the spawn's tile and item. The spawn may have despawned by now.
        ETileItem eTileItem = new ETileItem(lootTile.getWorldLocation(), lootItem);
        MousePackets.queueClickPacket();
        TileItemPackets.queueTileItemAction(eTileItem, false);
    }

    public void lootItem(ETileItem eTileItem) {
        MousePackets.queueClickPacket();
        TileItemPackets.queueTileItemAction(eTileItem, false);
    }

    /**
     * Loots the oldest tracked spawn first. Does nothing when the list is empty. The entry is
     * removed as soon as the packet is queued, whether or not the pickup succeeds.
     */
    public void lootNext() {
        ItemSpawned item = spawnedItems.isEmpty() ? null : spawnedItems.get(0);
        if (item != null) {
            lootItem(item);
            spawnedItems.remove(0);
        }
    }

    public void interactWith(ETileItem eTileItem, int actionFieldNo) {
        MousePackets.queueClickPacket();
        // Sends the raw action slot and world x/y rather than a named action. The caller picks the
        // slot number.
        TileItemPackets.queueTileItemAction(actionFieldNo, eTileItem.getTileItem().getId(), eTileItem.getLocation().getX(), eTileItem.getLocation().getY(), false);
    }

    public boolean hasTrackedItems() {
        return !spawnedItems.isEmpty();
    }

    public boolean nameEquals(ItemSpawned itemSpawned, String name) {
        return nameEquals(itemSpawned.getItem().getId(), name);
    }

    public boolean nameEqualsIgnoreCase(ItemSpawned itemSpawned, String name) {
        return nameEqualsIgnoreCase(itemSpawned.getItem().getId(), name);
    }

    public boolean nameEquals(int itemId, String name) {
        return itemManager.getItemComposition(itemId).getName().equals(name);
    }

    public boolean nameEqualsIgnoreCase(int itemId, String name) {
        return itemManager.getItemComposition(itemId).getName().equalsIgnoreCase(name);
    }

    public TileItemQuery search() {
        return TileItems.search();
    }

    /**
     * With match true, comparison is case-sensitive; with false, it ignores case. For example,
     * "Bones" with nameContains and no match accepts "Big bones", but with match it does not.
     */
    public TileItemQuery search(String name, boolean nameContains, boolean match) {
        return search().filter(eTileItem -> {
            ItemComposition comp = null;
            try {
                comp = EthanApiPlugin.itemDefs.get(eTileItem.getTileItem().getId());
            } catch (ExecutionException e) {
                // A failed definition lookup is thrown out of the filter unchecked, which ends the
                // whole query.
                throw new RuntimeException(e);
            }
            if (nameContains) {
                if (match) {
                    return comp.getName().contains(name);
                } else {
                    return comp.getName().toLowerCase().contains(name.toLowerCase());
                }
            } else {
                if (match) {
                    return comp.getName().equals(name);
                } else {
                    return comp.getName().equalsIgnoreCase(name);
                }
            }
        });
    }

    public Optional<ETileItem> get(String name, boolean nameContains, boolean match, boolean nearest) {
        return nearest ? search(name, nameContains, match).nearestToPlayer() : search(name, nameContains, match).first();
    }

    public Optional<ETileItem> getNearestTo(WorldPoint point) {
        return search().nearestToPoint(point);
    }

    public Optional<ETileItem> getWithLocation(WorldPoint point) {
        // WorldPoint.distanceTo gives Integer.MAX_VALUE across planes, so 0 means the same tile on
        // the same plane.
        return search().filter(eTileItem -> eTileItem.location.distanceTo(point) == 0)
                .first();
    }

    public ETileItem[] getAllWithLocation(WorldPoint point) {
        return search().filter(eTileItem -> eTileItem.location.distanceTo(point) == 0)
                .result()
                .toArray(ETileItem[]::new);
    }

    public ETileItem[] getAllWithinDistanceTo(WorldPoint point, int distance) {
        // Distance is the larger of the x and y gaps. For example, (10,10) to (12,13) is 3, so
        // distance 3 includes it. Items on other planes never pass unless distance is
        // Integer.MAX_VALUE.
        return search().filter(eTileItem -> eTileItem.location.distanceTo(point) <= distance)
                .result()
                .toArray(ETileItem[]::new);
    }

    @SneakyThrows
    public ItemComposition getItemComposition(ETileItem eTileItem) {
        return EthanApiPlugin.itemDefs.get(eTileItem.getTileItem().getId());
    }

    @Subscribe
    private void onItemSpawned(ItemSpawned event) {
        // Nothing is recorded while tracking is off, or before reset or setTrackSpawned has set a
        // filter.
        if (!trackSpawned || lootable == null) return;
        if (lootable.isLootable(event)) {
            itemManager.getItemComposition(event.getItem().getId());
            spawnedItems.add(event);
        }
    }

    @Subscribe
    private void onGameStateChanged(GameStateChanged gameStateChanged) {
        // Any game state change drops every tracked spawn, since the old ground items no longer
        // apply.
        spawnedItems.clear();
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public Client getClient() {
        return client;
    }
}
