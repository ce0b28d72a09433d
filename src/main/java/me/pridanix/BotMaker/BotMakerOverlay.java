package me.pridanix.BotMaker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class BotMakerOverlay extends OverlayPanel {

    private final BotMakerPlugin plugin;

    @Inject
    private BotMakerOverlay(final BotMakerPlugin plugin) {
        this.plugin = plugin;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        getPanelComponent().setPreferredSize(new Dimension(250, 200));
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        panelComponent.getChildren().add(TitleComponent.builder()
                .text("ScriptBuilder")
                .color(Color.decode("#4ade80"))
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left("Ticks to next run:")
                .right(String.valueOf(plugin.timeout))
                .build());

        return super.render(graphics);
    }
}
