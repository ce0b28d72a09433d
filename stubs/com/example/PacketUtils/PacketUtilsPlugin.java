// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.PacketUtils;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;

@PluginDescriptor(name = "PacketUtils")
public class PacketUtilsPlugin extends Plugin
{
}
