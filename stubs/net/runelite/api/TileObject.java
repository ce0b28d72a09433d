// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject
{
    protected int id;
    protected String name;
    protected String[] actions = new String[0];
    protected WorldPoint location;

    public int getId()
    {
        return id;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public int getPlane()
    {
        return location.getPlane();
    }

    public ObjectComposition getComposition()
    {
        return new ObjectComposition(id, name, actions);
    }
}
