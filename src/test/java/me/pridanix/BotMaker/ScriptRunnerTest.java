/*
 * Tests that scripts given to the script runner receive game events through the plugin and send
 * the expected actions to the test client's server log. Each test starts the test client with the
 * shared world, then runs a script. It then advances ticks or loads changed world states, and
 * compares the recorded server lines. WORLD is also used by other test classes, and each derived
 * state differs from it in one spot only.
 */
package me.pridanix.BotMaker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import me.pridanix.TestClient;

import org.junit.jupiter.api.Test;

/**
 * Scripts run through the plugin's tick as the program joins them.
 */
public class ScriptRunnerTest {
    /**
     * The goblin stands at 3226,3221 and the tree at 3230,3225, near the player at 3222,3218; the
     * expected server lines quote these coordinates.
     */
    public static final String WORLD = """
            {"baseX": 3168, "baseY": 3168,
             "player": {"name": "Me", "location": {"x": 3222, "y": 3218, "plane": 0}},
             "npcs": [{"index": 1, "id": 3029, "name": "Goblin", "actions": ["Attack"], "location": {"x": 3226, "y": 3221, "plane": 0}}],
             "objects": [{"id": 1276, "name": "Tree", "actions": ["Chop down"], "location": {"x": 3230, "y": 3225, "plane": 0}}]}
            """;
    /**
     * The goblin gets a dead flag, which the onActorDeath handlers react to once this state is
     * loaded.
     */
    static final String GOBLIN_DEAD = WORLD.replace("\"Attack\"],", "\"Attack\"], \"dead\": true,");
    /**
     * The tree moves one tile east to x 3231; the tests expect loading this to raise a spawn
     * event, and the chop line uses 3231.
     */
    static final String TREE_SPAWNED = WORLD.replace("3230, \"y\": 3225", "3231, \"y\": 3225");

    ScriptRunner start(Map<String, String> settings) {
        // Defaults enable the plugin, keep its panel from opening and turn tick delay off so
        // handlers run on every tick; putAll lets the caller's settings replace them.
        Map<String, String> all = new java.util.HashMap<>(Map.of("runelite.botmakerplugin", "true",
                "PureBotMaker.openOnStart", "false", "PureBotMaker.tickDelayEnabled", "false"));
        all.putAll(settings);
        TestClient.start(WORLD, all, BotMakerPlugin.class);
        return BotMakerPlugin.getScriptRunner();
    }

    @Test
    void javascriptHandlersGetTheirEvents() {
        start(Map.of()).runScript(-1, "", """
                function onGameTick(e) { api.npcs.attackNpc('Goblin'); }
                function onActorDeath(e) { api.pathing.walkTo(e.getActor().getWorldLocation()); }
                function onGameObjectSpawned(e) { api.objects.interactWith(e.getGameObject(), 'Chop down'); }
                """, "javascript");
        TestClient.tick();
        TestClient.load(GOBLIN_DEAD);
        TestClient.load(TREE_SPAWNED);
        // Order matters: the tick gives the attack, the dead goblin gives a walk to its tile, and
        // the moved tree gives the chop.
        assertEquals(List.of("NPC \"Attack\" on \"Goblin\" #1 at (3226, 3221, 0)", "move at (3226, 3221, 0)",
                "object \"Chop down\" on \"Tree\" 1276 at (3231, 3225, 0)"), TestClient.serverLines());
    }

    @Test
    void luaGlobalFunctionsRunOnTheSameEvents() {
        start(Map.of()).runScript(-1, "", """
                function onGameTick() api.npcs:attackNpc("Goblin") end
                function onActorDeath(e) api.pathing:walkTo(e:getActor():getWorldLocation()) end
                """, "lua");
        TestClient.tick();
        TestClient.load(GOBLIN_DEAD);
        assertEquals(List.of("NPC \"Attack\" on \"Goblin\" #1 at (3226, 3221, 0)", "move at (3226, 3221, 0)"),
                TestClient.serverLines());
    }

