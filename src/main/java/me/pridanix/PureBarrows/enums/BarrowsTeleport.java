/*
 * Lists five ways of reaching Barrows as plain constants that carry no data or behaviour.
 */
package me.pridanix.PureBarrows.enums;

public enum BarrowsTeleport
{
    BARROWS_TELEPORT_TABLET,
    MORTTON_TELEPORT_SCROLL,
    MORYTANIA_LEGS,
    HOUSE_PORTAL,
    NEXUS;
}
