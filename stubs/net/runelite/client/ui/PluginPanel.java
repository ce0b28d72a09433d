// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui;

import javax.swing.JPanel;

public class PluginPanel extends JPanel
{
}
