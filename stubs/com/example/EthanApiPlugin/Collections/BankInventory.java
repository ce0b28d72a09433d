// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.ItemQuery;
import net.runelite.api.widgets.WidgetInfo;

public class BankInventory
{
    public static ItemQuery search()
    {
        return new ItemQuery(Items.of(WidgetInfo.BANK_INVENTORY_ITEMS_CONTAINER));
    }
}
