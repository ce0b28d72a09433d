package me.pridanix.PureCrabs;

import java.awt.image.BufferedImage;
import java.time.Duration;
import java.time.temporal.ChronoUnit;

import net.runelite.client.ui.overlay.infobox.Timer;

/**
 * Counts down to the end of aggression; shown while the plugin says the timer should show.
 */
class AggressionTimer extends Timer
{
    private final PureCrabsPlugin plugin;

    AggressionTimer(Duration duration, BufferedImage image, PureCrabsPlugin plugin)
    {
        super(duration.toMillis(), ChronoUnit.MILLIS, image, plugin);
        this.plugin = plugin;
    }

    @Override
    public boolean render()
    {
        return plugin.shouldDisplayTimer();
    }
}
