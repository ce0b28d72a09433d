// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import net.runelite.api.TileObject;

public class ObjectPackets
{
    public static void queueObjectAction(TileObject object, String action)
    {
        Server.send("object \"" + action + "\" on \"" + object.getComposition().getName() + "\" " + object.getId()
            + " " + Server.at(object.getWorldLocation()));
    }
}
