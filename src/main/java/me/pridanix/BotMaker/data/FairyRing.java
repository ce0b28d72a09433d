package me.pridanix.BotMaker.data;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.fairyring.FairyRings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum FairyRing
{
    DIS(FairyRings.DIS.getDestination(), TeleportItem.NECKLACE_OF_PASSAGE, new WorldArea(3105, 3146, 18, 38, 0), new WorldPoint(3108, 3149, 0)),
    CKS(FairyRings.CKS.getDestination(), TeleportItem.SALVE_GRAVEYARD_TELEPORT, new WorldArea(3427, 3457, 23, 15, 0), null),
    ;

    private static final Logger log = LoggerFactory.getLogger(FairyRing.class);

    private final String destination, code;
    private final TeleportItem tpItem;
    private final WorldArea worldArea;
    private final WorldPoint worldPoint;

    FairyRing(String destination, TeleportItem tpItem, WorldArea worldArea, WorldPoint worldPoint) {
        this.destination = destination;
        this.code = name();
        this.tpItem = tpItem;
        this.worldArea = worldArea;
        this.worldPoint = worldPoint;
    }

    public boolean inArea(Player player)
    {
        final boolean status = player.getWorldArea().intersectsWith(this.worldArea);
        log.info("In fairy ring area? - " + status);
        return status;
    }

    public String getDestination()
    {
        return destination;
    }

    public String getCode()
    {
        return code;
    }

    public TeleportItem getTpItem()
    {
        return tpItem;
    }

    public WorldArea getWorldArea()
    {
        return worldArea;
    }

    public WorldPoint getWorldPoint()
    {
        return worldPoint;
    }
}
