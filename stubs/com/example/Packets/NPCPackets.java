// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;

public class NPCPackets
{
    public static void queueNPCAction(NPC npc, String action)
    {
        Server.send("NPC \"" + action + "\" on " + describe(npc));
    }

    public static void queueWidgetOnNPC(NPC npc, Widget widget)
    {
        Server.send("widget " + Server.widget(widget) + " on NPC " + describe(npc));
    }

    private static String describe(NPC npc)
    {
        return "\"" + npc.getName() + "\" #" + npc.getIndex() + " " + Server.at(npc.getWorldLocation());
    }
}
