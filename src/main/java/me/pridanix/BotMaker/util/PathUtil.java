package me.pridanix.BotMaker.util;

import com.example.Packets.MousePackets;
import com.example.Packets.MovementPackets;

import net.runelite.api.coords.WorldPoint;

// SKELETON: replaced by the web-walking work.
public class PathUtil {
    public void walkTo(WorldPoint point) {
        MousePackets.queueClickPacket();
        MovementPackets.queueMovement(point);
    }

    public void webwalkTo(WorldPoint point) {
    }

    public void reset() {
    }
}
