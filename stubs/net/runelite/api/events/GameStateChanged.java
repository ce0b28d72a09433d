// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.GameState;

@Value
public class GameStateChanged
{
    GameState gameState;
}
