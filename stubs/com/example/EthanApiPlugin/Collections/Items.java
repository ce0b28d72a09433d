// Replacement for the third-party interaction library (served by no registry), written from its callers.
// The item widgets of one interface, empty while it is not open.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

class Items
{
    static List<Widget> of(WidgetInfo container)
    {
        Widget widget = EthanApiPlugin.getClient().getWidget(container.getId());
        List<Widget> items = new ArrayList<>();
        if (widget != null && !widget.isHidden())
        {
            for (Widget item : widget.getDynamicChildren())
            {
                if (item.getItemId() != -1)
                {
                    items.add(item);
                }
            }
        }
        return items;
    }
}
