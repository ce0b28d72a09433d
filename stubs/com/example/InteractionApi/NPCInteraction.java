// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction sends the first asked action among the target's own; false when it has none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.NPCs;
import com.example.Packets.MousePackets;
import com.example.Packets.NPCPackets;
import net.runelite.api.NPC;

public class NPCInteraction
{
    public static boolean interact(NPC npc, String... actions)
    {
        MousePackets.queueClickPacket();
        return NPCPackets.queueNPCAction(npc, actions);
    }

    public static boolean interact(int id, String... actions)
    {
        return NPCs.search().withId(id).nearestToPlayer().map(npc -> interact(npc, actions)).orElse(false);
    }
}
