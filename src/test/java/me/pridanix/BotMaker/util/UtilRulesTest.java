/*
 * Pins down the matching and ordering rules the api helpers rely on, using a world with several
 * NPCs whose names contain "guard" and several bank-like objects. Each test starts a client with
 * that world, makes a new API, and checks the chosen NPC, object or area, or the server lines.
 * Some tests load a small world of their own to move the player into a named bank or task area.
 */
package me.pridanix.BotMaker.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.API;
import me.pridanix.BotMaker.BotMakerPlugin;
import me.pridanix.BotMaker.data.Bank;
import me.pridanix.BotMaker.data.TaskArea;
import me.pridanix.BotMaker.data.TeleportItem;
import me.pridanix.TestClient;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The matching and ordering rules that the api helpers rest on, against a world built here.
 */
class UtilRulesTest {
    /**
     * From the player at (3222, 3218) the Bank guard is 1 tile east, the Guard 2, the Guard dog 8
     * and the Banker 10; the chest and the booth are both 10 tiles away.
     */
    static final String WORLD = """
            {"baseX": 3168, "baseY": 3168,
             "player": {"name": "Me", "location": {"x": 3222, "y": 3218, "plane": 0}},
             "npcs": [
               {"index": 1, "id": 3029, "name": "Guard dog", "actions": ["Attack"], "location": {"x": 3230, "y": 3218, "plane": 0}},
               {"index": 2, "id": 3010, "name": "Guard", "actions": ["Attack"], "location": {"x": 3224, "y": 3218, "plane": 0}},
               {"index": 3, "id": 2897, "name": "Banker", "actions": ["Talk-to", "Bank"], "location": {"x": 3212, "y": 3218, "plane": 0}},
               {"index": 4, "id": 2898, "name": "Bank guard", "actions": ["Talk-to"], "location": {"x": 3221, "y": 3218, "plane": 0}}],
             "objects": [
               {"id": 1, "name": "Large Door", "actions": ["Open"], "location": {"x": 3223, "y": 3220, "plane": 0}},
               {"id": 2, "name": "Bank chest", "actions": ["Use"], "location": {"x": 3232, "y": 3218, "plane": 0}},
               {"id": 3, "name": "Bank deposit box", "actions": ["Deposit"], "location": {"x": 3222, "y": 3219, "plane": 0}},
               {"id": 4, "name": "Bank booth", "actions": ["Bank"], "location": {"x": 3212, "y": 3218, "plane": 0}}],
             "items": [
               {"id": 526, "name": "Bones", "actions": ["Bury"]},
               {"id": 532, "name": "Big bones", "actions": ["Bury"]},
               {"id": 1712, "name": "Amulet of glory(4)", "actions": ["Rub", "Wear"]},
               {"id": 1127, "name": "Rune platebody", "actions": ["Wear"]}],
             "inventory": [{"id": 1712}],
             "equipment": [{"id": 1127, "slot": "BODY"}]}
            """;

    API api;

    @BeforeEach
    void start() {
        TestClient.start(WORLD, Map.of("runelite.botmakerplugin", "true", "PureBotMaker.openOnStart", "false"),
                BotMakerPlugin.class);
        api = new API();
    }

    @Test
    void npcAndObjectNamesMatchExactlyContainedAndInAnyCase() {
        // The first flag allows a contained name and the second asks for matching case; with both
        // rules strict, only "Guard" matches.
        assertEquals("Guard", api.npcs.getNearest("Guard", false, true).get().getName());
        // Ignoring case, "guard" still has to equal the whole name, so the nearer Bank guard is
        // passed over.
        assertEquals("Guard", api.npcs.getNearest("guard", false, false).get().getName());
        assertFalse(api.npcs.getNearest("guard", false, true).isPresent());
        // search returns every NPC whose name contains the text, in the order the world lists
        // them, not nearest first: the Bank guard, nearest of the three, comes last.
        assertEquals(List.of("Guard dog", "Guard", "Bank guard"), api.npcs.search("guard", true, false).result().stream().map(n -> n.getName()).toList());
        // With case on, "Bank guard" drops out because its "guard" is lowercase.
        assertEquals(List.of("Guard dog", "Guard"), api.npcs.search("Guard", true, true).result().stream().map(n -> n.getName()).toList());

        // "Large Door" contains "door" once case is ignored; asking for matching case finds
        // nothing on the next line.
        assertTrue(api.objects.get("door", true, false, false).isPresent());
        assertFalse(api.objects.get("door", true, true, false).isPresent());
        // An object name with no match gives a distance of -1.
        assertEquals(-1, api.objects.distanceToNearest("Gate"));
        // The Banker matches on "Bank"; no NPC offers "Collect".
        assertEquals("Banker", api.npcs.getWithAnyAction("Collect", "Bank").get().getName());
        assertEquals("Bank chest", api.objects.getInfo(api.objects.getWithAnyAction("Deposit", "Use").get()).getName());
    }

