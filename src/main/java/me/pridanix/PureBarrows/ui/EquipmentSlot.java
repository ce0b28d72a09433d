/*
 * Shows a fixed-size coloured tile holding at most one item icon, centred by GridBagLayout; the
 * widget overload passes its item id to the int overload.
 */
package me.pridanix.PureBarrows.ui;

import com.example.EthanApiPlugin.Collections.EquipmentItemWidget;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.runelite.api.ItemComposition;
import net.runelite.client.RuneLite;
import net.runelite.client.game.ItemManager;

public class EquipmentSlot extends JPanel {
    private final int WIDTH = 46;
    private final int HEIGHT = 42;

    public EquipmentSlot(Color color) {
        this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
        this.setBackground(color);
        setLayout(new GridBagLayout());
    }

    public void setImageForItem(EquipmentItemWidget item) {
        setImageForItem(item.getItemId());
    }

    /**
     * Gets the composition's id and its image from ItemManager, then removes any earlier label so
     * only the latest item shows. It toggles visibility off and on so Swing lays out and repaints
     * the tile with the new label.
     */
    public void setImageForItem(int itemId) {
        ItemManager itemManager = RuneLite.getInjector().getInstance(ItemManager.class);
        ItemComposition composition = itemManager.getItemComposition(itemId);
        BufferedImage itemImage = itemManager.getImage(composition.getId());

        removeAll();
        add(new JLabel(new ImageIcon(itemImage)));
        setVisible(false);
        setVisible(true);
    }
}
