// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;

public class ETileItem
{
    public final WorldPoint location;
    public final TileItem tileItem;

    public ETileItem(WorldPoint location, TileItem tileItem)
    {
        this.location = location;
        this.tileItem = tileItem;
    }

    public WorldPoint getLocation()
    {
        return location;
    }

    public TileItem getTileItem()
    {
        return tileItem;
    }
}
