/*
 * Runs the Barrows plugin end to end with the bot maker and shortest path plugins, on worlds
 * assembled from the string helpers below. start() boots the client with the three gear setups and
 * F5 as the toggle, runs one tick and drains its lines; the tests then press the toggle or click
 * panel buttons. After that, act() loads the next world snapshot, runs a single tick and returns
 * what was sent, so each snapshot stands for the game's state at one step of a run.
 */
package me.pridanix.PureBarrows;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.swing.JButton;

import me.pridanix.BotMaker.BotMakerPlugin;
import me.pridanix.BotMaker.shortestpath.ShortestPathPlugin;
import me.pridanix.TestClient;

import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.ClientToolbar;

import org.junit.jupiter.api.Test;

class PureBarrowsPluginTest {
    /**
     * Each array is x, y and plane, in the order world() and at() read them.
     */
    static final int[] FEROX = {3133, 3631, 0}, HILL = {3562, 3300, 0}, AHRIM_CRYPT = {3553, 9698, 3}, TUNNELS = {3535, 9700, 0}, CHEST = {3551, 9696, 0};
    /**
     * Each "id:name:action" triple becomes an item definition with one action, joined into a JSON
     * array; the split works only while no name contains a colon.
     */
    static final String ITEMS = Stream.of("385:Shark:Eat", "2434:Prayer potion(4):Drink", "229:Vial:Drop", "2552:Ring of dueling(8):Rub",
            "19629:Barrows teleport:Break", "952:Spade:Dig", "1333:Rune scimitar:Wield", "1127:Rune platebody:Wear", "861:Magic shortbow:Wield",
            "1135:Green d'hide body:Wear", "1387:Staff of fire:Wield", "4091:Mystic robe top:Wear", "995:Coins:Drop", "560:Death rune:Drop")
            .map(i -> i.split(":")).map(i -> "{\"id\":" + i[0] + ",\"name\":\"" + i[1] + "\",\"actions\":[\"" + i[2] + "\"]}")
            .collect(Collectors.joining(",", "[", "]"));
    /**
     * A dueling ring, a Barrows teleport, a spade, three prayer potions and five sharks, one
     * inventory slot each.
     */
    static final String SUPPLIES = ids(2552, 19629, 952, 2434, 2434, 2434, 385, 385, 385, 385, 385);
    static final String MELEE = ids(1333, 1127), RANGE = ids(861, 1135), MAGIC = ids(1387, 4091);
    static final String WORN_MELEE = worn(1333, 1127), WORN_RANGE = worn(861, 1135), WORN_MAGIC = worn(1387, 4091);

    // Each item ends with a comma, so lists join by concatenation; world() drops the last comma.
    static String ids(int... ids) {
        return IntStream.of(ids).mapToObj(id -> "{\"id\":" + id + "},").collect(Collectors.joining());
    }

    /**
     * Unlike ids(), this gives no trailing comma, since it fills the whole equipment list.
     */
    static String worn(int weapon, int body) {
        return "{\"id\":" + weapon + ",\"slot\":\"WEAPON\"},{\"id\":" + body + ",\"slot\":\"BODY\"}";
    }

    static String at(int x, int y, int plane) {
        return "\"location\":{\"x\":" + x + ",\"y\":" + y + ",\"plane\":" + plane + "}";
    }

    /**
     * The index is always 5, so the "hintArrowNpc":5 used later points at whichever NPC was built
     * here.
     */
    static String thing(String name, String action, String at) {
        return "{\"index\":5,\"name\":\"" + name + "\",\"actions\":[\"" + action + "\"]," + at + "}";
    }

