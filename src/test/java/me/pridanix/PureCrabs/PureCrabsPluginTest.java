/*
 * Drives the crab-training plugin through the headless TestClient and checks what it prints and
 * which state it keeps. start writes the settings and loads the plugin; act loads a world, runs
 * one tick and returns the server lines printed since the last read; setting and shown read config
 * values and infobox visibility back. world builds each scene as JSON around the player's tile,
 * with a crab, a bank chest, food, a potion and a logout button. The tests cover the walk back to
 * a start spot, safe-centre calibration with its timer and overlay, the reset walk, eating and
 * banking, potion drinking, auto-stop with logout, and restoring the centres after a login.
 */
package me.pridanix.PureCrabs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import me.pridanix.TestClient;

import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.infobox.InfoBoxManager;

import org.junit.jupiter.api.Test;

class PureCrabsPluginTest {
    /**
     * Inventory slot 0 holds 385 and slot 1 holds 159, which world's item list names Shark and
     * Super strength(2); that is why the eat action targets 9764864[0] and the drink action
     * targets 9764864[1].
     */
    static final String FOOD = ",\"inventory\":[{\"id\":385},{\"id\":159}]", LOGIN_SCREEN = "{\"gameState\":\"LOGIN_SCREEN\"}";
    /**
     * Flat key/value pairs passed straight into start's settings varargs: two centres 15 tiles
     * apart on y, and a saved location equal to the first centre.
     */
    static final String[] CENTRES = {"pureCrabs.center1", "1760:3470:0", "pureCrabs.center2", "1760:3485:0", "pureCrabs.location", "1760:3470:0"};

    /**
     * Only Strength and Hitpoints are given; the hitpoints level is fixed at 40 and only its
     * boosted value varies.
     */
    static String skills(int strength, int boosted, int xp, int hp) {
        return "\"skills\":{\"STRENGTH\":{\"level\":" + strength + ",\"boosted\":" + boosted + ",\"xp\":" + xp
                + "},\"HITPOINTS\":{\"level\":40,\"boosted\":" + hp + "}}";
    }

    static String at(int x, int y) {
        return "\"location\":{\"x\":" + x + ",\"y\":" + y + ",\"plane\":0}";
    }

    // A Sand Crab (level 15) beside the player, a bank chest by the Charcoal burners' bank tile and a logout button.
    static String world(int x, int y, int combat, String player, String extra) {
        // The scene base is derived from the player's tile: at (1760, 3470) it is (1700, 3420).
        // The crab always gets index 1 and stands at (x + 2, y + 1); the autoStop test's
        // "interacting":1 refers to that index.
        return "{\"baseX\":" + (x - 60) + ",\"baseY\":" + (y - 50) + ",\"player\":{" + at(x, y) + ",\"combatLevel\":" + combat + "," + player
                + "},\"npcs\":[{\"index\":1,\"name\":\"Sand Crab\",\"combatLevel\":15,\"actions\":[\"Attack\"]," + at(x + 2, y + 1) + "}]"
                + ",\"objects\":[{\"id\":27857,\"name\":\"Bank chest\",\"actions\":[\"Use\"]," + at(1720, 3466) + "}]"
                + ",\"items\":[{\"id\":385,\"name\":\"Shark\",\"actions\":[\"Eat\"]},{\"id\":159,\"name\":\"Super strength(2)\",\"actions\":[\"Drink\"]}]"
                + ",\"bank\":[{\"id\":385,\"quantity\":100}],\"widgets\":[{\"id\":11927560,\"text\":\"Logout\",\"actions\":[\"Logout\"]}]" + extra + "}";
    }

    static String world(int x, int y) {
        // The default scene: combat level 30, Strength 40 unboosted with 37224 xp, full hitpoints,
        // and the food and potion in the inventory.
        return world(x, y, 30, skills(40, 40, 37224, 40), FOOD);
    }

    static PureCrabsPlugin start(String world, String... settings) {
        // The plugin switch is always on; the map is copied into a HashMap because Map.of cannot
        // take the extra entries. Settings are read in pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException.
        Map<String, String> map = new HashMap<>(Map.of("runelite.purecrabsplugin", "true"));
        for (int i = 0; i < settings.length; i += 2)
            map.put(settings[i], settings[i + 1]);
        TestClient.start(world, map, PureCrabsPlugin.class);
        return (PureCrabsPlugin) TestClient.get(PluginManager.class).getPlugin(PureCrabsPlugin.class);
    }

