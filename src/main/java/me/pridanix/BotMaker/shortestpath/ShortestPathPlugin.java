package me.pridanix.BotMaker.shortestpath;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

// SKELETON: replaced by the web-walking work.
@PluginDescriptor(name = "Shortest Path")
public class ShortestPathPlugin extends Plugin {
}
