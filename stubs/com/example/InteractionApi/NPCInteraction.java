// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.EthanApiPlugin.Collections.NPCs;
import com.example.Packets.MousePackets;
import com.example.Packets.NPCPackets;
import java.util.Arrays;
import net.runelite.api.NPC;

public class NPCInteraction
{
    public static boolean interact(NPC npc, String... actions)
    {
        String[] own = npc.getComposition().getActions();
        return Arrays.stream(actions).filter(a -> Arrays.asList(own).contains(a)).findFirst().map(action ->
        {
            MousePackets.queueClickPacket();
            NPCPackets.queueNPCAction(npc, action);
            return true;
        }).orElse(false);
    }

    public static boolean interact(int id, String... actions)
    {
        return NPCs.search().withId(id).nearestToPlayer().map(npc -> interact(npc, actions)).orElse(false);
    }
}
