/*
 * Drives the api helpers against a client world built from JSON and checks the server lines each
 * call sends. start() boots the test client with the world and plugin settings, then makes a fresh
 * API. Each test calls helpers and compares TestClient.serverLines(), which hands back only the
 * lines sent since its last call: after the reload in spellsAndPrayers, only the alch line comes
 * back. Some tests load a changed world part way through and check just the lines that follow.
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
import me.pridanix.BotMaker.data.Teleport;
import me.pridanix.TestClient;

import net.runelite.api.Prayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import rolesservice.RolesService;

/**
 * Each api helper that acts, with the server lines it causes, on a world with the bank and a shop open.
 */
class ApiHelpersTest {
    /**
     * The player interacts with NPC index 1, the Goblin, and the inventory holds, in slots 0 to 3,
     * a shark, three noted platebodies, the glory amulet and a second shark; the bracketed number
     * in the expected lines is that slot.
     */
    static final String WORLD = """
            {"baseX": 3072, "baseY": 3456, "bankOpen": true, "shopOpen": true, "prayers": ["PIETY", "PROTECT_FROM_MELEE"],
             "player": {"name": "Me", "location": {"x": 3095, "y": 3491, "plane": 0}, "interacting": 1},
             "npcs": [{"index": 1, "id": 3029, "name": "Goblin", "actions": ["Attack"], "location": {"x": 3097, "y": 3492, "plane": 0}},
                      {"index": 2, "id": 2897, "name": "Banker", "actions": ["Talk-to", "Bank"], "location": {"x": 3090, "y": 3494, "plane": 0}}],
             "objects": [{"id": 29495, "name": "Fairy ring", "actions": ["Configure"], "location": {"x": 3100, "y": 3491, "plane": 0}},
                         {"id": 1581, "name": "Trapdoor", "actions": ["Climb-down"], "location": {"x": 3097, "y": 3468, "plane": 0}}],
             "items": [{"id": 385, "name": "Shark", "actions": ["Eat"]},
                       {"id": 1128, "name": "Rune platebody", "noted": true},
                       {"id": 1712, "name": "Amulet of glory(4)", "actions": ["Rub", "Wear"]}],
             "inventory": [{"id": 385}, {"id": 1128, "quantity": 3}, {"id": 1712}, {"id": 385}],
             "bank": [{"id": 385, "quantity": 100}],
             "shop": [{"id": 385, "quantity": 10}],
             "widgets": [
               {"id": 14286887, "name": "High Level Alchemy", "actions": ["Cast"]},
               {"id": 14286856, "name": "Wind Strike", "actions": ["Cast"]},
               {"id": 12648448, "text": "Click here to continue"},
               {"id": 17694734, "name": "Cook", "actions": ["Cook"]},
               {"id": 26083328, "children": [
                 {"id": 26083347, "actions": ["Rotate clockwise"]}, {"id": 26083348, "actions": ["Rotate counter-clockwise"]},
                 {"id": 26083349, "actions": ["Rotate clockwise"]}, {"id": 26083351, "actions": ["Rotate clockwise"]},
                 {"id": 26083354, "actions": ["Confirm"]}]}]}
            """;

    API api;

    @BeforeEach
    void start() {
        // These settings enable the bot maker plugin and keep its panel from opening on start.
        TestClient.start(WORLD, Map.of("runelite.botmakerplugin", "true", "PureBotMaker.openOnStart", "false"),
                BotMakerPlugin.class);
        // The API is built after the client starts so that its helpers see this world.
        api = new API();
    }

