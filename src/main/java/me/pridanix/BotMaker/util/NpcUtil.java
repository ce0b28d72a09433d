package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.NPCs;
import com.example.EthanApiPlugin.Collections.query.NPCQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.NPCInteraction;

import java.util.Arrays;
import java.util.Optional;

import net.runelite.api.NPC;
import net.runelite.api.NPCComposition;
import net.runelite.api.coords.WorldPoint;

/**
 * Name searches assume every NPC has a composition with a name. Only getNearestBank checks the
 * composition for null.
 */
public class NpcUtil {

    public NpcUtil() {}

    public NPCQuery search() {
        return NPCs.search();
    }

    /**
     * With match true, comparison is case-sensitive; with false, it ignores case. For example,
     * "guard" with nameContains and no match accepts "Guard dog".
     */
    public NPCQuery search(String name, boolean nameContains, boolean match) {
        return NPCs.search().filter(npc -> {
            NPCComposition comp = npc.getComposition();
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

    public NPCQuery search(String name) {
        // Defaults to an exact, case-sensitive name.
        return search(name, false, true);
    }

    public NPCQuery search(int id) {
        return NPCs.search().withId(id);
    }

    public NPCQuery searchNameContains(String name, boolean match) {
        return search(name, true, match);
    }
    public NPCQuery searchNoCase(String name, boolean nameContains) {
        return search(name, nameContains, false);
    }

    public NPCQuery searchNameContainsNoCase(String name) {
        return search(name, true, false);
    }

    public NPCQuery searchWithAction(String action) {
        return NPCs.search().withAction(action);
    }

    public Optional<NPC> get(String name, boolean nameContains, boolean match, boolean nearest) {
        // When nearest is false, the result follows query order, not distance.
        return nearest ? search(name, nameContains, match).nearestToPlayer() : search(name, nameContains, match).first();
    }

    public Optional<NPC> get(String name) {
        return get(name, false, true, false);
    }

    public Optional<NPC> get(int id, boolean nearest) {
        return nearest ? search(id).nearestToPlayer() :  search(id).first();
    }

    public Optional<NPC> getNameContains(String name, boolean match, boolean nearest) {
        return get(name, true, match, nearest);
    }

    public Optional<NPC> getNoCase(String name, boolean nameContains, boolean nearest) {
        return get(name, nameContains, false, nearest);
    }

    public Optional<NPC> getNearest(String name, boolean nameContains, boolean match) {
        return get(name, nameContains, match, true);
    }

    public Optional<NPC> getNearest(int id) {
        return get(id, true);
    }

    public Optional<NPC> getNameContainsNoCase(String name, boolean nearest) {
        return get(name, true, false, nearest);
    }

    public Optional<NPC> getNearestNameContains(String name, boolean match) {
        return get(name, true, match, true);
    }

    public Optional<NPC> getNearestNoCase(String name, boolean nameContains) {
        return get(name, nameContains, false, true);
    }

    public Optional<NPC> getNearestNameContainsNoCase(String name) {
        return get(name, true, false, true);
    }

    public Optional<NPC> getNearestToPoint(String name, int x, int y, int z) {
        return search().withName(name).nearestToPoint(new WorldPoint(x, y, z));
    }

    public Optional<NPC> getNearestBank() {
        return NPCs.search()
                .filter(npc -> {
                    NPCComposition comp = npc.getComposition();
                    if (comp == null) return false;

                    // The name must contain "bank", ignoring case. An action must contain "bank"
                    // or "use" ignoring case, or contain exactly lowercase "open". Null action
                    // slots are skipped.
                    return comp.getName().toLowerCase().contains("bank") &&
                            Arrays.stream(comp.getActions())
                                    .anyMatch(action -> action != null &&
                                            (action.toLowerCase().contains("bank") ||
                                                    action.toLowerCase().contains("use") ||
                                                    action.contains("open")));
                })
                .nearestToPlayer();
    }

    public Optional<NPC> getWithAction(String action, boolean nearest) {
        return nearest ? searchWithAction(action).nearestToPlayer() : searchWithAction(action).first();
    }

    public Optional<NPC> getWithAction(String action) {
        return getWithAction(action, false);
    }

    public Optional<NPC> getNearestWithAction(String action) {
        return getWithAction(action, true);
    }

    public Optional<NPC> getWithAnyAction(String... actions) {
        return NPCs.search()
                .filter(npc -> {
                    NPCComposition comp = npc.getComposition();
                    for (String requested : actions) {
                        for (String action : comp.getActions()) {
                            // The match is exact and case-sensitive. Each requested action must be
                            // non-null; empty NPC action slots just fail to match.
                            if (requested.equals(action)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }).first();
    }

    public boolean interactWith(NPC npc, String... actions) {
        return NPCInteraction.interact(npc, actions);
    }

    /**
     * True only if an NPC is found and the interaction reports success. A lookup miss and a failed
     * interaction both give false.
     */
    public boolean interactWith(String name, boolean nameContains, boolean match, boolean nearest, String... actions) {
        return get(name, nameContains, match, nearest)
                .filter(npc -> interactWith(npc, actions))
                .isPresent();
    }

    public boolean interactWith(String name, String... actions) {
        return interactWith(name, false, true, false, actions);
    }

    public boolean interactWithNearest(String name, boolean nameContains, boolean match, String... actions) {
        return getNearest(name, nameContains, match)
                .filter(npc -> interactWith(npc, actions))
                .isPresent();
    }

    public boolean interactWithNearest(String name, boolean nameContains, String... actions) {
        return interactWithNearest(name, nameContains, true, actions);
    }

    public boolean interactWithNearest(String name, String... actions) {
        return interactWithNearest(name, false, actions);
    }

    public boolean interactWithAction(String action, boolean nearest) {
        // The same string is used to find the NPC and as the action to perform on it.
        return getWithAction(action, nearest)
                .filter(npc -> interactWith(npc, action))
                .isPresent();
    }

    public boolean interactWithNearestActions(String action) {
        return interactWithAction(action, true);
    }

    /**
     * Only living NPCs with this exact name that nobody is interacting with are chosen, nearest by
     * walking path. Returns false when none qualify.
     */
    public boolean attackNpc(String name) {
        return NPCs.search()
                .alive()
                .withName(name)
                .noOneInteractingWith()
                .nearestByPath()
                .flatMap(npc -> Optional.of(NPCInteraction.interact(npc, "Attack")))
                .orElse(false);
    }

    public boolean attackNpc(NPC npc) {
        return NPCInteraction.interact(npc, "Attack");
    }

    public boolean attackNpc(int id) {
        // Passes the id straight to NPCInteraction, which selects the NPC itself.
        return NPCInteraction.interact(id, "Attack");
    }

    public int distanceTo(NPC npc) {
        return npc.getWorldLocation().distanceTo(EthanApiPlugin.playerPosition());
    }

    public int distanceTo(String name, boolean nameContains, boolean match, boolean nearest) {
        // -1 means no match, which keeps it apart from 0, standing on the NPC's tile. Across
        // planes the result is Integer.MAX_VALUE.
        return get(name, nameContains, match, nearest).flatMap(npc -> Optional.of(distanceTo(npc))).orElse(-1);

    }

    public int distanceToNearest(String name) {
        return distanceTo(name, false, true, true);
    }

    public int distanceToAction(String action, boolean nearest) {
        // -1 means no NPC offers the action.
        return getWithAction(action, nearest).flatMap(npc -> Optional.of(distanceTo(npc))).orElse(-1);
    }

    public int distanceToNearestAction(String action) {
        return distanceToAction(action, true);
    }
}
