package me.pridanix.BotMaker.data;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

public enum SlayerMaster
{
    TURAEL("Turael", 13433, TeleportItem.GAMES_NECKLACE, 1, new WorldArea(2891, 3532, 43, 27, 0), new WorldPoint(2931, 3536, 0)),
    KONAR("Konar", 8623, TeleportItem.GAMES_NECKLACE, 1, null, null)
    ;

    private final String name;
    private final int npcId;
    private final TeleportItem tpItem;
    private final int tpOption;
    private final WorldArea worldArea;
    private final WorldPoint location;

    SlayerMaster(String name, int npcId, TeleportItem tpItem, int tpOption, WorldArea worldArea, WorldPoint location)
    {
        this.name = name;
        this.npcId = npcId;
        this.tpItem = tpItem;
        this.tpOption = tpOption;
        this.worldArea = worldArea;
        this.location = location;
    }

    public String getName()
    {
        return name;
    }

    public int getNpcId()
    {
        return npcId;
    }

    public TeleportItem getTpItem()
    {
        return tpItem;
    }

    public int getTpOption()
    {
        return tpOption;
    }

    public WorldArea getWorldArea()
    {
        return worldArea;
    }

    public WorldPoint getLocation()
    {
        return location;
    }
}
