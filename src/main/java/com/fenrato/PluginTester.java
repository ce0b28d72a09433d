package com.fenrato;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.PacketUtils.PacketUtilsPlugin;

import me.pridanix.BotMaker.BotMakerPlugin;
import me.pridanix.BotMaker.shortestpath.ShortestPathPlugin;
import me.pridanix.PureBarrows.PureBarrowsPlugin;
import me.pridanix.PureCrabs.PureCrabsPlugin;

import net.runelite.client.RuneLite;
import net.runelite.client.externalplugins.ExternalPluginManager;

public class PluginTester
{
    public static void main(String[] args) throws Exception
    {
        ExternalPluginManager.loadBuiltin(EthanApiPlugin.class,  PacketUtilsPlugin.class, BotMakerPlugin.class, ShortestPathPlugin.class, PureCrabsPlugin.class, PureBarrowsPlugin.class);
        RuneLite.main(args);
    }
}
