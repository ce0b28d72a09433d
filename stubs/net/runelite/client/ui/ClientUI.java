// Stand-in for the game client (served by no registry): the client window, with the game canvas and
// a side bar showing the panel of each navigation button. The canvas's keys go to the KeyManager.
package net.runelite.client.ui;

import com.google.inject.Injector;
import java.awt.BorderLayout;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import net.runelite.api.Client;
import net.runelite.client.input.KeyManager;

public class ClientUI
{
    public static void open(Injector injector)
    {
        Client client = injector.getInstance(Client.class);
        ClientToolbar toolbar = injector.getInstance(ClientToolbar.class);
        client.getCanvas().addKeyListener(injector.getInstance(KeyManager.class));
        SwingUtilities.invokeLater(() ->
        {
            JFrame frame = new JFrame("Game client (stand-in)");
            JTabbedPane sideBar = new JTabbedPane();
            Runnable showPanels = () -> SwingUtilities.invokeLater(() ->
            {
                sideBar.removeAll();
                toolbar.getButtons().forEach(b -> sideBar.addTab(b.getTooltip(), new JScrollPane(b.getPanel())));
                sideBar.setVisible(!toolbar.getButtons().isEmpty());
                frame.pack();
            });
            toolbar.setOnChange(showPanels);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(client.getCanvas(), BorderLayout.CENTER);
            frame.add(sideBar, BorderLayout.EAST);
            showPanels.run();
            frame.setVisible(true);
            client.getCanvas().requestFocus();
        });
    }
}
