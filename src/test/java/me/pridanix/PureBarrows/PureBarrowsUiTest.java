/*
 * Tests the plugin's display side: the chat line that prices a Barrows reward, and the overlay
 * colour given to each brother. WORLD is left without its closing brace, so each test appends its
 * own fields and the final "}". Each test starts the client with only the Barrows plugin.
 */
package me.pridanix.PureBarrows;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import me.pridanix.TestClient;

import net.runelite.api.Client;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.PluginManager;

import org.junit.jupiter.api.Test;

class PureBarrowsUiTest {
    /**
     * The world sets varbit 458 and gives each reward item a price.
     */
    static final String WORLD = """
            {"baseX": 3510, "baseY": 3240, "varbits": {"458": 1},
             "player": {"location": {"x": 3560, "y": 3290, "plane": 0}},
             "items": [{"id": 4708, "name": "Ahrim's hood", "price": 50000}, {"id": 560, "name": "Death rune", "price": 200}]
            """;

    @Test
    void chestValueIsPriceTimesQuantitySummedWhenTheRewardOpens() {
        TestClient.start(WORLD + "}", Map.of("runelite.purebarrowsplugin", "true"), PureBarrowsPlugin.class);
        // Hood 50000 × 1 plus death runes 200 × 150 = 50000 + 30000 = 80000 gp.
        TestClient.load(WORLD + """
                , "widgets": [{"id": 10158083, "children": [{"id": 10158083, "itemId": 4708, "itemQuantity": 1},
                                                           {"id": 10158083, "itemId": 560, "itemQuantity": 150}]}]}
                """);
        // lines("chat: ") keeps only the chat lines.
        assertEquals(List.of("Barrows chest value: 80000 gp"), TestClient.lines("chat: "));
    }

    @Test
    void deadBrothersAreNamedInTheirOwnColour() {
        Client client = TestClient.start(WORLD + "}", Map.of("runelite.purebarrowsplugin", "true",
                "PureBarrowsConfig.brotherLocColor", "#00ff00"), PureBarrowsPlugin.class);
        PureBarrowsUiOverlay overlay = new PureBarrowsUiOverlay(client,
                (PureBarrowsPlugin) TestClient.get(PluginManager.class).getPlugin(PureBarrowsPlugin.class),
                TestClient.get(ConfigManager.class).getConfig(PureBarrowsConfig.class));
        // Ahrim, counted dead in this world, takes the configured green, while Dharok keeps
        // #9C3022.
        assertEquals(Color.GREEN, overlay.getColor(BarrowsBrothers.AHRIM));
        assertEquals(Color.decode("#9C3022"), overlay.getColor(BarrowsBrothers.DHAROK));
    }
}
