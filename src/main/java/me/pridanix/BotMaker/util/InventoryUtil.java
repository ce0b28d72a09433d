package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.EthanApiPlugin.Collections.query.ItemQuery;
import com.example.InteractionApi.InventoryInteraction;

import net.runelite.api.widgets.Widget;

/**
 * Name lookups match any item whose name contains the text, as teleport names such as
 * "Amulet of glory(" need. Amounts add up the quantities of every matching stack.
 */
public class InventoryUtil {

    public ItemQuery search(int id) {
        return Inventory.search().withId(id);
    }

    public boolean hasItem(String name) {
        return !Inventory.search().nameContains(name).empty();
    }

    public boolean hasItem(int id) {
        return !search(id).empty();
    }

    public boolean hasAnyItems(int... ids) {
        return !Inventory.search().withId(ids).empty();
    }

    public int getItemAmount(int id) {
        return sumQuantities(search(id));
    }

    public int getItemAmount(String name, boolean nameContains) {
        return sumQuantities(nameContains ? Inventory.search().nameContains(name) : Inventory.search().withName(name));
    }

    public boolean useItem(String name, String action) {
        return InventoryInteraction.useItem(name, action);
    }

    private int sumQuantities(ItemQuery query) {
        return query.result().stream().mapToInt(Widget::getItemQuantity).sum();
    }
}