    @Test
    void bankAndInventory() {
        assertTrue(api.bank.isOpen());
        assertTrue(api.bank.inBankArea(Bank.EDGEVILLE));
        // The Banker is the only NPC with a Bank action, so it gives the first expected line.
        assertTrue(api.bank.useNearestBank());
        // With no name, the deposit goes through the single "Deposit inventory" widget instead of
        // per item.
        api.bank.depositAll();
        assertTrue(api.bank.depositAll("Shark"));
        // A withdrawal of 28 sends Withdraw-X and then the quantity as its own "amount 28" line.
        api.bank.withdrawItem("Shark", 28);
        // Item id 1 is not in the bank, so this returns false and adds no line to the list below.
        assertFalse(api.bank.withdrawItem(1, 1));
        assertTrue(api.inventory.useItem("Shark", "Eat"));
        // Sharks sit in slots 0 and 3, so the count sums across slots to 2.
        assertEquals(2, api.inventory.getItemAmount(385));
        // A part of the name with the flag set finds "Rune platebody" and returns its stack
        // quantity of 3.
        assertEquals(3, api.inventory.getItemAmount("platebody", true));
        assertEquals(List.of("NPC \"Bank\" on \"Banker\" #2 at (3090, 3494, 0)",
                "widget \"Deposit inventory\" on \"Deposit inventory\" 786474", "widget \"Deposit-All\" on \"Shark\" 983043[0]",
                "widget \"Withdraw-X\" on \"Shark\" 786445[0]", "amount 28", "widget \"Eat\" on \"Shark\" 9764864[0]"),
                TestClient.serverLines());
    }

    @Test
    void shopBuysAndSellsWhileOpen() {
        assertTrue(api.shop.isOpen());
        assertTrue(api.shop.buyTen("Shark"));
        assertTrue(api.shop.sellOne(385));
        // Lobster is not stocked, so this returns false and sends nothing.
        assertFalse(api.shop.buyOne("Lobster"));
        assertEquals(List.of("widget \"Buy 10\" on \"Shark\" 19660816[0]", "widget \"Sell 1\" on \"Shark\" 19726336[0]"),
                TestClient.serverLines());
    }

    @Test
    void spellsAndPrayers() {
        // The lowercase name still finds "Wind Strike", and the spell goes on the Goblin the
        // player is interacting with.
        api.spells.castSpellOnTarget("wind strike");
        // Only the platebody is noted, so the alch lands on slot 1.
        assertTrue(api.spells.alchNoted());
        assertTrue(api.spells.alchSlot(0));
        api.prayer.togglePrayer(Prayer.PIETY);
        api.prayer.turnOfPrayer(Prayer.PIETY);
        api.prayer.turnOfPrayer(Prayer.PROTECT_FROM_MAGIC);
        api.prayer.flickPrayer(Prayer.PROTECT_FROM_MELEE);
        api.prayer.turnOffAllPrayer();
        assertEquals(List.of("widget \"Wind Strike\" 14286856 on NPC \"Goblin\" #1 at (3097, 3492, 0)",
                "widget \"High Level Alchemy\" 14286887 on \"Rune platebody\" 9764864[1]",
                "widget \"High Level Alchemy\" 14286887 on \"Shark\" 9764864[0]",
                "prayer \"PIETY\" toggle", "prayer \"PROTECT_FROM_MAGIC\" toggle",
                "prayer \"PROTECT_FROM_MELEE\" toggle", "prayer \"PROTECT_FROM_MELEE\" toggle",
                "prayer \"PROTECT_FROM_MELEE\" toggle", "prayer \"PIETY\" toggle"), TestClient.serverLines());
        // The reload swaps the platebody stack for 50 rune arrows in slot 1 and puts a stackable
        // definition for them at the front of the items.
        TestClient.load(WORLD.replace("{\"id\": 1128, \"quantity\": 3}", "{\"id\": 892, \"quantity\": 50}")
                .replace("\"items\": [", "\"items\": [{\"id\": 892, \"name\": \"Rune arrow\", \"stackable\": true},"));
        // The arrows are the one stackable item left, so the alch goes to slot 1.
        assertTrue(api.spells.alchStackable());
        assertEquals(List.of("widget \"High Level Alchemy\" 14286887 on \"Rune arrow\" 9764864[1]"), TestClient.serverLines());
    }

