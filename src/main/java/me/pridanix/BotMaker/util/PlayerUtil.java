package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.EthanApiPlugin;

import java.util.Arrays;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.RuneLite;

/**
 * Reads the local player on each call, so it needs a logged-in player. It keeps no state of its
 * own, so the instance on the event bus and the one in API always agree.
 */
public class PlayerUtil {

    private final Client client = RuneLite.getInjector().getInstance(Client.class);

    public boolean isInteracting() {
        return client.getLocalPlayer().getInteracting() != null;
    }

    public WorldPoint getLocation() {
        return client.getLocalPlayer().getWorldLocation();
    }

    public boolean isAnimating() {
        return client.getLocalPlayer().getAnimation() != -1;
    }

    public boolean isMoving() {
        return EthanApiPlugin.isMoving();
    }

    public int hp() {
        return client.getBoostedSkillLevel(Skill.HITPOINTS);
    }

    /**
     * The skill is named as Skill.getName() gives it, in any case, e.g. "Prayer" or "prayer".
     */
    public int getSkillLevel(String skill) {
        return client.getRealSkillLevel(getSkill(skill));
    }

    public int getBoostedSkillLevel(String skill) {
        return client.getBoostedSkillLevel(getSkill(skill));
    }

    public void reset() {
    }

    private Skill getSkill(String name) {
        return Arrays.stream(Skill.values())
                .filter(skill -> skill.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElseThrow();
    }
}
