// Replacement for the third-party interaction library (served by no registry), written from its callers.
// Each interaction sends the first asked action among the target's own; false when it has none.
package com.example.InteractionApi;

import com.example.Packets.MousePackets;
import com.example.Packets.ObjectPackets;
import net.runelite.api.TileObject;

public class TileObjectInteraction
{
    public static boolean interact(TileObject object, String... actions)
    {
        MousePackets.queueClickPacket();
        return ObjectPackets.queueObjectAction(object, actions);
    }
}
