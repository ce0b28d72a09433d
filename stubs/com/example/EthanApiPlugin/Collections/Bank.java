// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.ItemQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Bank
{
    public static ItemQuery search()
    {
        return new ItemQuery(Items.of(WidgetInfo.BANK_ITEM_CONTAINER));
    }

    public static boolean isOpen()
    {
        Widget bank = EthanApiPlugin.getClient().getWidget(WidgetInfo.BANK_ITEM_CONTAINER.getId());
        return bank != null && !bank.isHidden();
    }
}
