// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each packet is handed to the game-world stand-in, which prints it as one readable line.
package com.example.Packets;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.Arrays;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

class Server
{
    static void send(String action)
    {
        EthanApiPlugin.getClient().getWorld().server(action);
    }

    static String at(WorldPoint p)
    {
        return "at (" + p.getX() + ", " + p.getY() + ", " + p.getPlane() + ")";
    }

    static String widget(Widget w)
    {
        String label = w.getName() != null ? w.getName() : w.getText();
        return (label != null ? "\"" + label + "\" " : "") + w.getId() + (w.getIndex() >= 0 ? "[" + w.getIndex() + "]" : "");
    }

    /**
     * The first of the asked actions that the target has, or null.
     */
    static String pick(String[] own, String... asked)
    {
        return own == null ? null : Arrays.stream(asked).filter(a -> a != null && Arrays.asList(own).contains(a)).findFirst().orElse(null);
    }
}
