// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;

public class NPCPackets
{
    /**
     * Sends the first of the actions that the NPC has; false when it has none of them.
     */
    public static boolean queueNPCAction(NPC npc, String... actions)
    {
        String action = Server.pick(npc.getComposition().getActions(), actions);
        if (action != null)
        {
            Server.send("NPC \"" + action + "\" on " + describe(npc));
        }
        return action != null;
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
