// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.Collections.ETileItem;
import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.List;
import java.util.Optional;
import net.runelite.api.coords.WorldPoint;

public class TileItemQuery extends Query<ETileItem, TileItemQuery>
{
    public TileItemQuery(List<ETileItem> items)
    {
        super(items);
    }

    @Override
    protected String nameOf(ETileItem item)
    {
        return EthanApiPlugin.getClient().getItemDefinition(item.getTileItem().getId()).getName();
    }

    @Override
    protected String[] actionsOf(ETileItem item)
    {
        return new String[]{"Take"};
    }

    public TileItemQuery withId(int id)
    {
        return filter(item -> item.getTileItem().getId() == id);
    }

    public Optional<ETileItem> nearestToPlayer()
    {
        return nearestToPoint(EthanApiPlugin.playerPosition());
    }

    public Optional<ETileItem> nearestToPoint(WorldPoint point)
    {
        return nearestTo(point, ETileItem::getLocation);
    }

    public Optional<ETileItem> nearestByPath()
    {
        return nearestByPath(ETileItem::getLocation);
    }
}
