/*
 * Offers two house-teleport choices, TABLET and SPELL, which carry no data.
 */
package me.pridanix.PureBarrows.enums;

public enum HouseTeleport
{
    TABLET,
    SPELL;

    HouseTeleport() {}
}