    @Test
    void widgetsAndDialogs() {
        // The continue widget 12648448 takes option 1.
        assertTrue(api.widgets.handleContinue());
        // Cook-all goes through a continue on 17694734 with option 0, not a widget action.
        assertTrue(api.widgets.interactWithCookAll());
        assertTrue(api.widgets.interactWithWidget(17694734, "Cook"));
        // getTextContains matches part of the text, so "continue" finds "Click here to continue".
        assertEquals("Click here to continue", api.widgets.getTextContains("continue").get().getText());
        // getWithText needs the whole text to match, so the same word finds nothing.
        assertFalse(api.widgets.getWithText("continue").isPresent());
        assertEquals(List.of("continue 12648448 option 1", "continue 17694734 option 0",
                "widget \"Cook\" on \"Cook\" 17694734"), TestClient.serverLines());
    }

    @Test
    void fairyRingIsConfiguredSetAndConfirmed() {
        // Only the fairy ring has Configure, so it is the object clicked.
        assertTrue(api.fairyrings.configureNearest());
        // From dials in their start position, "CKS" turns 26083347 twice, 26083349 twice and
        // 26083351 once, all clockwise.
        api.fairyrings.setCombination("CKS");
        api.fairyrings.confirm();
        assertEquals(List.of("object \"Configure\" on \"Fairy ring\" 29495 at (3100, 3491, 0)",
                "widget \"Rotate clockwise\" on 26083347", "widget \"Rotate clockwise\" on 26083347",
                "widget \"Rotate clockwise\" on 26083349", "widget \"Rotate clockwise\" on 26083349",
                "widget \"Rotate clockwise\" on 26083351", "widget \"Confirm\" on 26083354"), TestClient.serverLines());
        // The dials still show the last code, DKQ: the turns count from there.
        TestClient.load(WORLD.replace("\"bankOpen\"", "\"varbits\": {\"3985\": 1, \"3986\": 2, \"3987\": 3}, \"bankOpen\""));
        // From DKQ to AKS: the first dial takes one counter-clockwise turn instead of three
        // clockwise, the middle one is already at K and gets no click, and the last takes two
        // clockwise turns from Q to S.
        api.fairyrings.setCombination("AKS");
        assertEquals(List.of("widget \"Rotate counter-clockwise\" on 26083348", "widget \"Rotate clockwise\" on 26083351",
                "widget \"Rotate clockwise\" on 26083351"), TestClient.serverLines());
    }

    @Test
    void dataHelpersTeleportAndEnter() {
        // The glory is in slot 2, so Rub goes there, followed by option 1 on dialog 14352385.
        Teleport.AMULET_OF_GLORY_EDGEVILLE.teleport();
        // The player is 23 tiles north of the trapdoor, yet enter() below still clicks it.
        assertFalse(TaskArea.EDGEVILLE_DUNGEON.nearEntrance());
        TaskArea.EDGEVILLE_DUNGEON.enter();
        assertEquals(List.of("widget \"Rub\" on \"Amulet of glory(4)\" 9764864[2]", "continue 14352385 option 1",
                "object \"Climb-down\" on \"Trapdoor\" 1581 at (3097, 3468, 0)"), TestClient.serverLines());
    }

    @Test
    void userRolesComeFromTheRolesService() throws Exception {
        // Port 0 lets the system choose a free port, which getPort() then reads back into the
        // property that points AuthUtil at this service.
        RolesService roles = new RolesService(0);
        System.setProperty("purebm.roles", "http://127.0.0.1:" + roles.getPort() + "/api/roles/");
        try {
            roles.grant("user-7", "premium");
            AuthUtil auth = new AuthUtil();
            assertTrue(auth.userHasRole("user-7", "premium"));
            // Only user-7 was granted the role, so user-8 is refused.
            assertFalse(auth.userHasRole("user-8", "premium"));
        } finally {
            // The property is cleared and the service stopped even when an assertion fails, so no
            // other test sees them.
            System.clearProperty("purebm.roles");
            roles.stop();
        }
    }
}
