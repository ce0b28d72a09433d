// Stand-in for the game client's API (served by no registry): only the members this project calls.
// The scene's flags, 104 by 104 tiles from the scene base; the stand-in sets only full blocks.
package net.runelite.api;

import lombok.Value;

@Value
public class CollisionData
{
    int[][] flags;
}
