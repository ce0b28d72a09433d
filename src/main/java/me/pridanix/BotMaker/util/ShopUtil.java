package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.Shop;
import com.example.EthanApiPlugin.Collections.Widgets;
import com.example.InteractionApi.ShopInteraction;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;

import java.util.Optional;

import net.runelite.api.widgets.WidgetInfo;

public class ShopUtil {

    public boolean buyOne(String name) {
        return ShopInteraction.buyOne(name);
    }

    public boolean buyOne(int id) {
        return ShopInteraction.buyOne(id);
    }

    public boolean buyFive(String name) {
        return ShopInteraction.buyFive(name);
    }

    public boolean buyFive(int id) {
        return ShopInteraction.buyFive(id);
    }

    public boolean buyTen(String name) {
        return ShopInteraction.buyTen(name);
    }

    public boolean buyTen(int id) {
        return ShopInteraction.buyTen(id);
    }

    public boolean buyFifty(String name) {
        return ShopInteraction.buyFifty(name);
    }

    public boolean buyFifty(int id) {
        return ShopInteraction.buyFifty(id);
    }

    public boolean sellOne(String name) {
        return sell(name, 1);
    }

    public boolean sellFive(String name) {
        return sell(name, 5);
    }

    public boolean sellTen(String name) {
        return sell(name, 10);
    }

    public boolean sellFifty(String name) {
        return sell(name, 50);
    }

    public boolean sellOne(int id) {
        return sell(id, 1);
    }

    public boolean sellFive(int id) {
        return sell(id, 5);
    }

    public boolean sellTen(int id) {
        return sell(id, 10);
    }

    public boolean sellFifty(int id) {
        return sell(id, 50);
    }

    private boolean sell(String name, int amount) {
        return Shop.search()
                .withName(name)
                .first()
                .flatMap(item -> {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueWidgetAction(item, "Sell " + amount);
                    return Optional.of(true);
                }).orElse(false);
    }

    private boolean sell(int id, int amount) {
        return Shop.search()
                .withId(id)
                .first()
                .flatMap(item -> {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueWidgetAction(item, "Sell " + amount);
                    return Optional.of(true);
                }).orElse(false);
    }


    public boolean isOpen() {
        return !Widgets.search().withId(WidgetInfo.SHOP_ITEMS_CONTAINER.getId()).hiddenState(false).empty();
    }

}
