// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
// The prayer book's toggle for one prayer; the stand-in applies none of them.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.Packets.MousePackets;
import net.runelite.api.Prayer;

public class PrayerInteraction
{
    public static void togglePrayer(Prayer prayer)
    {
        MousePackets.queueClickPacket();
        EthanApiPlugin.getClient().getWorld().server("prayer \"" + prayer + "\" toggle");
    }

    public static void setPrayerState(Prayer prayer, boolean on)
    {
        if (EthanApiPlugin.getClient().isPrayerActive(prayer) != on)
        {
            togglePrayer(prayer);
        }
    }

    /**
     * An active prayer is turned off and on again; an inactive one is turned on.
     */
    public static void flickPrayers(Prayer... prayers)
    {
        for (Prayer prayer : prayers)
        {
            if (EthanApiPlugin.getClient().isPrayerActive(prayer))
            {
                togglePrayer(prayer);
            }
            togglePrayer(prayer);
        }
    }
}
