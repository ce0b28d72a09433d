/*
 * Each frame, draws a minimap label for every Barrows brother whose mound is on the player's
 * current plane, coloured by whether that brother's killed varbit is set. It also outlines the
 * puzzle answer widget the plugin exposes, when that setting is on and the widget is present and
 * not hidden. Both settings are read again on every frame.
 */
package me.pridanix.PureBarrows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayPosition;

/**
 * The UI settings drawn over the game: each brother's name at his mound on the minimap, and the
 * puzzle's answer outlined while the puzzle is open.
 */
public class PureBarrowsUiOverlay extends Overlay {

    private final Client client;
    private final PureBarrowsPlugin plugin;
    private final PureBarrowsConfig config;

    @Inject
    PureBarrowsUiOverlay(final Client client, final PureBarrowsPlugin plugin, final PureBarrowsConfig config) {
        this.client = client;
        this.plugin = plugin;
        this.config = config;
        setPosition(OverlayPosition.DYNAMIC);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        if (config.showBrotherLoc()) {
            for (BarrowsBrothers brother : BarrowsBrothers.values()) {
                // Mounds on any other plane are skipped, so only mounds on the player's current
                // plane are projected onto the minimap.
                if (brother.getLocation().getPlane() == client.getPlane()) {
                    Point point = Perspective.localToMinimap(client, LocalPoint.fromWorld(client, brother.getLocation()));
                    graphics.setColor(getColor(brother));
                    // The label keeps the enum constant's first letter and lowercases the rest, so
                    // a constant named ABC is drawn as Abc.
                    graphics.drawString(brother.name().charAt(0) + brother.name().substring(1).toLowerCase(), point.getX(), point.getY());
                }
            }
        }

        Widget answer = plugin.getPuzzleAnswer();
        if (config.showPuzzleAnswer() && answer != null && !answer.isHidden()) {
            graphics.setColor(Color.decode("#4ade80"));
            graphics.draw(answer.getBounds());
        }
        return null;
    }

    Color getColor(BarrowsBrothers brother) {
        // Any varbit value above zero counts as killed and selects the dead colour; zero keeps the
        // normal colour.
        return client.getVarbitValue(brother.getKilledVarbit()) > 0 ? config.deadBrotherLocColor() : config.brotherLocColor();
    }
}
