// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Every widget of the open interfaces, children included.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.WidgetQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.widgets.Widget;

public class Widgets
{
    public static WidgetQuery search()
    {
        List<Widget> all = new ArrayList<>();
        EthanApiPlugin.getClient().getWidgetRoots().forEach(w -> addTree(w, all));
        return new WidgetQuery(all);
    }

    private static void addTree(Widget widget, List<Widget> all)
    {
        all.add(widget);
        for (Widget child : widget.getChildren())
        {
            addTree(child, all);
        }
    }
}
