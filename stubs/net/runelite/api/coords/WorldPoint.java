// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint
{
    int x;
    int y;
    int plane;

    public static WorldPoint fromLocal(Client client, LocalPoint local)
    {
        return new WorldPoint(client.getBaseX() + (local.getX() >> 7), client.getBaseY() + (local.getY() >> 7), client.getPlane());
    }

    public int distanceTo(WorldPoint other)
    {
        return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
    }

    public int distanceTo2D(WorldPoint other)
    {
        return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
    }

    public boolean isInArea(WorldArea... areas)
    {
        for (WorldArea area : areas)
        {
            if (area.contains(this))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isInArea2D(WorldArea... areas)
    {
        for (WorldArea area : areas)
        {
            if (area.contains2D(this))
            {
                return true;
            }
        }
        return false;
    }

    public WorldPoint dx(int d)
    {
        return new WorldPoint(x + d, y, plane);
    }

    public WorldPoint dy(int d)
    {
        return new WorldPoint(x, y + d, plane);
    }

    public int getRegionID()
    {
        return ((x >> 6) << 8) | (y >> 6);
    }
}
