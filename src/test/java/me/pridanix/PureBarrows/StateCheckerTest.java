/*
 * Tests how the Barrows plugin picks its state, its next brother and the weapon it switches to, on
 * a headless client fed one JSON world at a time. Each test first calls startRun, which loads a
 * world at FEROX with the full GEAR loadout and presses the toggle. It then loads later worlds
 * with act and checks getState, getBrother or the printed actions. The helpers world, varbits,
 * ids, act, start and pressToggle, and the location and loadout constants, all come from
 * PureBarrowsPluginTest.
 */
package me.pridanix.PureBarrows;

import static me.pridanix.PureBarrows.PureBarrowsPluginTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.pridanix.TestClient;

import org.junit.jupiter.api.Test;

class StateCheckerTest {
    /**
     * The stocked loadout: supplies plus the three combat-style sets, used to start every run and
     * as the baseline for the restock cases.
     */
    static final String GEAR = SUPPLIES + MELEE + RANGE + MAGIC;

    static PureBarrowsPlugin startRun() {
        PureBarrowsPlugin plugin = start(world(FEROX, GEAR, "", ""));
        pressToggle();
        return plugin;
    }

    @Test
    void brothersGoInOrderWithTheTunnelBrotherLast() {
        PureBarrowsPlugin plugin = startRun();
        // Each row lists the varbits set as slain, and next holds the brother expected for the
        // same row. The rows do not add one varbit at a time: the third jumps to three slain, so
        // the expected brother goes from Dharok straight to Karil.
        int[][] slain = {{}, {457}, {457, 458, 459}, {457, 458, 459, 460}, {457, 458, 459, 460, 461}};
        // Verac, the assumed tunnel brother, comes last.
        BarrowsBrothers[] next = {BarrowsBrothers.AHRIM, BarrowsBrothers.DHAROK, BarrowsBrothers.KARIL, BarrowsBrothers.TORAG, BarrowsBrothers.VERAC};
        for (int i = 0; i < slain.length; i++) {
            // Every world stands on HILL with no brother out, so the state stays WALKING_HILL and
            // only the target brother changes.
            act(world(HILL, GEAR, "", varbits(slain[i])));
            assertEquals(next[i], plugin.getBrother());
            assertEquals(State.WALKING_HILL, plugin.getState());
        }
    }

    @Test
    void restockAndDepositConditions() {
        PureBarrowsPlugin plugin = startRun();
        // Changes the strength potion choice before the cases run, because the sixth case's item
        // 23715 is expected to count as the strength potion under this setting.
        TestClient.command("set PureBarrowsConfig.strengthPotion DIVINE_SUPER_STRENGTH");
        // noFood and noPotions share their first items and differ at the end: three of 2434 in
        // one, a single 385 in the other, leaving the need each name states unmet.
        String noFood = ids(2552, 19629, 952, 2434, 2434, 2434) + MELEE + RANGE + MAGIC;
        String noPotions = ids(2552, 19629, 952, 385) + MELEE + RANGE + MAGIC, open = ",\"bankOpen\":true";
        // In the four-number world form, the second number is the prayer the case hinges on: at 12
        // a player without potions goes to the bank, while at 70 he keeps walking to the hill.
        Object[][] cases = {
                {world(new int[]{3222, 3218, 0}, noFood, "", ""), State.TRAVELING_BANK}, // away from Barrows: the whole loadout
                {world(HILL, noFood, "", ""), State.TRAVELING_BANK},
                {world(HILL, 25, 70, noFood, "", ""), State.TRAVELING_BANK},
                {world(HILL, 80, 12, noPotions, "", ""), State.TRAVELING_BANK},
                {world(HILL, 80, 70, noPotions, "", ""), State.WALKING_HILL}, // potions are needed only with low prayer
                {world(new int[]{3222, 3218, 0}, SUPPLIES + ids(23715) + MELEE + RANGE + MAGIC, "", ""), State.TRAVELING_BARROWS}, // with a two-dose strength potion
                {world(FEROX, ids(229), "", open), State.DEPOSITING},
                {world(FEROX, ids(560), "", open), State.WITHDRAWING}}; // runes stay unless depositRunes
        // The world JSON is passed as the failure message, so a failing row identifies itself.
        for (Object[] c : cases) {
            act((String) c[0]);
            assertEquals(c[1], plugin.getState(), (String) c[0]);
        }
        // With depositRunes on, the same bank world that gave WITHDRAWING above now yields a
        // deposit of the rune as the first printed action.
        TestClient.command("set PureBarrowsConfig.depositRunes true");
        assertTrue(act(world(FEROX, ids(560), "", open)).get(0).startsWith("widget \"Deposit-All\" on \"Death rune\""));
    }

    @Test
    void attackStylePerBrother() {
        startRun();
        // The template puts an NPC named "Brother" with an Attack action in the crypt, points the
        // hint arrow at it and leaves %s for the active prayer; each case's varbits are appended
        // after formatting.
        String brother = ",\"npcs\":[" + thing("Brother", "Attack", at(3554, 9697, 3)) + "],\"hintArrowNpc\":5,\"prayers\":[\"%s\"]";
        String[][] cases = {
                {varbits(), "PROTECT_FROM_MAGIC", "Magic shortbow"},                 // Ahrim: range
                {varbits(457), "PROTECT_FROM_MELEE", "Staff of fire"},             // Dharok: magic
                {varbits(457, 458, 459), "PROTECT_FROM_MISSILES", "Staff of fire"}}; // Karil: magic
        // The weapon name is searched for anywhere in the printed actions, so the test does not
        // fix their order or count.
        for (String[] c : cases)
            assertTrue(act(world(AHRIM_CRYPT, GEAR, "", String.format(brother, c[1]) + c[0])).toString().contains(c[2]), c[2]);
        // In the tunnels with no brother out: melee.
        assertTrue(act(world(TUNNELS, GEAR, "", "")).toString().contains("Rune scimitar"));
    }
}
