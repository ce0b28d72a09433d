package me.pridanix.BotMaker.util;

import net.runelite.api.ItemComposition;
import net.runelite.client.RuneLite;
import net.runelite.client.game.ItemManager;

/**
 * Each getter looks the composition up again through ItemManager, so the value always comes from
 * the id that was passed.
 */
public class ItemUtil {

    private ItemManager itemManager;

    public ItemUtil() {
        itemManager = RuneLite.getInjector().getInstance(ItemManager.class);
    }

    public ItemComposition getItemComposition(int id) {
        return itemManager.getItemComposition(id);
    }

    public String getItemName(int id) { return getItemComposition(id).getName(); }

    public String[] getInventoryActions(int id) { return getItemComposition(id).getInventoryActions(); }

    public int getHaValue(int id) { return getItemComposition(id).getHaPrice(); }

    public int getPrice(int id) { return getItemComposition(id).getPrice(); }
}
