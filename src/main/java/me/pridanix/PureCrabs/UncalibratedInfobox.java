package me.pridanix.PureCrabs;

import java.awt.Color;
import java.awt.image.BufferedImage;

import net.runelite.client.ui.overlay.infobox.InfoBox;

/**
 * Shown while the plugin is active and the second safe centre is not known yet.
 */
class UncalibratedInfobox extends InfoBox
{
    private final PureCrabsPlugin plugin;

    UncalibratedInfobox(BufferedImage image, PureCrabsPlugin plugin)
    {
        super(image, plugin);
        this.plugin = plugin;
    }

    @Override
    public String getText()
    {
        return "?";
    }

    @Override
    public Color getTextColor()
    {
        return Color.WHITE;
    }

    @Override
    public boolean render()
    {
        return plugin.isActive() && plugin.getSafeCenters()[1] == null;
    }
}
