// Stand-in for the game client's API (served by no registry): only the members this project calls.
// A local point is 128 units a tile from the scene's base, at the tile's centre for a world tile.
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class LocalPoint
{
    int x;
    int y;

    /**
     * Never null here, unlike RuneLite's outside the scene.
     */
    public static LocalPoint fromWorld(Client client, int x, int y)
    {
        return new LocalPoint(((x - client.getBaseX()) << 7) + 64, ((y - client.getBaseY()) << 7) + 64);
    }

    public static LocalPoint fromWorld(Client client, WorldPoint point)
    {
        return fromWorld(client, point.getX(), point.getY());
    }
}
