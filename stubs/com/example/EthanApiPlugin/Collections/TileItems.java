// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.TileItemQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.stream.Collectors;

public class TileItems
{
    public static TileItemQuery search()
    {
        return new TileItemQuery(EthanApiPlugin.getClient().getGroundItems().stream()
            .map(item -> new ETileItem(item.getLocation(), item)).collect(Collectors.toList()));
    }
}
