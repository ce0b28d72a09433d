// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity
{
    /**
     * Draws one line at the baseline y within the width, and returns the line's height.
     */
    int render(Graphics2D graphics, int y, int width);
}
