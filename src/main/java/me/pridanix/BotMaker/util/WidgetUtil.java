package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.EthanApiPlugin.Collections.Widgets;
import com.example.EthanApiPlugin.Collections.query.WidgetQuery;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;

import java.util.Optional;

import net.runelite.api.widgets.Widget;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WidgetUtil {
    private static final Logger log = LoggerFactory.getLogger(WidgetUtil.class);

    public WidgetUtil() {}

    public boolean interactWithWidget(int id, int childId) {
        log.info(id+"");
        return Widgets.search()
                .withId(id)
                .first()
                .flatMap(widget -> {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueResumePause(id, childId);
                    return Optional.of(true);
                }).orElse(false);
    }

    public boolean interactWithWidget(int id, String... actions) {
        return Widgets.search()
                .withId(id)
                .hiddenState(false)
                .first()
                .flatMap(widget -> {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueWidgetAction(widget, actions);
                    return Optional.of(true);
                }).orElse(false);
    }

    public boolean interactWithCookAll() {
        int amount = Inventory.search()
                .nameContains("Raw")
                .result()
                .size();
        return interactWithWidget(17694734, amount);
    }

    public boolean interactWithMakeAll(String material, String option) {
        int amount = Inventory.search()
                .withName(material)
                .result()
                .size();

        log.info(amount+"");

        return Widgets.search()
                .nameContains(option)
                .filter(widget -> widget.getId() > 17000000 && widget.getId() < 18000000)
                .first()
                .flatMap(widget -> Optional.of(interactWithWidget(widget.getId(), amount))).orElse(false);
    }

    public boolean interactWithWidget(int actionFieldNo, int widgetId, int itemId, int childId) {
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetActionPacket(actionFieldNo, widgetId, itemId, childId);
        return true;
    }


    public boolean interactWithMake(String product) {
        return Widgets.search()
                .hiddenState(false)
                .filter(widget -> {
                    if(widget.getName() != null && widget.getName().contains(product)) {
                        log.info(widget.getName());
                        return true;
                    } else if (widget.getActions() == null) {
                        return false;
                    } else {
                        for (String action : widget.getActions()) {
                            if (action != null && action.contains(product)) {
                                log.info(extractName(action));
                                return true;
                            }
                        }
                    }
                    return false;
                })
                .first()
                .flatMap(widget ->  Optional.of(interactWithWidget(1, widget.getId(), -1,-1))).orElse(false);
    }

    public boolean interactWithText(String text, boolean textContains) {
        return get(text, textContains)
                .flatMap(widget -> {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueResumePause(widget.getId(), -1);
                    return Optional.of(true);
                }).orElse(false);
    }

    public String extractName(String text) {
        int startIndex = text.indexOf(">") + 1; // Find the index of '>' and add 1 to start from the next character
        int endIndex = text.lastIndexOf("<"); // Find the index of the last '<'

        if (startIndex >= 0 && endIndex >= 0) {
            return text.substring(startIndex, endIndex).trim(); // Extract the substring between the tags
        }

        return null; // Return null if no '<' is found
    }

    public boolean isVisible(int id) {
        return !Widgets.search().withId(id).hiddenState(false).empty();
    }

    public WidgetQuery search() {
        return Widgets.search().hiddenState(false);
    }

    public Optional<Widget> get(String text, boolean textContains) {
        return textContains
                ? search().withTextContains(text).first()
                : search().withText(text).first();
    }

    public Optional<Widget> get(int id) {
        return search().withId(id).first();
    }

    public Optional<Widget> getWithText(String text) {
        return get(text, false);
    }

    public Optional<Widget> getTextContains(String text) {
        return get(text, true);
    }

    public boolean handleContinue() {
        if (search().withText("Click here to continue").first().isPresent()) {

            Optional<Widget> continue1Opt = Widgets.search().withId(12648448).hiddenState(false).first();
            if (continue1Opt.isPresent()) {
                MousePackets.queueClickPacket();
                WidgetPackets.queueResumePause(continue1Opt.get().getId(), 1);
                return true;
            }

            Optional<Widget> continue2Opt = search().withId(41484288).hiddenState(false).first();
            if (continue2Opt.isPresent()) {
                MousePackets.queueClickPacket();
                WidgetPackets.queueResumePause(continue2Opt.get().getId(), 1);
                return true;
            }

            Optional<Widget> mainContinueOpt = search().withTextContains("Click here to continue").first();
            if (mainContinueOpt.isPresent()) {
                MousePackets.queueClickPacket();
                WidgetPackets.queueResumePause(mainContinueOpt.get().getId(), -1);
                return true;
            }
            return true;
        }
        return false;
    }
}
