// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui;

import java.awt.image.BufferedImage;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class NavigationButton
{
    String tooltip;
    BufferedImage icon;
    int priority;
    PluginPanel panel;
}
