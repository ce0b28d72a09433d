// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.Collections.EquipmentItemWidget;
import java.util.List;

public class EquipmentItemQuery extends Query<EquipmentItemWidget, EquipmentItemQuery>
{
    public EquipmentItemQuery(List<EquipmentItemWidget> items)
    {
        super(items);
    }

    @Override
    protected String nameOf(EquipmentItemWidget item)
    {
        return item.getName();
    }

    @Override
    protected String[] actionsOf(EquipmentItemWidget item)
    {
        return item.getActions();
    }

    public EquipmentItemQuery withId(int id)
    {
        return filter(item -> item.getItemId() == id);
    }
}
