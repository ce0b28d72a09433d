// Replacement for the third-party interaction library (served by no registry), written from its callers.
// The interface widgets this project names, with their packed ids (group << 16 | child).
package com.example.PacketUtils;

public enum WidgetInfoExtended
{
    FAIRY_RING(398, 0),
    FAIRY_RING_LEFT_ORB_CLOCKWISE(398, 19),
    FAIRY_RING_LEFT_ORB_COUNTER_CLOCKWISE(398, 20),
    FAIRY_RING_MIDDLE_ORB_CLOCKWISE(398, 21),
    FAIRY_RING_MIDDLE_ORB_COUNTER_CLOCKWISE(398, 22),
    FAIRY_RING_RIGHT_ORB_CLOCKWISE(398, 23),
    FAIRY_RING_RIGHT_ORB_COUNTER_CLOCKWISE(398, 24),
    FAIRY_RING_TELEPORT_BUTTON(398, 26),
    SPELL_WIND_STRIKE(218, 8),
    SPELL_TELEPORT_TO_HOUSE(218, 29),
    SPELL_LOW_LEVEL_ALCHEMY(218, 18),
    SPELL_HIGH_LEVEL_ALCHEMY(218, 39);

    private final int groupId;
    private final int childId;

    WidgetInfoExtended(int groupId, int childId)
    {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getId()
    {
        return groupId << 16 | childId;
    }

    public int getPackedId()
    {
        return getId();
    }
}
