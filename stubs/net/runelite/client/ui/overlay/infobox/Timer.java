// Stand-in for the game client (served by no registry): only the members this project calls.
// A countdown infobox showing minutes and seconds left; it is culled once the time is up.
package net.runelite.client.ui.overlay.infobox;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import net.runelite.client.plugins.Plugin;

public class Timer extends InfoBox
{
    private final Instant endTime;

    public Timer(long period, ChronoUnit unit, BufferedImage image, Plugin plugin)
    {
        super(image, plugin);
        endTime = Instant.now().plus(Duration.of(period, unit));
    }

    @Override
    public String getText()
    {
        long seconds = Math.max(0, Duration.between(Instant.now(), endTime).getSeconds());
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public Color getTextColor()
    {
        return Duration.between(Instant.now(), endTime).getSeconds() < 60 ? Color.RED.brighter() : Color.WHITE;
    }

    @Override
    public boolean cull()
    {
        return Instant.now().isAfter(endTime);
    }

    public Instant getEndTime()
    {
        return endTime;
    }
}
