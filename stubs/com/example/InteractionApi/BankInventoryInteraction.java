// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.BankInventory;
import java.util.function.Predicate;
import net.runelite.api.widgets.Widget;

public class BankInventoryInteraction
{
    public static boolean useItem(Predicate<Widget> filter, String... actions)
    {
        return BankInventory.search().filter(filter).first().map(item -> InventoryInteraction.useItem(item, actions)).orElse(false);
    }

    public static boolean useItem(String name, String... actions)
    {
        return useItem(item -> name.equals(item.getName()), actions);
    }

    public static boolean useItem(int id, String... actions)
    {
        return useItem(item -> item.getItemId() == id, actions);
    }
}
