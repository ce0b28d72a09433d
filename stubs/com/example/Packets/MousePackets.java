// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.Packets;

public class MousePackets
{
    /**
     * The click packet only carries the mouse's place before an action; the stand-in needs none.
     */
    public static void queueClickPacket()
    {
    }
}
