// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import com.example.EthanApiPlugin.Collections.ETileItem;
import com.example.EthanApiPlugin.EthanApiPlugin;

public class TileItemPackets
{
    /**
     * Both overloads ignore ctrlDown, which the library's ground-item packets carry.
     */
    public static void queueTileItemAction(ETileItem item, boolean ctrlDown)
    {
        Server.send("ground item \"Take\" on \"" + EthanApiPlugin.getClient().getItemDefinition(item.getTileItem().getId()).getName()
            + "\" " + Server.at(item.getLocation()));
    }

    public static void queueTileItemAction(int actionFieldNo, int itemId, int x, int y, boolean ctrlDown)
    {
        Server.send("ground item action " + actionFieldNo + " on " + itemId + " at (" + x + ", " + y + ")");
    }
}