    static List<String> act(String world) {
        // The world is loaded before the tick so the plugin sees it during that tick; the returned
        // lines also include anything printed since the previous read, not only this tick's.
        TestClient.load(world);
        TestClient.tick();
        return TestClient.serverLines();
    }

    static String setting(String key) {
        // Reads from the "pureCrabs" group, the same group the set commands write to.
        return TestClient.get(ConfigManager.class).getConfiguration("pureCrabs", key);
    }

    static boolean shown(Class<?> type) {
        // A box counts only when it is of the type and its render() returns true, so a registered
        // but hidden box reads as not shown.
        return TestClient.get(InfoBoxManager.class).getInfoBoxes().stream().anyMatch(b -> type.isInstance(b) && b.render());
    }

    @Test
    void startSpotIsThePlayersTileAndHeWalksBackToIt() {
        start(world(1760, 3470));
        TestClient.command("set pureCrabs.start true");
        // Standing on the start tile prints nothing, while a tile 3 off on both axes prints a move
        // back to (1760, 3470). With exactSpot off, the same offset is tolerated.
        assertEquals(List.of(), act(world(1760, 3470)));
        assertEquals(List.of("move at (1760, 3470, 0)"), act(world(1763, 3473)));
        TestClient.command("set pureCrabs.exactSpot false");
        assertEquals(List.of(), act(world(1763, 3473)));
    }

