// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

import net.runelite.api.TileObject;

public class ObjectPackets
{
    /**
     * Sends the first of the actions that the object has; false when it has none of them.
     */
    public static boolean queueObjectAction(TileObject object, String... actions)
    {
        String action = Server.pick(object.getComposition().getActions(), actions);
        if (action != null)
        {
            Server.send("object \"" + action + "\" on \"" + object.getComposition().getName() + "\" " + object.getId()
                + " " + Server.at(object.getWorldLocation()));
        }
        return action != null;
    }
}