    @Test
    void scriptsNeedNotDefineHandlersAndTypescriptRunsOnTheJavascriptEngine() {
        ScriptRunner runner = start(Map.of());
        runner.runScript(-1, "", "var x = 1;", "javascript");
        TestClient.tick();
        runner.runScript(-1, "", "x = 1", "lua");
        TestClient.tick();
        runner.runScript(-1, "", "function onGameTick(e) { api.npcs.attackNpc('Goblin'); }", "typescript");
        TestClient.tick();
        // Only the typescript script defines a handler, so exactly one line shows that
        // handler-less scripts run without effect and that typescript runs as javascript.
        assertEquals(1, TestClient.serverLines().size());
    }

    @Test
    void stopResetsTheApiAndNoHandlerRunsAfterIt() {
        ScriptRunner runner = start(Map.of());
        String looter = "function onGameTick(e) { api.groundItems.lootNext(); }";
        runner.runScript(-1, "", "api.groundItems.setTrackSpawned(true); " + looter, "javascript");
        TestClient.load(WORLD.replace("\"objects\"", """
                "groundItems": [{"id": 526, "location": {"x": 3223, "y": 3218, "plane": 0}},
                                {"id": 526, "location": {"x": 3224, "y": 3218, "plane": 0}}], "objects\""""));
        TestClient.tick();
        // Two bones lie in reach, but one tick yields one loot action.
        assertEquals(1, TestClient.serverLines().size());
        runner.stopScript();
        TestClient.tick();
        TestClient.load(GOBLIN_DEAD);
        runner.runScript(-1, "", looter, "javascript");
        TestClient.tick();
        // Nothing is sent after the stop: the tracked items from before were reset, so the new
        // looter has nothing to loot, and the dead goblin triggers no old handler.
        assertEquals(List.of(), TestClient.serverLines());
    }

    @Test
    void scriptSettingsAreSetByTheScriptAndReplacedAsJson() {
        ScriptRunner runner = start(Map.of());
        runner.runScript(-1, "", """
                config.setConfig({x: {value: 3200}, run: {value: true}, name: {value: 'Goblin'}});
                function onGameTick(e) {
                    if (config.getBoolean('run')) api.pathing.walkTo(api.location.worldPoint(config.getNumber('x'), 3200));
                    api.npcs.attackNpc(config.getString('name'));
                }
                """, "javascript");
        // The config object set by the script is read back as equal JSON, so key order does not
        // matter.
        assertEquals(JsonParser.parseString("{\"x\":{\"value\":3200},\"run\":{\"value\":true},\"name\":{\"value\":\"Goblin\"}}"),
                JsonParser.parseString(runner.getScriptConfig()));
        TestClient.tick();
        runner.setScriptConfig(JsonParser.parseString("{\"x\":{\"value\":3210},\"run\":{\"value\":true},\"name\":{\"value\":\"Imp\"}}").getAsJsonObject());
        TestClient.tick();
        // The first tick walks to x 3200 and attacks Goblin; after the replace it walks to x 3210,
        // and the world has no Imp, so no attack line follows.
        assertEquals(List.of("move at (3200, 3200, 0)", "NPC \"Attack\" on \"Goblin\" #1 at (3226, 3221, 0)",
                "move at (3210, 3200, 0)"), TestClient.serverLines());
    }

    @Test
    void tickDelayWaitsTheChosenNumberOfTicksBetweenRuns() {
        // Tick delay is turned on with a range of 2 to 3 ticks, so the handler is not run on every
        // tick.
        start(Map.of("PureBotMaker.tickDelayEnabled", "true", "PureBotMaker.tickDelayMin", "2", "PureBotMaker.tickDelayMax", "3"))
                .runScript(-1, "", "function onGameTick(e) { api.npcs.attackNpc('Goblin'); }", "javascript");
        for (int i = 0; i < 7; i++) {
            TestClient.tick();
        }
        assertEquals(3, TestClient.serverLines().size());
    }
}
