package me.pridanix.BotMaker.data;

import net.runelite.api.coords.WorldArea;

public enum Bank
{
    EDGEVILLE("Edgeville", Teleport.AMULET_OF_GLORY_EDGEVILLE, new WorldArea(3083, 3487, 17, 14, 0)),
    FEROX_ENCLAVE("Ferox Enclave", Teleport.RING_OF_DUELING_FEROX_ENCLAVE, new WorldArea(3123, 3617, 33, 30, 0)),
    VARROCK("Varrock", TeleportItem.VARROCK_TELEPORT, new WorldArea(3249, 3427, 8, 8, 0)),
    VER_SINHAZA("Ver Sinhaza", Teleport.DRAKANS_MEDALLION_VER_SINHAZA, new WorldArea(3646, 3207, 16, 27, 0)),
    ;

    private final String name;
    private final WorldArea worldArea;
    private final TeleportInterface tpItem;

    Bank(String name, TeleportInterface tpItem, WorldArea worldArea)
    {
        this.name = name;
        this.tpItem = tpItem;
        this.worldArea = worldArea;
    }

    public String getName()
    {
        return name;
    }

    public WorldArea getWorldArea()
    {
        return worldArea;
    }

    public TeleportInterface getTpItem()
    {
        return tpItem;
    }
}
