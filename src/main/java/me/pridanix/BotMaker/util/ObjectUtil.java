package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.TileObjects;
import com.example.EthanApiPlugin.Collections.query.TileObjectQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.TileObjectInteraction;

import java.util.Arrays;
import java.util.Optional;

import net.runelite.api.ObjectComposition;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

/**
 * Name searches read the composition through TileObjectQuery and assume it is present and has a
 * name. Only getNearestBank checks it for null.
 */
public class ObjectUtil {

    public ObjectUtil() {}

    public TileObjectQuery search() {
        return TileObjects.search();
    }

    /**
     * With match true, comparison is case-sensitive; with false, it ignores case. For example,
     * "door" with nameContains and no match accepts "Large Door", but with match it does not,
     * because of the capital D.
     */
    public TileObjectQuery search(String name, boolean nameContains, boolean match) {
        return TileObjects.search().filter(object -> {
            ObjectComposition comp = TileObjectQuery.getObjectComposition(object);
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

    public TileObjectQuery search(String name) {
        // Defaults to an exact, case-sensitive name.
        return search(name, false, true);
    }

    public TileObjectQuery search(int id) {
        return TileObjects.search().withId(id);
    }

    public TileObjectQuery searchNameContains(String name, boolean match) {
        return search(name, true, match);
    }
    public TileObjectQuery searchNoCase(String name, boolean nameContains) {
        return search(name, nameContains, false);
    }

    public TileObjectQuery searchNameContainsNoCase(String name) {
        return search(name, true, false);
    }

    public TileObjectQuery searchWithAction(String action) {
        return TileObjects.search().withAction(action);
    }

    public Optional<TileObject> get(String name, boolean nameContains, boolean match, boolean nearest) {
        // When nearest is false, the result is the first in query order, which may not be the
        // closest.
        return nearest ? search(name, nameContains, match).nearestToPlayer() : search(name, nameContains, match).first();
    }

    public Optional<TileObject> get(String name) {
        return get(name, false, true, false);
    }

    public Optional<TileObject> get(int id, boolean nearest) {
        return nearest ? search(id).nearestToPlayer() :  search(id).first();
    }

    public Optional<TileObject> getNameContains(String name, boolean match, boolean nearest) {
        return get(name, true, match, nearest);
    }

    public Optional<TileObject> getNoCase(String name, boolean nameContains, boolean nearest) {
        return get(name, nameContains, false, nearest);
    }

    public Optional<TileObject> getNearest(String name, boolean nameContains, boolean match) {
        return get(name, nameContains, match, true);
    }

    public Optional<TileObject> getNearest(int id) {
        return get(id, true);
    }

    public Optional<TileObject> getNameContainsNoCase(String name, boolean nearest) {
        return get(name, true, false, nearest);
    }

    public Optional<TileObject> getNearestNameContains(String name, boolean match) {
        return get(name, true, match, true);
    }

    public Optional<TileObject> getNearestNoCase(String name, boolean nameContains) {
        return get(name, nameContains, false, true);
    }

    public Optional<TileObject> getNearestNameContainsNoCase(String name) {
        return get(name, true, false, true);
    }

    public Optional<TileObject> getNearestToPoint(String name, WorldPoint point) {
        // The exact name is used, and distance is measured from the given point, not from the
        // player.
        return search().withName(name).nearestToPoint(point);
    }

    public Optional<TileObject> getNearestToPoint(String name, int x, int y, int z) {
        return search().withName(name).nearestToPoint(new WorldPoint(x, y, z));
    }

    public Optional<TileObject> getNearestBank() {
        return TileObjects.search()
                .filter(obj -> {
                    ObjectComposition comp = TileObjectQuery.getObjectComposition(obj);
                    if (comp == null) return false;

                    // The name must contain "bank", ignoring case. An action must contain "bank"
                    // or "use" ignoring case, or contain exactly lowercase "open". Null action
                    // slots are skipped, so objects without such an action are left out.
                    return comp.getName().toLowerCase().contains("bank") &&
                            Arrays
                                    .stream(comp.getActions())
                                    .anyMatch(act -> act != null && (
                                            act.toLowerCase().contains("bank") ||
                                                    act.toLowerCase().contains("use") ||
                                                    act.contains("open")));
                })
                .nearestToPlayer();
    }

    public Optional<TileObject> getWithAction(String action, boolean nearest) {
        return nearest ? searchWithAction(action).nearestToPlayer() : searchWithAction(action).first();
    }

    public Optional<TileObject> getWithAction(String action) {
        return getWithAction(action, false);
    }

    public Optional<TileObject> getNearestWithAction(String action) {
        return getWithAction(action, true);
    }

    public Optional<TileObject> getWithAnyAction(String... actions) {
        return TileObjects.search()
                .filter(object -> {
                    ObjectComposition comp = TileObjectQuery.getObjectComposition(object);
                    for (String requested : actions) {
                        for (String action : comp.getActions()) {
                            // The match is exact and case-sensitive. Each requested action must be
                            // non-null; empty object action slots simply fail to match.
                            if (requested.equals(action)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }).first();
    }

    public Optional<TileObject> getWithLocation(WorldPoint point) {
        // Only the first object on the tile is returned, even when the tile holds several, such as
        // a wall and a floor decoration.
        return TileObjects.search()
                .atLocation(point)
                .first();
    }

    public Optional<TileObject> getWithLocation(int x, int y, int z) {
        // Plane z must match the object's plane, or nothing is found.
        return getWithLocation(new WorldPoint(x, y, z));
    }

    public boolean interactWith(TileObject tileObject, String... actions) {
        return TileObjectInteraction.interact(tileObject, actions);
    }

    /**
     * True only if an object is found and the interaction reports success. A lookup miss and a
     * failed interaction both give false.
     */
    public boolean interactWith(String name, boolean nameContains, boolean match, boolean nearest, String... actions) {
        return get(name, nameContains, match, nearest)
                .filter(object -> interactWith(object, actions))
                .isPresent();
    }

    public boolean interactWith(String name, String... actions) {
        return interactWith(name, false, true, false,  actions);
    }

    public boolean interactWithNearest(String name, boolean nameContains, boolean match, String... actions) {
        return getNearest(name, nameContains, match)
                .filter(object -> interactWith(object, actions))
                .isPresent();
    }

    public boolean interactWithNearest(String name, boolean nameContains, String... actions) {
        return interactWithNearest(name, nameContains, true, actions);
    }

    public boolean interactWithNearest(String name, String... actions) {
        return interactWithNearest(name, false, actions);
    }

    public boolean interactWithAction(String action, boolean nearest) {
        // The same string is used both to find the object and as the action to click.
        return getWithAction(action, nearest)
                .filter(object -> interactWith(object, action))
                .isPresent();
    }

    public boolean interactWithNearestActions(String action) {
        return interactWithAction(action, true);
    }

    public int distanceTo(TileObject tileObject) {
        // Measured from the object's reported world location, so large objects count from that one
        // tile. Across planes the result is Integer.MAX_VALUE.
        return tileObject.getWorldLocation().distanceTo(EthanApiPlugin.playerPosition());
    }

    public int distanceTo(String name, boolean nameContains, boolean match, boolean nearest) {
        // -1 means nothing matched, which keeps it apart from 0, standing on the object's tile.
        return get(name, nameContains, match, nearest).flatMap(object -> Optional.of(distanceTo(object))).orElse(-1);

    }

    public int distanceToNearest(String name) {
        return distanceTo(name, false, true, true);
    }

    public int distanceToAction(String action, boolean nearest) {
        // -1 means no object offers the action.
        return getWithAction(action, nearest).flatMap(object -> Optional.of(distanceTo(object))).orElse(-1);
    }

    public int distanceToNearestAction(String action) {
        return distanceToAction(action, true);
    }

    public ObjectComposition getInfo(TileObject tileObject) {
        // Returns the composition the name searches match against, useful for checking names and
        // actions by hand.
        return TileObjectQuery.getObjectComposition(tileObject);
    }

}