    @Test
    void nearestBankNeedsBankInTheNameAndABankingAction() {
        // The bank guard has no banking action; the deposit box's action is neither bank nor use.
        assertEquals("Banker", api.npcs.getNearestBank().get().getName());
        assertEquals("Bank chest", api.objects.getInfo(api.objects.getNearestBank().get()).getName());
    }

    @Test
    void worldAreaFromPointsTakesCornersInAnyOrder() {
        // Width 3 and height 6 cover x 3200 to 3202 and y 3200 to 3205, both ends included, which
        // is what the corners below give in either order.
        WorldArea area = new WorldArea(3200, 3200, 3, 6, 0);
        assertEquals(area, api.location.worldAreaFromPoints(3202, 3205, 3200, 3200, 0));
        assertEquals(area, api.location.worldAreaFromPoints(3200, 3205, 3202, 3200, 0));
        // The corners (3220, 3220) and (3224, 3216) come in reverse y order, and the player at
        // (3222, 3218) lies between them.
        assertTrue(api.location.inArea(3220, 3220, 3224, 3216, 0, true));
    }

    @Test
    void bankAndTaskAreasHoldTheirPlaces() {
        // The smallest world that places the player; the next load puts them in the swamp cave.
        TestClient.load("{\"baseX\": 3200, \"baseY\": 3380, \"player\": {\"location\": {\"x\": 3252, \"y\": 3430, \"plane\": 0}}}");
        assertTrue(api.bank.inBankArea(Bank.VARROCK));
        TestClient.load("{\"baseX\": 3100, \"baseY\": 9500, \"player\": {\"location\": {\"x\": 3152, \"y\": 9558, \"plane\": 0}}}");
        Player player = TestClient.get(Client.class).getLocalPlayer();
        assertTrue(TaskArea.LUMBRIDGE_SWAMP_CAVE.inArea(player));
        assertFalse(TaskArea.DESERT_NORTH_EAST.inArea(player)); // an area with no world area
    }

    @Test
    void groundItemsAreTrackedThroughTheFilterAndLootedOldestFirst() {
        // Tracking is switched on before the load so each ground item is seen as it spawns; the
        // filter lets through big bones only, so the plain bones under the player are never
        // tracked.
        api.groundItems.setTrackSpawned(true, spawned -> api.groundItems.nameEqualsIgnoreCase(spawned, "big bones"));
        TestClient.load(WORLD.replace("\"inventory\"", """
                "groundItems": [
                  {"id": 532, "location": {"x": 3225, "y": 3218, "plane": 0}},
                  {"id": 526, "location": {"x": 3222, "y": 3218, "plane": 0}},
                  {"id": 532, "location": {"x": 3226, "y": 3219, "plane": 0}}],
                "inventory\""""));
        // Drains the lines from the load so only the loot lines are compared.
        TestClient.serverLines();
        api.groundItems.lootNext();
        api.groundItems.lootNext();
        // The third call has no tracked item left and sends nothing; the two takes come in spawn
        // order.
        api.groundItems.lootNext();
        assertEquals(List.of("ground item \"Take\" on \"Big bones\" at (3225, 3218, 0)",
                "ground item \"Take\" on \"Big bones\" at (3226, 3219, 0)"), TestClient.serverLines());
        assertFalse(api.groundItems.hasTrackedItems());
    }

    @Test
    void equipmentIsFoundByItsSlot() {
        // The torso lookup reads the BODY slot, while the head slot is empty.
        assertEquals(1127, api.equipment.getItemInTorso().get().getItemId());
        assertFalse(api.equipment.getItemInHead().isPresent());
        assertTrue(api.equipment.interactWithTorso("Remove"));
        assertEquals(List.of("widget \"Remove\" on \"Rune platebody\" 25362432[4]"), TestClient.serverLines());
    }

    @Test
    void teleportItemSendsItsActionThenTheDialogOption() {
        // The amulet is in slot 0, and the 3 passed in becomes the dialog option after Rub.
        TeleportItem.AMULET_OF_GLORY.teleport("Rub", 3);
        assertEquals(List.of("widget \"Rub\" on \"Amulet of glory(4)\" 9764864[0]", "continue 14352385 option 3"),
                TestClient.serverLines());
        // The player stays where they were, since the teleport only sends lines.
        assertEquals(new WorldPoint(3222, 3218, 0), api.player.getLocation());
    }
}
