// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

public final class CollisionDataFlag
{
    public static final int BLOCK_MOVEMENT_FULL = 0x20000 | 0x100 | 0x200000;
}
