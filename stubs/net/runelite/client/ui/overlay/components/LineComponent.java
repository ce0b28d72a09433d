// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity
{
    @Builder.Default
    private String left = "";
    @Builder.Default
    private String right = "";
    @Builder.Default
    private Color leftColor = Color.WHITE;
    @Builder.Default
    private Color rightColor = Color.WHITE;

    /**
     * Never wraps text, unlike the client's LineComponent, which splits over-wide text across
     * lines.
     */
    @Override
    public int render(Graphics2D graphics, int y, int width)
    {
        graphics.setColor(leftColor);
        graphics.drawString(left, 4, y);
        graphics.setColor(rightColor);
        graphics.drawString(right, width - 4 - graphics.getFontMetrics().stringWidth(right), y);
        return graphics.getFontMetrics().getHeight();
    }
}