    @Test
    void safeCentresAndTimerFollowThePlayer() {
        // Area lines are switched on so that getLinesToDisplay is filled once both centres are
        // known.
        PureCrabsPlugin plugin = start(world(1760, 3470), "pureCrabs.exactSpot", "false", "pureCrabs.npcUnaggroShowAreaLines", "true");
        TestClient.command("set pureCrabs.start true");
        act(world(1760, 3470));
        assertTrue(shown(UncalibratedInfobox.class));
        // A 45-tile step north fills the second centre with the new tile while the first stays
        // null, and that is enough to hide the uncalibrated box and start the timer.
        act(world(1760, 3515));
        assertArrayEquals(new WorldPoint[]{null, new WorldPoint(1760, 3515, 0)}, plugin.getSafeCenters());
        assertTrue(shown(AggressionTimer.class) && !shown(UncalibratedInfobox.class) && plugin.getLinesToDisplay()[0] != null);
        // The lines of the player's plane are drawn once: the faintest pixel has the aggressive colour's own alpha.
        BufferedImage image = new BufferedImage(800, 600, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        // Translating by half the image size puts the overlay origin at the image centre.
        graphics.translate(400, 300);
        TestClient.get(OverlayManager.class).getOverlays().stream().filter(NpcAggroAreaOverlay.class::isInstance).findFirst().get().render(graphics);
        // rgb >>> 24 takes each pixel's alpha; the smallest alpha above 0 must be exactly 0x64,
        // because lines drawn twice over each other would blend to a higher alpha.
        assertEquals(0x64, IntStream.of(image.getRGB(0, 0, 800, 600, null, 0, 800)).map(rgb -> rgb >>> 24).filter(a -> a > 0).min().getAsInt());
        act(world(1765, 3475));
        // A 5-tile step clears both centres, the timer and the end time, and the uncalibrated box
        // shows again.
        assertArrayEquals(new WorldPoint[2], plugin.getSafeCenters());
        assertTrue(!shown(AggressionTimer.class) && shown(UncalibratedInfobox.class) && plugin.getEndTime() == null);
        act(world(1760, 3520));
        act(world(1760, 3505));
        // After two steps the centres hold the two tiles in order: (1760, 3520), then (1760,
        // 3505).
        assertArrayEquals(new WorldPoint[]{new WorldPoint(1760, 3520, 0), new WorldPoint(1760, 3505, 0)}, plugin.getSafeCenters());
    }

    @Test
    void resetWalksToTheNearestTileOutOfBothAreas() {
        // With the duration already at zero, the first tick after start walks from (1760, 3470) to
        // (1771, 3481), 11 tiles east and 11 north.
        start(world(1760, 3470), CENTRES[0], CENTRES[1], CENTRES[2], CENTRES[3], CENTRES[4], CENTRES[5], "pureCrabs.duration", "PT0S");
        TestClient.command("set pureCrabs.start true");
        assertEquals(List.of("move at (1771, 3481, 0)"), act(world(1760, 3470)));

        // This restart keeps 9 minutes on the timer; the resetAggro command alone prints the same
        // move, read without any tick.
        start(world(1760, 3470), CENTRES[0], CENTRES[1], CENTRES[2], CENTRES[3], CENTRES[4], CENTRES[5], "pureCrabs.duration", "PT9M");
        TestClient.command("set pureCrabs.resetAggro true");
        assertEquals(List.of("move at (1771, 3481, 0)"), TestClient.serverLines());
    }

    @Test
    void eatsAtEatHpAndRestocksFromTheBankChest() {
        start(world(1760, 3470), "pureCrabs.useFood", "true");
        TestClient.command("set pureCrabs.start true");
        // Hitpoints 21 prints nothing and 20 eats the Shark, so with default settings the eat
        // point lies between the two.
        assertEquals(List.of(), act(world(1760, 3470, 30, skills(40, 40, 37224, 21), FOOD)));
        assertEquals(List.of("widget \"Eat\" on \"Shark\" 9764864[0]"), act(world(1760, 3470, 30, skills(40, 40, 37224, 20), FOOD)));
        // Without food and near the chest, the plugin uses the chest; once the bank is open, it
        // withdraws Shark with the amount 28.
        assertEquals(List.of("object \"Use\" on \"Bank chest\" 27857 at (1720, 3466, 0)"), act(world(1722, 3467, 30, skills(40, 40, 37224, 20), "")));
        assertEquals(List.of("widget \"Withdraw-X\" on \"Shark\" 786445[0]", "amount 28"),
                act(world(1722, 3467, 30, skills(40, 40, 37224, 20), ",\"bankOpen\":true")));
    }

    @Test
    void drinksThePotionWhenTheBoostIsGone() {
        start(world(1760, 3470), "pureCrabs.useBoost", "true");
        TestClient.command("set pureCrabs.start true");
        // A bare tick on the start world, where Strength 40 is unboosted, drinks the potion in
        // slot 1.
        TestClient.tick();
        assertEquals(List.of("widget \"Drink\" on \"Super strength(2)\" 9764864[1]"), TestClient.serverLines());
    }

    @Test
    void autoStopTurnsStartOffAndLogsOutOnceNotFighting() {
        // The stop skill is left at its default; in this scene, Strength reaching 41 is what meets
        // the threshold.
        start(world(1760, 3470), "pureCrabs.autoStop", "true", "pureCrabs.stopThreshold", "41", "pureCrabs.logoutOnStop", "true",
                "pureCrabs.useBoost", "true");
        TestClient.command("set pureCrabs.start true");
        TestClient.tick();
        // Drains the potion drink from the first tick, so the next act shows only what follows the
        // stop.
        TestClient.serverLines();
        // Stopped, it drinks no potion although the level gained left no boost.
        assertEquals(List.of(), act(world(1760, 3470, 30, skills(41, 41, 43000, 40) + ",\"interacting\":1", FOOD)));
        assertEquals("false", setting("start"));
        // The next world has no interaction, so the logout widget is clicked.
        assertEquals(List.of("widget \"Logout\" on \"Logout\" 11927560"), act(world(1760, 3470)));
        TestClient.load(LOGIN_SCREEN);
        // After the login screen, a fresh world prints nothing: the logout happens only once.
        assertEquals(List.of(), act(world(1760, 3470)));
    }

    @Test
    void loginRestoresCentresAndTimeLeftOnlyOnTheSameTile() {
        PureCrabsPlugin plugin = start(world(1760, 3470), CENTRES[0], CENTRES[1], CENTRES[2], CENTRES[3], CENTRES[4], CENTRES[5], "pureCrabs.duration", "PT9M");
        WorldPoint[] centres = {new WorldPoint(1760, 3470, 0), new WorldPoint(1760, 3485, 0)};
        // Loading the login screen writes the centres and the remaining time back to config. A
        // duration above 8 minutes shows that the remaining time is saved, not reset.
        TestClient.load(LOGIN_SCREEN);
        assertEquals("1760:3485:0", setting("center2"));
        assertTrue(Duration.parse(setting("duration")).compareTo(Duration.ofMinutes(8)) > 0);
        // Logging in on the saved tile restores both centres and an end time more than 8 minutes
        // ahead.
        act(world(1760, 3470));
        assertArrayEquals(centres, plugin.getSafeCenters());
        assertTrue(plugin.getEndTime().isAfter(Instant.now().plus(Duration.ofMinutes(8))) && shown(AggressionTimer.class));
        TestClient.load(LOGIN_SCREEN);
        // Logging in at (1763, 3470), three tiles off the saved tile, clears the centres, the end
        // time and the timer.
        act(world(1763, 3470));
        assertArrayEquals(new WorldPoint[2], plugin.getSafeCenters());
        assertNull(plugin.getEndTime());
        assertTrue(!shown(AggressionTimer.class));
    }
}
