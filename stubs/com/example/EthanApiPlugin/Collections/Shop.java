// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.ItemQuery;
import java.util.List;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Shop
{
    /**
     * The player's items that the shop buys, then the shop's stock.
     */
    public static ItemQuery search()
    {
        List<Widget> items = Items.of(WidgetInfo.SHOP_INVENTORY_ITEMS_CONTAINER);
        items.addAll(Items.of(WidgetInfo.SHOP_ITEMS_CONTAINER));
        return new ItemQuery(items);
    }
}
