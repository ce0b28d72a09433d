// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import net.runelite.api.widgets.Widget;

public class BankInteraction
{
    /**
     * "Withdraw-X", then the amount typed into the dialog that it opens.
     */
    public static void withdrawX(Widget item, int amount)
    {
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetAction(item, "Withdraw-X");
        WidgetPackets.queueResumeCount(amount);
    }
}
