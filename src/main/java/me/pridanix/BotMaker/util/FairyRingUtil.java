package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.TileObjects;
import com.example.EthanApiPlugin.Collections.Widgets;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.TileObjectInteraction;
import com.example.PacketUtils.WidgetInfoExtended;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

import net.runelite.api.TileObject;

public class FairyRingUtil {

    // Each dial's letters in clockwise order, and the varbit that holds the dial's clockwise turns from its first letter.
    private static final String[] DIALS = {"adcb", "ilkj", "psrq"};
    private static final int[] DIAL_VARBITS = {3985, 3986, 3987};

    // The widget and rotations that turn a dial from its first letter to this one.
    private enum Letter {
        A(null, 0),
        B(WidgetInfoExtended.FAIRY_RING_LEFT_ORB_COUNTER_CLOCKWISE, 1),
        C(WidgetInfoExtended.FAIRY_RING_LEFT_ORB_CLOCKWISE, 2),
        D(WidgetInfoExtended.FAIRY_RING_LEFT_ORB_CLOCKWISE, 1),
        I(null, 0),
        J(WidgetInfoExtended.FAIRY_RING_MIDDLE_ORB_COUNTER_CLOCKWISE, 1),
        K(WidgetInfoExtended.FAIRY_RING_MIDDLE_ORB_CLOCKWISE, 2),
        L(WidgetInfoExtended.FAIRY_RING_MIDDLE_ORB_CLOCKWISE, 1),
        P(null, 0),
        Q(WidgetInfoExtended.FAIRY_RING_RIGHT_ORB_COUNTER_CLOCKWISE, 1),
        R(WidgetInfoExtended.FAIRY_RING_RIGHT_ORB_CLOCKWISE, 2),
        S(WidgetInfoExtended.FAIRY_RING_RIGHT_ORB_CLOCKWISE, 1);

        final static Map<String, Letter> letters;

        static {
            final ImmutableMap.Builder<String, Letter> builder = new ImmutableMap.Builder<>();
            for (final Letter letter : values()) {
                builder.put(letter.name().toLowerCase(), letter);
            }
            letters = builder.build();
        }

        final int widgetId;
        final int rotations;

        Letter(WidgetInfoExtended widgetInfoExtended, int rotations) {
            this.widgetId = widgetInfoExtended != null ? widgetInfoExtended.getId() : 0;
            this.rotations = rotations;
        }

        public int getWidgetId() {
            return widgetId;
        }

        public int getRotations() {
            return rotations;
        }
    }

    public boolean configureNearest() {
        Optional<TileObject> fairyRing = TileObjects.search().withAction("Configure").nearestByPath();
        return fairyRing.filter(tileObject -> TileObjectInteraction.interact(tileObject, "Configure")).isPresent();
    }

    public boolean isPanelOpen() {
        return Widgets.search().withId(WidgetInfoExtended.FAIRY_RING.getId()).first().isPresent();
    }

    public void setCombination(String combination) {
        if (isPanelOpen()) {
            for (char character : combination.toLowerCase().toCharArray()) {
                setLetter(character + "");
            }
        }
    }

    private void setLetter(String strLetter) {
        int dial = Letter.letters.get(strLetter).ordinal() / 4;
        int turns = Math.floorMod(DIALS[dial].indexOf(strLetter) - EthanApiPlugin.getClient().getVarbitValue(DIAL_VARBITS[dial]), 4);
        // The letter as far from the first letter as the target is from the dial's current letter.
        Letter letter = Letter.letters.get(DIALS[dial].substring(turns, turns + 1));
        Widgets.search().withId(letter.getWidgetId()).first().ifPresent(widget -> {
            for (int i = 0; i < letter.getRotations(); i++) {
                if (widget.getActions() != null) {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueWidgetAction(widget, widget.getActions()[0]);
                }
            }
        });
    }

    public void confirm() {
        if (isPanelOpen()) {
            Widgets.search().withId(WidgetInfoExtended.FAIRY_RING_TELEPORT_BUTTON.getId()).first().ifPresent(widget -> {
                MousePackets.queueClickPacket();
                WidgetPackets.queueWidgetAction(widget, "Confirm");
            });
        }
    }
}
