// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.Shop;
import com.example.EthanApiPlugin.Collections.query.ItemQuery;

public class ShopInteraction
{
    private static boolean buy(ItemQuery query, int amount)
    {
        return query.withAction("Buy " + amount).first().map(item -> InventoryInteraction.useItem(item, "Buy " + amount)).orElse(false);
    }

    public static boolean buyOne(String name)
    {
        return buy(Shop.search().withName(name), 1);
    }

    public static boolean buyOne(int id)
    {
        return buy(Shop.search().withId(id), 1);
    }

    public static boolean buyFive(String name)
    {
        return buy(Shop.search().withName(name), 5);
    }

    public static boolean buyFive(int id)
    {
        return buy(Shop.search().withId(id), 5);
    }

    public static boolean buyTen(String name)
    {
        return buy(Shop.search().withName(name), 10);
    }

    public static boolean buyTen(int id)
    {
        return buy(Shop.search().withId(id), 10);
    }

    public static boolean buyFifty(String name)
    {
        return buy(Shop.search().withName(name), 50);
    }

    public static boolean buyFifty(int id)
    {
        return buy(Shop.search().withId(id), 50);
    }
}
