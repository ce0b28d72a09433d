// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.EquipmentItemQuery;
import java.util.stream.Collectors;
import net.runelite.api.widgets.WidgetInfo;

public class Equipment
{
    public static EquipmentItemQuery search()
    {
        return new EquipmentItemQuery(Items.of(WidgetInfo.EQUIPMENT).stream()
            .map(EquipmentItemWidget::new).collect(Collectors.toList()));
    }
}
