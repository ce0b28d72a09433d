// Stand-in for the game client (served by no registry): only the members this project calls.
// Renders its panel component, then clears the children, which the subclass adds again each frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay
{
    protected final PanelComponent panelComponent = new PanelComponent();

    public PanelComponent getPanelComponent()
    {
        return panelComponent;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        Dimension dimension = panelComponent.getChildren().isEmpty() ? null : panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return dimension;
    }
}
