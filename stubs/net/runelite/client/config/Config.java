// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.config;

public interface Config
{
}
