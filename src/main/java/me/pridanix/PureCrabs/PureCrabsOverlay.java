/*
 * Builds a bottom-left info panel each frame, with a title and, when the start setting is on, a
 * countdown to the plugin's aggression end time. The title and line are added on each render and
 * then drawn by OverlayPanel's own render.
 */
package me.pridanix.PureCrabs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.time.Duration;
import java.time.Instant;

import javax.inject.Inject;

import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

public class PureCrabsOverlay extends OverlayPanel {

    private final NpcAggroAreaConfig config;
    private final PureCrabsPlugin plugin;

    @Inject
    private PureCrabsOverlay(final NpcAggroAreaConfig config, final PureCrabsPlugin plugin) {
        this.config = config;
        this.plugin = plugin;
        setPosition(OverlayPosition.BOTTOM_LEFT);
        getPanelComponent().setPreferredSize(new Dimension(250, 200));
    }

    @Override
    public Dimension render(final Graphics2D graphics) {

        panelComponent.getChildren().add(TitleComponent.builder()
                .text("PureCrabs")
                .color(Color.decode("#4ade80"))
                .build());

        if (config.start()) {
            Instant endTime = plugin.getEndTime();
            // Remaining seconds are clamped at zero once the end has passed; for example, 125
            // seconds left is formatted as 2:05 on the next line.
            long seconds = endTime == null ? 0 : Math.max(0, Duration.between(Instant.now(), endTime).getSeconds());
            panelComponent.getChildren().add(LineComponent.builder()
                    .left("Aggression ends in:")
                    .right(endTime == null ? "-" : String.format("%d:%02d", seconds / 60, seconds % 60))
                    .build());
        }

        return super.render(graphics);
    }
}
