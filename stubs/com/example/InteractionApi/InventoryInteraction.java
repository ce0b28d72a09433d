// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import java.util.Arrays;
import net.runelite.api.widgets.Widget;

public class InventoryInteraction
{
    public static boolean useItem(Widget item, String... actions)
    {
        if (item.getActions() == null || Arrays.stream(actions).noneMatch(Arrays.asList(item.getActions())::contains))
        {
            return false;
        }
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetAction(item, actions);
        return true;
    }

    public static boolean useItem(String name, String... actions)
    {
        return Inventory.search().withName(name).first().map(item -> useItem(item, actions)).orElse(false);
    }
}
