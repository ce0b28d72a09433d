// Stand-in for the game client's API (served by no registry): only the members this project calls.
// A ground item of the scenario file: id, quantity and its tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileItem
{
    protected int id;
    protected int quantity = 1;
    protected WorldPoint location;

    public int getId()
    {
        return id;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public WorldPoint getLocation()
    {
        return location;
    }
}
