/*
 * Checks the crab plugin's rules: how a potion's maximum boost is computed, when it drinks again,
 * when NPCs count as aggressive (isActive), and when auto-stop turns the start setting off. It
 * reuses the helpers of PureCrabsPluginTest. strength builds the default scene with only the
 * Strength level, boosted level and xp varied.
 */
package me.pridanix.PureCrabs;

import static me.pridanix.PureCrabs.PureCrabsPluginTest.FOOD;
import static me.pridanix.PureCrabs.PureCrabsPluginTest.act;
import static me.pridanix.PureCrabs.PureCrabsPluginTest.setting;
import static me.pridanix.PureCrabs.PureCrabsPluginTest.skills;
import static me.pridanix.PureCrabs.PureCrabsPluginTest.start;
import static me.pridanix.PureCrabs.PureCrabsPluginTest.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.pridanix.TestClient;

import org.junit.jupiter.api.Test;

class PureCrabsRulesTest {
    static String strength(int level, int boosted, int xp) {
        return world(1760, 3470, 30, skills(level, boosted, xp, 40), FOOD);
    }

    @Test
    void maxBoostFloorsThePercentThenAddsTheConstant() {
        // These pairs pin each potion's result at a low and a high level, so a change to its
        // percentage or its constant shows up here.
        assertEquals(19, BoostPotion.SUPER_STRENGTH.getMaxBoost(99));
        assertEquals(5, BoostPotion.SUPER_ATTACK.getMaxBoost(1));
        assertEquals(7, BoostPotion.COMBAT.getMaxBoost(40));
        assertEquals(13, BoostPotion.RANGING.getMaxBoost(99));
    }

    // Strength 40: a Super strength boosts up to 11.
    @Test
    void repotsAtOrUnderTheThresholdPercentOfTheMaximum() {
        // With the default threshold, a boost of 6 of 11 (about 55%) prints nothing, but 5 of 11
        // (about 45%) prints one drink.
        start(strength(40, 46, 0), "pureCrabs.useBoost", "true");
        TestClient.command("set pureCrabs.start true");
        assertEquals(List.of(), act(strength(40, 46, 0)));
        assertEquals(1, act(strength(40, 45, 0)).size());
        // At threshold 0, a boost of 1 is kept, a boost of 0 drinks, and a level drained below its
        // base (38) also drinks.
        TestClient.command("set pureCrabs.repotThreshold 0");
        assertEquals(List.of(), act(strength(40, 41, 0)));
        assertEquals(1, act(strength(40, 40, 0)).size());
        assertEquals(1, act(strength(40, 38, 0)).size());
    }

    @Test
    void npcsAggressiveUpToTwiceTheirLevelAndAlwaysInTheWilderness() {
        // Against a level 15 crab, combat 30 (twice 15) counts as aggressive and 31 does not. At
        // (3100, 3600) level 31 stays active, while at (3100, 3500) it does not.
        assertTrue(start(world(1760, 3470, 30, skills(40, 40, 0, 40), "")).isActive());
        assertFalse(start(world(1760, 3470, 31, skills(40, 40, 0, 40), "")).isActive());
        assertTrue(start(world(3100, 3600, 31, skills(40, 40, 0, 40), "")).isActive());
        assertFalse(start(world(3100, 3500, 31, skills(40, 40, 0, 40), "")).isActive());
    }

    @Test
    void stopsOnTheChosenSkillsLevelOrXp() {
        // With the XP stop type, 39999 xp keeps start true and exactly 40000 turns it off, so
        // reaching the threshold is enough.
        start(strength(40, 40, 0), "pureCrabs.autoStop", "true", "pureCrabs.stopType", "XP", "pureCrabs.stopThreshold", "40000");
        TestClient.command("set pureCrabs.start true");
        act(strength(40, 40, 39999));
        assertEquals("true", setting("start"));
        act(strength(40, 40, 40000));
        assertEquals("false", setting("start"));

        // With Attack as the stop skill, Strength reaching 41 does not stop the run; only the
        // chosen skill counts.
        start(strength(40, 40, 0), "pureCrabs.autoStop", "true", "pureCrabs.stopSkill", "ATTACK", "pureCrabs.stopThreshold", "41");
        TestClient.command("set pureCrabs.start true");
        act(strength(41, 41, 0));
        assertEquals("true", setting("start"));

        // Without autoStop, the threshold alone never stops the run.
        start(strength(40, 40, 0), "pureCrabs.stopThreshold", "41");
        TestClient.command("set pureCrabs.start true");
        act(strength(41, 41, 0));
        assertEquals("true", setting("start"));
    }
}
