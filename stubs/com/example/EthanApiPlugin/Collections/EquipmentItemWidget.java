// Replacement for the third-party interaction library (served by no registry), written from its callers.
// A worn item: its widget with the equipment slot's index.
package com.example.EthanApiPlugin.Collections;

import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import net.runelite.api.widgets.Widget;

public class EquipmentItemWidget extends Widget
{
    public EquipmentItemWidget(Widget item)
    {
        super(item.getId(), item.getIndex(), item.getName(), item.getActions(), item.getItemId(), item.getItemQuantity());
    }

    public int getEquipmentIndex()
    {
        return getIndex();
    }

    public void interact(String action)
    {
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetAction(this, action);
    }
}
