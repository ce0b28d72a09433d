// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.TileObjectQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;

public class TileObjects
{
    public static TileObjectQuery search()
    {
        return new TileObjectQuery(EthanApiPlugin.getClient().getGameObjects());
    }
}
