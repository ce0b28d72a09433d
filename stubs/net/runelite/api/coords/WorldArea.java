// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;
import lombok.Value;

@Value
public class WorldArea
{
    int x;
    int y;
    int width;
    int height;
    int plane;

    public WorldArea(int x, int y, int width, int height, int plane)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.plane = plane;
    }

    public WorldArea(WorldPoint origin, int width, int height)
    {
        this(origin.getX(), origin.getY(), width, height, origin.getPlane());
    }

    public boolean contains(WorldPoint point)
    {
        return point.getPlane() == plane && contains2D(point);
    }

    public boolean contains2D(WorldPoint point)
    {
        return point.getX() >= x && point.getX() < x + width && point.getY() >= y && point.getY() < y + height;
    }

    public boolean intersectsWith(WorldArea other)
    {
        return other.plane == plane && other.x < x + width && x < other.x + other.width
            && other.y < y + height && y < other.y + other.height;
    }

    public List<WorldPoint> toWorldPointList()
    {
        List<WorldPoint> points = new ArrayList<>();
        for (int dx = 0; dx < width; dx++)
        {
            for (int dy = 0; dy < height; dy++)
            {
                points.add(new WorldPoint(x + dx, y + dy, plane));
            }
        }
        return points;
    }
}
