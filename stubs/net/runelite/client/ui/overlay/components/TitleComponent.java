// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class TitleComponent implements LayoutableRenderableEntity
{
    private String text;
    @Builder.Default
    private Color color = Color.WHITE;

    @Override
    public int render(Graphics2D graphics, int y, int width)
    {
        graphics.setColor(color);
        graphics.drawString(text, (width - graphics.getFontMetrics().stringWidth(text)) / 2, y);
        return graphics.getFontMetrics().getHeight();
    }
}
