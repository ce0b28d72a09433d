// Stand-in for the game client (served by no registry): only the members this project calls.
// Injected by a plugin of this project; no member of it is called.
package net.runelite.client.plugins.slayer;

import javax.inject.Singleton;

@Singleton
public class SlayerPluginService
{
}
