// Stand-in for the game client's API (served by no registry): only the members this project calls.
// The stand-in's scene is drawn from above, north up, TILE pixels a tile, centred on the player; its
// minimap is the same view at MINIMAP_TILE pixels a tile, in a circle at the canvas's top right.
package net.runelite.api;

import java.awt.Canvas;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective
{
    public static final int TILE = 12;
    public static final int MINIMAP_TILE = 4;
    public static final int MINIMAP_RADIUS = 70;

    /**
     * Neither projection here ever gives null, unlike RuneLite's, which give null for points they
     * cannot show.
     */
    public static Point localToCanvas(Client client, LocalPoint point, int plane)
    {
        Canvas canvas = client.getCanvas();
        return project(client, point, canvas.getWidth() / 2, canvas.getHeight() / 2, TILE);
    }

    public static Point localToMinimap(Client client, LocalPoint point)
    {
        Canvas canvas = client.getCanvas();
        return project(client, point, canvas.getWidth() - MINIMAP_RADIUS - 10, MINIMAP_RADIUS + 10, MINIMAP_TILE);
    }

    private static Point project(Client client, LocalPoint point, int centreX, int centreY, int tile)
    {
        WorldPoint at = client.getLocalPlayer().getWorldLocation();
        double x = client.getBaseX() + (point.getX() - 64) / 128.0 - at.getX();
        double y = client.getBaseY() + (point.getY() - 64) / 128.0 - at.getY();
        return new Point(centreX + (int) Math.round(x * tile), centreY - (int) Math.round(y * tile));
    }
}
