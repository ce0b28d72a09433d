/*
 * Builds a Swing panel for one attack style's saved equipment: a header with the style name, a
 * five-by-three grid of item tiles, and Update and Equip buttons. The three public factories
 * differ only in the style they pass to the private constructor. Update reads what is worn now on
 * the client thread, draws each item into its tile, writes its id into the plugin's map for this
 * style and then calls saveSetup. Equip just hands the style to the plugin. loadEquipment fills
 * the same tiles and map from JSON, so both paths share equipmentSlots, which setupEquipmentPanel
 * builds during construction.
 */
package me.pridanix.PureBarrows.ui;

import com.google.gson.Gson;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import me.pridanix.BotMaker.API;
import me.pridanix.BotMaker.util.EquipmentUtil;
import me.pridanix.PureBarrows.PureBarrowsConfig;
import me.pridanix.PureBarrows.PureBarrowsPlugin;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.client.RuneLite;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.game.ItemManager;
import net.runelite.client.ui.ColorScheme;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipmentPanel extends JPanel {
    private static final Logger log = LoggerFactory.getLogger(EquipmentPanel.class);
    private final PureBarrowsPlugin plugin;
    private final ItemManager itemManager;
    private final JPanel equipmentSlotPanel;
    private final PureBarrowsConfig.AttackStyle attackStyle;
    /**
     * Holds one tile for every EquipmentInventorySlot value, built in setupEquipmentPanel; the
     * Update and load paths find tiles here by slot, not by grid position.
     */
    private Map<EquipmentInventorySlot, EquipmentSlot> equipmentSlots;

    private EquipmentPanel(PureBarrowsPlugin plugin, PureBarrowsConfig.AttackStyle attackStyle) {
        this.itemManager = RuneLite.getInjector().getInstance(ItemManager.class);
        this.plugin = plugin;
        this.attackStyle = attackStyle;
        this.equipmentSlotPanel = new JPanel();

        JPanel containerPanel = new JPanel();
        containerPanel.setLayout(new BorderLayout());

        setupEquipmentPanel();
        JLabel headerLabel = new JLabel("<html><font color=\"#4ade80\">" + attackStyle + "</font></html>");
        JButton saveButton = new JButton("Update");
        // The listener runs on the Swing event thread but hands the equipment reads to the client
        // thread with invokeLater, so the work happens after the click handler has returned.
        saveButton.addActionListener(e -> {
            ClientThread clientThread = RuneLite.getInjector().getInstance(ClientThread.class);
            API api = plugin.getApi();
            clientThread.invokeLater(() -> {
                for (EquipmentInventorySlot slot : EquipmentInventorySlot.values()) {
                    // A slot with nothing worn gives an empty Optional and is skipped, so its tile
                    // and its map entry keep what they held before; Update never clears a slot.
                    api.equipment.getItemInSlot(EquipmentUtil.EquipmentSlot.getByEquipmentSlot(slot))
                            .ifPresent(item -> {
                                equipmentSlots.get(slot).setImageForItem(item);
                                // The key is the slot's enum name, such as "HEAD", the same form
                                // that loadEquipment turns back into a slot with valueOf.
                                plugin.getEquipment(attackStyle).put(slot.name(), item.getItemId());
                            });
                }
                // Called once, after every slot has been read in the same task, so the save sees
                // the whole map.
                plugin.saveSetup(attackStyle);
            });
        });

        JButton equipButton = new JButton("Equip");
        equipButton.addActionListener(e -> plugin.equip(attackStyle));

        JPanel northPanel = new JPanel();
        northPanel.add(headerLabel);
        JPanel southPanel = new JPanel();
        southPanel.add(saveButton);
        southPanel.add(equipButton);
        containerPanel.add(northPanel, BorderLayout.NORTH);
        containerPanel.add(equipmentSlotPanel, BorderLayout.CENTER);
        containerPanel.add(southPanel, BorderLayout.SOUTH);
        add(containerPanel);
        setVisible(true);
    }

    private void setupEquipmentPanel() {
        // Five rows of three with one-pixel gaps; the fifteen adds below fill it row by row, with
        // eleven slot tiles and four dark-gray blanks.
        GridLayout gridLayout = new GridLayout(5, 3, 1, 1);
        equipmentSlotPanel.setLayout(gridLayout);
        equipmentSlots = new HashMap<>();

        for (EquipmentInventorySlot slot : EquipmentInventorySlot.values()) {
            EquipmentSlot equipmentSlot = new EquipmentSlot(ColorScheme.DARKER_GRAY_COLOR);
            equipmentSlots.put(slot, equipmentSlot);
        }

        // The order of these adds sets each position: blank, HEAD, blank; CAPE, AMULET, AMMO;
        // WEAPON, BODY, SHIELD; blank, LEGS, blank; GLOVES, BOOTS, RING.
        equipmentSlotPanel.add(new EquipmentSlot(ColorScheme.DARK_GRAY_COLOR));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.HEAD));
        equipmentSlotPanel.add(new EquipmentSlot(ColorScheme.DARK_GRAY_COLOR));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.CAPE));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.AMULET));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.AMMO));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.WEAPON));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.BODY));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.SHIELD));
        equipmentSlotPanel.add(new EquipmentSlot(ColorScheme.DARK_GRAY_COLOR));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.LEGS));
        equipmentSlotPanel.add(new EquipmentSlot(ColorScheme.DARK_GRAY_COLOR));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.GLOVES));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.BOOTS));
        equipmentSlotPanel.add(equipmentSlots.get(EquipmentInventorySlot.RING));
    }

    public void loadEquipment(String equipmentJson) {
        ClientThread clientThread = RuneLite.getInjector().getInstance(ClientThread.class);
        Gson gson = new Gson();
        // A raw Map parse makes Gson read every JSON number as a Double, hence the value type and
        // the intValue call below: {"HEAD": 1163} gives 1163.0 and then item id 1163.
        Map<String, Double> equipment = gson.fromJson(equipmentJson, Map.class);

        clientThread.invokeLater(() -> {
            // The loop runs on the client thread after this method returns; a key that is not an
            // EquipmentInventorySlot name makes valueOf throw inside that task, and the keys after
            // it are not handled.
            for (String slotName : equipment.keySet()) {
                int itemId = equipment.get(slotName).intValue();
                EquipmentInventorySlot slot = EquipmentInventorySlot.valueOf(slotName);
                equipmentSlots.get(slot).setImageForItem(itemId);
                // Unlike Update, loading only mirrors the data into the plugin's map and does not
                // call saveSetup.
                plugin.getEquipment(attackStyle).put(slot.name(), itemId);
            }
        });
    }

    private static EquipmentPanel getEquipmentPanel(PureBarrowsPlugin plugin, PureBarrowsConfig.AttackStyle attackStyle) {
        return new EquipmentPanel(plugin, attackStyle);
    }

    public static EquipmentPanel getMeleePanel(PureBarrowsPlugin plugin) {
        return getEquipmentPanel(plugin, PureBarrowsConfig.AttackStyle.MELEE);
    }

    public static EquipmentPanel getRangePanel(PureBarrowsPlugin plugin) {
        return getEquipmentPanel(plugin, PureBarrowsConfig.AttackStyle.RANGE);
    }

    public static EquipmentPanel getMagicPanel(PureBarrowsPlugin plugin) {
        return getEquipmentPanel(plugin, PureBarrowsConfig.AttackStyle.MAGIC);
    }
}
