// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction picks the first asked action among the target's own and sends it; false when none.
package com.example.InteractionApi;

import com.example.Packets.MousePackets;
import com.example.Packets.ObjectPackets;
import java.util.Arrays;
import net.runelite.api.TileObject;

public class TileObjectInteraction
{
    public static boolean interact(TileObject object, String... actions)
    {
        String[] own = object.getComposition().getActions();
        return Arrays.stream(actions).filter(a -> Arrays.asList(own).contains(a)).findFirst().map(action ->
        {
            MousePackets.queueClickPacket();
            ObjectPackets.queueObjectAction(object, action);
            return true;
        }).orElse(false);
    }
}
