// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

import lombok.Value;
import net.runelite.api.coords.WorldPoint;

@Value
public class Tile
{
    WorldPoint worldLocation;
}
