// Stand-in for the game client (served by no registry): only the members this project calls.
// An infobox shows an image and a short text in the canvas's row of infoboxes while render() is true.
package net.runelite.client.ui.overlay.infobox;

import java.awt.Color;
import java.awt.image.BufferedImage;
import net.runelite.client.plugins.Plugin;

public abstract class InfoBox
{
    private final BufferedImage image;
    private final Plugin plugin;

    public InfoBox(BufferedImage image, Plugin plugin)
    {
        this.image = image;
        this.plugin = plugin;
    }

    public abstract String getText();

    public abstract Color getTextColor();

    public boolean render()
    {
        return true;
    }

    public boolean cull()
    {
        return false;
    }

    public BufferedImage getImage()
    {
        return image;
    }

    public Plugin getPlugin()
    {
        return plugin;
    }
}
