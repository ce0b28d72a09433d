package me.pridanix.PureBarrows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class PureBarrowsOverlay extends OverlayPanel {

    private final Client client;
    private final PureBarrowsPlugin plugin;

    @Inject
    private PureBarrowsOverlay(final Client client, final PureBarrowsPlugin plugin) {
        this.client = client;
        this.plugin = plugin;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        getPanelComponent().setPreferredSize(new Dimension(250, 200));
    }

    @Override
    public Dimension render(final Graphics2D graphics) {

        if (plugin.isStarted()) {
            panelComponent.getChildren().add(TitleComponent.builder()
                    .text("PureBarrows")
                    .color(Color.decode("#4ade80"))
                    .build());
            panelComponent.getChildren().add(TitleComponent.builder()
                    .text(plugin.getState().toString())
                    .color(Color.decode("#4ade80"))
                    .build());
        }

        return super.render(graphics);
    }


}
