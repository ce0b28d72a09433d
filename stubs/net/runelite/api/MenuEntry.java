// Stand-in for the game client's API (served by no registry): the project only names this type.
package net.runelite.api;

public interface MenuEntry
{
}
