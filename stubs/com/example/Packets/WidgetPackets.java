// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import net.runelite.api.widgets.Widget;

public class WidgetPackets
{
    /**
     * Sends the first of the actions that the widget has; false when it has none of them.
     */
    public static boolean queueWidgetAction(Widget widget, String... actions)
    {
        String action = Server.pick(widget.getActions(), actions);
        if (action != null)
        {
            Server.send("widget \"" + action + "\" on " + Server.widget(widget));
        }
        return action != null;
    }

    public static void queueWidgetActionPacket(int actionFieldNo, int widgetId, int itemId, int childId)
    {
        Server.send("widget action " + actionFieldNo + " on " + widgetId + " item " + itemId + " child " + childId);
    }

    public static void queueWidgetOnWidget(Widget source, Widget target)
    {
        Server.send("widget " + Server.widget(source) + " on " + Server.widget(target));
    }

    public static void queueResumePause(int widgetId, int childId)
    {
        Server.send("continue " + widgetId + " option " + childId);
    }

    public static void queueResumeCount(int amount)
    {
        Server.send("amount " + amount);
    }
}
