// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import net.runelite.api.ObjectComposition;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;

public class TileObjectQuery extends Query<TileObject, TileObjectQuery>
{
    public TileObjectQuery(List<? extends TileObject> objects)
    {
        super(objects);
    }

    public static ObjectComposition getObjectComposition(TileObject object)
    {
        return object.getComposition();
    }

    @Override
    protected String nameOf(TileObject object)
    {
        return object.getComposition().getName();
    }

    @Override
    protected String[] actionsOf(TileObject object)
    {
        return object.getComposition().getActions();
    }

    public TileObjectQuery withId(int... ids)
    {
        return filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()));
    }

    public TileObjectQuery atLocation(WorldPoint point)
    {
        return filter(object -> object.getWorldLocation().equals(point));
    }

    public Optional<TileObject> nearestToPlayer()
    {
        return nearestToPoint(EthanApiPlugin.playerPosition());
    }

    public Optional<TileObject> nearestToPoint(WorldPoint point)
    {
        return nearestTo(point, TileObject::getWorldLocation);
    }

    public Optional<TileObject> nearestByPath()
    {
        return nearestByPath(TileObject::getWorldLocation);
    }
}
