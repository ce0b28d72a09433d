// Stand-in for the game client (served by no registry): only the members this project calls.
// Depended on by a plugin of this project; no member of it is called.
package net.runelite.client.plugins.slayer;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

@PluginDescriptor(name = "Slayer")
public class SlayerPlugin extends Plugin
{
}
