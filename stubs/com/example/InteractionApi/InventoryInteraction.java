// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction sends the first asked action among the target's own; false when it has none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import net.runelite.api.widgets.Widget;

public class InventoryInteraction
{
    public static boolean useItem(Widget item, String... actions)
    {
        MousePackets.queueClickPacket();
        return WidgetPackets.queueWidgetAction(item, actions);
    }

    public static boolean useItem(String name, String... actions)
    {
        return Inventory.search().withName(name).first().map(item -> useItem(item, actions)).orElse(false);
    }
}
