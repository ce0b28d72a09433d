package me.pridanix.PureBarrows;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

import me.pridanix.BotMaker.API;
import me.pridanix.BotMaker.data.Teleport;
import me.pridanix.PureBarrows.ui.AccordionPanel;
import me.pridanix.PureBarrows.ui.EquipmentPanel;

import net.runelite.api.widgets.Widget;
import net.runelite.client.RuneLite;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.PluginPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PureBarrowsPanel extends PluginPanel {
    private static final Logger log = LoggerFactory.getLogger(PureBarrowsPanel.class);

    private API api;

    public PureBarrowsPanel(PureBarrowsPlugin plugin,
                            PureBarrowsConfig config) {

        this.api = plugin.getApi();

        //ui settings
        setBorder(new EmptyBorder(18, 10, 0, 10));
        setBackground(ColorScheme.DARK_GRAY_COLOR);

        EquipmentPanel meleePanel = EquipmentPanel.getMeleePanel(plugin);
        EquipmentPanel rangedPanel = EquipmentPanel.getRangePanel(plugin);
        EquipmentPanel magicPanel = EquipmentPanel.getMagicPanel(plugin);

        //restore saved equipment
        meleePanel.loadEquipment(config.meleeSetup());
        rangedPanel.loadEquipment(config.rangeSetup());
        magicPanel.loadEquipment(config.magicSetup());

        final AccordionPanel outlookBar = new AccordionPanel();

        //add panels
        outlookBar.addBar("Melee Setup", meleePanel);
        outlookBar.addBar("Range Setup", rangedPanel);
        outlookBar.addBar("Magic Setup", magicPanel);

        add(outlookBar);


        ClientThread clientThread = RuneLite.getInjector().getInstance(ClientThread.class);

        JButton testFeroxButton = new JButton("Test Teleport Ferox");
        JButton testDoPuzzle = new JButton("Test Do Puzzle");
        JButton testOpenChest = new JButton("Test Open Chest");
        JButton testSearchChest = new JButton("Test Search Chest");


        testFeroxButton.addActionListener(e -> clientThread.invokeLater(Teleport.RING_OF_DUELING_FEROX_ENCLAVE::teleport));

        testDoPuzzle.addActionListener(e -> clientThread.invokeLater(() -> {

            Widget answer = plugin.getPuzzleAnswer();

            log.info("" + answer.getParent().getActions());

            api.widgets.interactWithWidget(1, answer.getParentId(), -1, -1);

        }));

        testOpenChest.addActionListener(e -> clientThread.invokeLater(() -> {
            api.objects.search("Chest").withAction("Open").nearestToPlayer().ifPresent(chest -> {
                log.info("Found closed chest");
                api.objects.interactWith(chest,"Open");
            });
        }));

        testSearchChest.addActionListener(e -> clientThread.invokeLater(() -> {
            api.objects.search("Chest").withAction("Search").nearestToPlayer().ifPresent(chest -> {
                log.info("Found opened chest");
                api.objects.interactWith(chest,"Search");
            });
        }));


        add(testOpenChest);
        add(testSearchChest);


    }



}
