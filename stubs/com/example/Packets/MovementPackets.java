// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import com.example.EthanApiPlugin.EthanApiPlugin;
import net.runelite.api.coords.WorldPoint;

public class MovementPackets
{
    public static void queueMovement(WorldPoint point)
    {
        Server.send("move " + Server.at(point));
        EthanApiPlugin.getClient().getWorld().moveTo(point);
    }
}
