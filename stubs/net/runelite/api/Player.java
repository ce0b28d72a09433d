// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

import java.util.EnumMap;
import java.util.Map;

public class Player extends Actor
{
    public static class SkillState
    {
        public int level = 1;
        public int boosted = 1;
        public int xp;
    }

    protected Map<Skill, SkillState> skills = new EnumMap<>(Skill.class);

    public SkillState getSkill(Skill skill)
    {
        return skills.computeIfAbsent(skill, s -> new SkillState());
    }
}
