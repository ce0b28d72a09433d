// Stand-in for the game client (served by no registry): only the members this project calls.
// An overlay draws on the game canvas; DYNAMIC ones draw on the scene, the others in a corner.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay
{
    private OverlayPosition position = OverlayPosition.TOP_LEFT;

    public abstract Dimension render(Graphics2D graphics);

    public OverlayPosition getPosition()
    {
        return position;
    }

    public void setPosition(OverlayPosition position)
    {
        this.position = position;
    }
}
