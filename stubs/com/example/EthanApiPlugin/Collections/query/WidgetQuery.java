// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections.query;

import java.util.List;
import net.runelite.api.widgets.Widget;

public class WidgetQuery extends Query<Widget, WidgetQuery>
{
    public WidgetQuery(List<Widget> widgets)
    {
        super(widgets);
    }

    @Override
    protected String nameOf(Widget widget)
    {
        return widget.getName();
    }

    @Override
    protected String[] actionsOf(Widget widget)
    {
        return widget.getActions();
    }

    public WidgetQuery withId(int id)
    {
        return filter(widget -> widget.getId() == id);
    }

    public WidgetQuery withText(String text)
    {
        return filter(widget -> text.equals(widget.getText()));
    }

    public WidgetQuery withTextContains(String text)
    {
        return filter(widget -> widget.getText() != null && widget.getText().contains(text));
    }

    public WidgetQuery hiddenState(boolean hidden)
    {
        return filter(widget -> widget.isHidden() == hidden);
    }
}
