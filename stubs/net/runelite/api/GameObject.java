// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

public class GameObject extends TileObject
{
}
