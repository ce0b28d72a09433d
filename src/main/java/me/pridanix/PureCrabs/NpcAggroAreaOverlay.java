/*
 * Each frame, draws the plugin's safe-area outline for the current plane onto the game scene. The
 * unaggressive colour is used once the plugin's end time has passed; before that, or when no end
 * time is set, the aggressive colour is used. The path is walked segment by segment, and each
 * vertex is projected from local to canvas coordinates. A line is drawn between each projected
 * point and the one before it.
 */
package me.pridanix.PureCrabs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.time.Instant;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;

/**
 * Draws the lines of the safe areas on the scene: in the aggressive colour until the timer
 * ends, then in the unaggressive colour.
 */
class NpcAggroAreaOverlay extends Overlay
{
    private final Client client;
    private final NpcAggroAreaConfig config;
    private final PureCrabsPlugin plugin;

    @Inject
    private NpcAggroAreaOverlay(Client client, NpcAggroAreaConfig config, PureCrabsPlugin plugin)
    {
        this.client = client;
        this.config = config;
        this.plugin = plugin;
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        Instant endTime = plugin.getEndTime();
        // A null end time means no countdown is running, so the aggressive colour stays.
        Color color = endTime != null && Instant.now().isAfter(endTime) ? config.unaggroAreaColor() : config.aggroAreaColor();
        graphics.setColor(color);
        // The array is indexed by plane, and a null entry means there is nothing to draw on this
        // plane.
        GeneralPath lines = plugin.getLinesToDisplay()[client.getPlane()];
        if (lines != null)
        {
            renderPath(graphics, lines);
        }
        return null;
    }

    private void renderPath(Graphics2D graphics, GeneralPath path)
    {
        // PathIterator.currentSegment needs a six-float buffer, but only the first x,y pair is
        // read here.
        float[] coords = new float[6];
        Point last = null;
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next())
        {
            int type = it.currentSegment(coords);
            Point point = Perspective.localToCanvas(client, new LocalPoint((int) coords[0], (int) coords[1]), client.getPlane());
            // A SEG_MOVETO only records its point, so separate outlines in one path are never
            // joined; the null check covers the first vertex.
            if (type == PathIterator.SEG_LINETO && last != null)
            {
                graphics.drawLine(last.getX(), last.getY(), point.getX(), point.getY());
            }
            // The point is stored for every segment type, so the next line starts from this
            // vertex.
            last = point;
        }
    }
}
