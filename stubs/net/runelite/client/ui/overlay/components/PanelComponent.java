// Stand-in for the game client (served by no registry): only the members this project calls.
// A translucent box of lines; its width is the preferred width, its height that of its lines.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LayoutableRenderableEntity> getChildren()
    {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize)
    {
        this.preferredSize = preferredSize;
    }

    public Dimension render(Graphics2D graphics)
    {
        int lineHeight = graphics.getFontMetrics().getHeight();
        Dimension size = new Dimension(preferredSize.width, lineHeight * children.size() + 8);
        graphics.setColor(new Color(70, 61, 50, 156));
        graphics.fillRect(0, 0, size.width, size.height);
        int y = 4;
        for (LayoutableRenderableEntity child : children)
        {
            y += child.render(graphics, y + graphics.getFontMetrics().getAscent(), size.width);
        }
        return size;
    }
}
