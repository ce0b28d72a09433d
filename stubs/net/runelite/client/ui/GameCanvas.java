// Stand-in for the game client (served by no registry): the game canvas. It draws the world from
// above (blocked tiles, objects, ground items, NPCs and the player), a minimap, the open interfaces'
// widgets as labelled boxes, then each overlay at its position and the infoboxes in a row.
package net.runelite.client.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;
import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.TileObject;
import net.runelite.api.TileItem;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.GameWorld;
import net.runelite.client.RuneLite;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.infobox.InfoBox;
import net.runelite.client.ui.overlay.infobox.InfoBoxManager;

public class GameCanvas extends Canvas
{
    public GameCanvas()
    {
        setPreferredSize(new Dimension(765, 503));
        setFocusable(true);
    }

    @Override
    public void update(Graphics g)
    {
        paint(g);
    }

    @Override
    public void paint(Graphics g)
    {
        if (getWidth() <= 0 || getHeight() <= 0)
        {
            return;
        }
        BufferedImage frame = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = frame.createGraphics();
        Client client = RuneLite.getInjector().getInstance(Client.class);
        GameWorld world = client.getWorld();
        if (world.gameState != GameState.LOGGED_IN)
        {
            graphics.setColor(Color.WHITE);
            graphics.drawString("Login screen", getWidth() / 2 - 30, getHeight() / 2);
        }
        else
        {
            drawWorld(graphics, client, world);
            drawOverlays(graphics);
        }
        graphics.dispose();
        g.drawImage(frame, 0, 0, null);
    }

    private void drawWorld(Graphics2D g, Client client, GameWorld world)
    {
        g.setColor(new Color(60, 90, 40));
        g.fillRect(0, 0, getWidth(), getHeight());
        for (WorldPoint p : world.blocked)
        {
            mark(g, client, p, Color.DARK_GRAY, null, true);
        }
        for (TileObject o : world.objects)
        {
            mark(g, client, o.getWorldLocation(), Color.CYAN, o.getComposition().getName(), true);
        }
        for (TileItem i : world.groundItems)
        {
            mark(g, client, i.getLocation(), Color.RED, client.getItemDefinition(i.getId()).getName(), false);
        }
        for (Actor npc : world.npcs)
        {
            mark(g, client, npc.getWorldLocation(), npc.isDead() ? Color.GRAY : Color.YELLOW, npc.getName(), false);
        }
        mark(g, client, world.player.getWorldLocation(), Color.WHITE, world.player.getName(), false);
        int r = Perspective.MINIMAP_RADIUS;
        Point minimap = Perspective.localToMinimap(client, LocalPoint.fromWorld(client, world.player.getWorldLocation()));
        g.setColor(new Color(20, 30, 15));
        g.fillOval(minimap.getX() - r, minimap.getY() - r, 2 * r, 2 * r);
        g.setColor(Color.WHITE);
        g.fillRect(minimap.getX() - 1, minimap.getY() - 1, 3, 3);
        world.widgets.forEach(w -> drawWidget(g, w));
    }

    /**
     * An open interface's widgets that have a size, as boxes labelled with their text or model.
     */
    private void drawWidget(Graphics2D g, Widget widget)
    {
        if (widget.isHidden())
        {
            return;
        }
        Rectangle bounds = widget.getBounds();
        if (bounds.width > 0)
        {
            g.setColor(new Color(60, 50, 40));
            g.fill(bounds);
            g.setColor(Color.ORANGE);
            String label = widget.getText() != null ? widget.getText() : widget.getName() != null ? widget.getName() : "model " + widget.getModelId();
            g.drawString(label, bounds.x + 3, bounds.y + 14);
        }
        for (Widget child : widget.getChildren())
        {
            drawWidget(g, child);
        }
    }

    private void mark(Graphics2D g, Client client, WorldPoint p, Color color, String label, boolean square)
    {
        if (p.getPlane() != client.getPlane())
        {
            return;
        }
        Point c = Perspective.localToCanvas(client, LocalPoint.fromWorld(client, p), p.getPlane());
        int half = Perspective.TILE / 2;
        g.setColor(color);
        if (square)
        {
            g.fillRect(c.getX() - half, c.getY() - half, Perspective.TILE, Perspective.TILE);
        }
        else
        {
            g.fillOval(c.getX() - half + 2, c.getY() - half + 2, Perspective.TILE - 4, Perspective.TILE - 4);
        }
        if (label != null)
        {
            g.drawString(label, c.getX() + half, c.getY() - half);
        }
    }

    private void drawOverlays(Graphics2D g)
    {
        Map<OverlayPosition, Integer> offsets = new EnumMap<>(OverlayPosition.class);
        int infoBoxX = 10;
        for (InfoBox box : RuneLite.getInjector().getInstance(InfoBoxManager.class).getInfoBoxes())
        {
            if (box.render())
            {
                g.setColor(new Color(70, 61, 50, 200));
                g.fillRect(infoBoxX, 10, 40, 40);
                g.drawImage(box.getImage(), infoBoxX + 2, 12, null);
                g.setColor(box.getTextColor());
                g.drawString(box.getText(), infoBoxX + 3, 46);
                infoBoxX += 44;
            }
        }
        offsets.put(OverlayPosition.TOP_LEFT, 60);
        for (Overlay overlay : RuneLite.getInjector().getInstance(OverlayManager.class).getOverlays())
        {
            OverlayPosition position = overlay.getPosition();
            Graphics2D og = (Graphics2D) g.create();
            int offset = offsets.getOrDefault(position, 10);
            boolean bottom = position == OverlayPosition.BOTTOM_LEFT || position == OverlayPosition.BOTTOM_RIGHT;
            boolean right = position == OverlayPosition.TOP_RIGHT || position == OverlayPosition.BOTTOM_RIGHT;
            if (position != OverlayPosition.DYNAMIC)
            {
                // Right and bottom overlays sit a fixed 260 or 200 px from the edge whatever their
                // size, while RuneLite places them by their rendered size.
                og.translate(right ? getWidth() - 260 : 10, bottom ? getHeight() - offset - 200 : offset);
            }
            Dimension size = overlay.render(og);
            og.dispose();
            if (size != null && position != OverlayPosition.DYNAMIC)
            {
                offsets.put(position, offset + size.height + 4);
            }
        }
    }
}
