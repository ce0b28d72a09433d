// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

import org.apache.commons.lang3.StringUtils;

public enum Skill
{
    ATTACK, DEFENCE, STRENGTH, HITPOINTS, RANGED, PRAYER, MAGIC, COOKING, WOODCUTTING, FLETCHING, FISHING,
    FIREMAKING, CRAFTING, SMITHING, MINING, HERBLORE, AGILITY, THIEVING, SLAYER, FARMING, RUNECRAFT, HUNTER,
    CONSTRUCTION;

    public String getName()
    {
        return StringUtils.capitalize(name().toLowerCase());
    }
}
