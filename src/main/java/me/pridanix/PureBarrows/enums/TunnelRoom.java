/*
 * Names eight compass rooms, a CENTER room and four halls; the constants hold no data.
 */
package me.pridanix.PureBarrows.enums;

public enum TunnelRoom
{
    NORTHWEST,
    NORTH,
    NORTHEAST,
    EAST,
    SOUTHEAST,
    SOUTH,
    SOUTHWEST,
    WEST,
    CENTER,
    NORTH_HALL,
    EAST_HALL,
    SOUTH_HALL,
    WEST_HALL;
}