    /**
     * The base is the player's position less 52, so the player sits 52 tiles into the loaded area;
     * FEROX gives base (3081, 3579). Hitpoints and prayer keep levels 80 and 70, with the boosted
     * values passed in, and the final replace drops the trailing comma left by ids().
     */
    static String world(int[] p, int hp, int prayer, String inventory, String worn, String extra) {
        return ("{\"baseX\":" + (p[0] - 52) + ",\"baseY\":" + (p[1] - 52) + ",\"player\":{" + at(p[0], p[1], p[2])
                + ",\"skills\":{\"HITPOINTS\":{\"level\":80,\"boosted\":" + hp + "},\"PRAYER\":{\"level\":70,\"boosted\":" + prayer + "}}},\"items\":"
                + ITEMS + ",\"inventory\":[" + inventory + "],\"equipment\":[" + worn + "]" + extra + "}").replace(",]", "]");
    }

    /**
     * Full hitpoints and prayer, so no eating or drinking is triggered.
     */
    static String world(int[] p, String inventory, String worn, String extra) {
        return world(p, 80, 70, inventory, worn, extra);
    }

    /**
     * For example varbits(457, 458) gives ,"varbits":{"457":1,"458":1}.
     */
    static String varbits(int... slain) {
        return ",\"varbits\":{" + IntStream.of(slain).mapToObj(v -> "\"" + v + "\":1").collect(Collectors.joining(",")) + "}";
    }

    // The plugin switched on with the web walker and the script builder, whose tick walks, with its three setups and F5 as the toggle,
    // after the tick that loads the setups.
    static PureBarrowsPlugin start(String world, String... settings) {
        // "116:0" binds the toggle to key code 116, the VK_F5 that pressToggle() sends, and
        // switching off the tick delay lets each action happen on the tick it is due.
        Map<String, String> map = new HashMap<>(Map.of("runelite.purebarrowsplugin", "true", "PureBarrowsConfig.tickDelayEnabled", "false",
                "runelite.botmakerplugin", "true", "PureBotMaker.openOnStart", "false",
                "PureBarrowsConfig.Toggle", "116:0", "PureBarrowsConfig.meleeSetup", "{\"WEAPON\":1333,\"BODY\":1127}",
                "PureBarrowsConfig.rangeSetup", "{\"WEAPON\":861,\"BODY\":1135}", "PureBarrowsConfig.magicSetup", "{\"WEAPON\":1387,\"BODY\":4091}"));
        // Extra settings come as key and value pairs that override the defaults; an odd count
        // would fail with an index out of range.
        for (int i = 0; i < settings.length; i += 2)
            map.put(settings[i], settings[i + 1]);
        TestClient.start(world, map, PureBarrowsPlugin.class, BotMakerPlugin.class, ShortestPathPlugin.class);
        TestClient.tick();
        TestClient.serverLines();
        return (PureBarrowsPlugin) TestClient.get(PluginManager.class).getPlugin(PureBarrowsPlugin.class);
    }

