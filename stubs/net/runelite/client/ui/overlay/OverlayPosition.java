// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
    DYNAMIC,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
