// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api.widgets;

public enum WidgetInfo
{
    INVENTORY(149, 0),
    BANK_ITEM_CONTAINER(12, 13),
    BANK_INVENTORY_ITEMS_CONTAINER(15, 3),
    BANK_DEPOSIT_INVENTORY(12, 42),
    EQUIPMENT(387, 0),
    SHOP_ITEMS_CONTAINER(300, 16),
    SHOP_INVENTORY_ITEMS_CONTAINER(301, 0);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId)
    {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getId()
    {
        return groupId << 16 | childId;
    }
}
