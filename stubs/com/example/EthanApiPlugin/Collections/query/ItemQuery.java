// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Items are the item widgets of an interface (inventory, bank, shop); "index" is the item's slot.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.Arrays;
import java.util.List;
import net.runelite.api.widgets.Widget;

public class ItemQuery extends Query<Widget, ItemQuery>
{
    public ItemQuery(List<? extends Widget> items)
    {
        super(items);
    }

    @Override
    protected String nameOf(Widget item)
    {
        return item.getName();
    }

    @Override
    protected String[] actionsOf(Widget item)
    {
        return item.getActions();
    }

    public ItemQuery withId(int... ids)
    {
        return filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getItemId()));
    }

    public ItemQuery indexIs(int index)
    {
        return filter(item -> item.getIndex() == index);
    }

    public ItemQuery onlyNoted()
    {
        return filter(item -> EthanApiPlugin.getClient().getItemDefinition(item.getItemId()).getNote() != -1);
    }
}