    static void pressToggle() {
        TestClient.get(KeyManager.class).keyPressed(new KeyEvent(TestClient.get(Client.class).getCanvas(),
                KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * One tick per snapshot, so the returned lines are the plugin's response to that state alone.
     */
    static List<String> act(String world) {
        TestClient.load(world);
        TestClient.tick();
        return TestClient.serverLines();
    }

    /**
     * Depth first through nested containers; returns the first button whose text matches exactly,
     * or null.
     */
    static JButton button(Container container, String text) {
        for (Component c : container.getComponents()) {
            JButton found = c instanceof JButton && ((JButton) c).getText().equals(text) ? (JButton) c
                    : c instanceof Container ? button((Container) c, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    static void click(String text) {
        // The plugin panel is taken from the first toolbar button; a missing button text fails
        // here with a null pointer.
        button(TestClient.get(ClientToolbar.class).getButtons().get(0).getPanel(), text).doClick();
    }

    @Test
    void panelSavesTheWornSetupLoadsItAgainEquipsItAndTestsTheChest() {
        // The melee setup starts empty while melee gear is worn, so Update must fill it from the
        // equipment after the tick.
        start(world(FEROX, "", WORN_MELEE, ""), "PureBarrowsConfig.meleeSetup", "{}");
        click("Update");
        TestClient.tick();
        String saved = TestClient.get(ConfigManager.class).getConfiguration("PureBarrowsConfig", "meleeSetup");
        assertTrue(saved.contains("\"WEAPON\":1333") && saved.contains("\"BODY\":1127"), saved);

        // The second start restores the saved setup with that gear now in the inventory, and
        // places a chest three tiles east of the player.
        start(world(FEROX, MELEE, "", ",\"objects\":[" + thing("Chest", "Open", at(3136, 3633, 0)) + "]"), "PureBarrowsConfig.meleeSetup", saved);
        click("Equip");
        click("Test Open Chest");
        TestClient.tick();
        List<String> lines = TestClient.serverLines();
        // Exactly three lines: the two equips, then the chest.
        assertEquals(3, lines.size(), lines.toString());
        assertTrue(lines.get(0).startsWith("widget \"Wield\" on \"Rune scimitar\"") && lines.get(1).startsWith("widget \"Wear\" on \"Rune platebody\""));
        assertEquals("object \"Open\" on \"Chest\" 0 at (3136, 3633, 0)", lines.get(2));
    }

    @Test
    void hotkeyStartsAndStopsTheRun() {
        // Ranged and magic gear are carried and melee worn, matching the setups from start().
        PureBarrowsPlugin plugin = start(world(FEROX, SUPPLIES + RANGE + MAGIC, WORN_MELEE, ""));
        pressToggle();
        TestClient.tick();
        assertEquals(State.TRAVELING_BARROWS, plugin.getState());
        assertTrue(TestClient.serverLines().get(0).startsWith("widget \"Break\" on \"Barrows teleport\""));
        // Stopped on the way to the mound, the walk ends too: the walker would click again as the player nears the tile it clicked.
        assertTrue(act(world(HILL, SUPPLIES + MELEE + MAGIC, WORN_RANGE, "")).get(0).startsWith("move at"));
        pressToggle();
        // After the stop, eight ticks on the same world must send nothing at all.
        for (int i = 0; i < 8; i++) TestClient.tick();
        assertEquals(List.of(), TestClient.serverLines());
    }

    @Test
    void runGoesThroughTheStates() {
        // The bank offers the supplies and the two unworn setups for the withdraw stages.
        String bank = ",\"npcs\":[" + thing("Banker", "Bank", at(3130, 3631, 0)) + "],\"bank\":[" + ids(385, 2434, 19629, 2552, 952, 861, 1135, 1387, 4091) + "]";
        String crypt = ",\"objects\":[" + thing("Staircase", "Climb-up", at(3557, 9703, 3)) + "," + thing("Sarcophagus", "Search", at(3555, 9699, 3)) + "]";
        String ahrim = crypt + ",\"npcs\":[" + thing("Ahrim the Blighted", "Attack", at(3554, 9697, 3)) + "],\"hintArrowNpc\":5";
        String prayer = ",\"prayers\":[\"PROTECT_FROM_MAGIC\"]";
        // The widget 14352385 is the dialog that the continue with option 1 answers at the stage
        // that enters the tunnel.
        String tunnel = crypt + ",\"widgets\":[{\"id\":14352385}]";
        String all = varbits(457, 458, 459, 460, 461, 462);
        // 12 for the six brothers and the equipment varbit 463: 788 stays under the 801 that the chest waits for.
        String chest = ",\"widgets\":[{\"id\":1572868}],\"objects\":[" + thing("Chest", "%s", at(3552, 9695, 0)) + "],\"npcs\":["
                + thing("Crypt rat", "Attack", at(3550, 9695, 0)) + "]" + all.replace("1}", "1,\"463\":%s}");
        String puzzle = ",\"widgets\":[{\"id\":1638400,\"children\":[{\"id\":1638414,\"children\":[{\"id\":1638417,\"modelId\":6731}]},"
                + "{\"id\":1638415,\"children\":[{\"id\":1638418,\"modelId\":6732}]}]}]";
        // Supplies plus the ranged and magic setups, as carried while melee is worn.
        String gear = SUPPLIES + RANGE + MAGIC;
        start(world(FEROX, "", WORN_MELEE, bank));
        pressToggle();
        // Each row holds a world snapshot and the prefix its first server line must start with;
        // the rows run in order through banking, travel, the crypts, the tunnels, the chest, the
        // way out, and then eating and drinking at low hitpoints and prayer.
        String[][] stages = {
                {world(FEROX, ids(995, 229), WORN_MELEE, bank), "NPC \"Bank\" on \"Banker\""},
                {world(FEROX, ids(995, 229), WORN_MELEE, bank + ",\"bankOpen\":true"), "widget \"Deposit-All\" on \"Coins\""},
                {world(FEROX, "", WORN_MELEE, bank + ",\"bankOpen\":true"), "widget \"Withdraw-X\" on \"Ring of dueling(8)\""},
                {world(FEROX, gear, WORN_MELEE, bank), "widget \"Break\" on \"Barrows teleport\""},
                {world(HILL, SUPPLIES + MELEE + MAGIC, WORN_RANGE, ""), "move at"},
                // Within 3 tiles of Ahrim's mound it digs, and the walk to the mound ends there.
                {world(new int[]{3565, 3292, 0}, SUPPLIES + MELEE + MAGIC, WORN_RANGE, ""), "widget \"Dig\" on \"Spade\""},
                {world(AHRIM_CRYPT, gear, WORN_MELEE, crypt), "object \"Search\" on \"Sarcophagus\""},
                {world(AHRIM_CRYPT, gear, WORN_MELEE, ahrim), "prayer \"PROTECT_FROM_MAGIC\" toggle"},
                {world(AHRIM_CRYPT, gear, WORN_MELEE, ahrim + prayer), "widget \"Wield\" on \"Magic shortbow\""},
                {world(AHRIM_CRYPT, gear, WORN_RANGE, ahrim + prayer), "NPC \"Attack\" on \"Ahrim the Blighted\""},
                // The tunnel in Ahrim's crypt leaves him for last: Dharok is next, Ahrim's tunnel is entered at the end.
                {world(AHRIM_CRYPT, gear, WORN_MAGIC, tunnel), "object \"Climb-up\" on \"Staircase\""},
                {world(new int[]{3575, 3298, 0}, gear, WORN_MAGIC, ""), "widget \"Dig\" on \"Spade\""},
                {world(AHRIM_CRYPT, gear, WORN_MAGIC, tunnel + varbits(458, 459, 460, 461, 462)), "continue 14352385 option 1"},
                {world(TUNNELS, gear, WORN_MELEE, puzzle + all), "widget action 1 on 1638414"},
                {world(CHEST, gear, WORN_MELEE, String.format(chest, "Open", 788)), "NPC \"Attack\" on \"Crypt rat\""},
                {world(CHEST, gear, WORN_MELEE, String.format(chest, "Open", 789)), "object \"Open\" on \"Chest\""},
                {world(CHEST, gear, WORN_MELEE, String.format(chest, "Search", 789)), "object \"Search\" on \"Chest\""},
                {world(CHEST, gear, WORN_MELEE, all), "widget \"Rub\" on \"Ring of dueling(8)\""},
                {world(HILL, 25, 70, gear, WORN_MELEE, ""), "widget \"Eat\" on \"Shark\""},
                {world(HILL, 80, 12, gear, WORN_MELEE, ""), "widget \"Drink\" on \"Prayer potion(4)\""}};
        for (String[] stage : stages) {
            List<String> lines = act(stage[0]);
            // A failure prints the expected prefix against the lines actually sent.
            assertTrue(!lines.isEmpty() && lines.get(0).startsWith(stage[1]), stage[1] + " <> " + lines);
            // Only the walking stage may send a "move" line; in every other stage a move would
            // mean the walk outlived the step that needed it.
            assertEquals(stage[1].startsWith("move"), lines.stream().anyMatch(line -> line.startsWith("move")), stage[1] + " <> " + lines);
        }
    }
}
