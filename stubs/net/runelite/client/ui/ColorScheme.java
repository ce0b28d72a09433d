// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui;

import java.awt.Color;

public class ColorScheme
{
    public static final Color DARKER_GRAY_COLOR = new Color(30, 30, 30);
    public static final Color DARK_GRAY_COLOR = new Color(40, 40, 40);
    public static final Color MEDIUM_GRAY_COLOR = new Color(77, 77, 77);
    public static final Color LIGHT_GRAY_COLOR = new Color(165, 165, 165);
}
