package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.NPCs;
import com.example.EthanApiPlugin.Collections.TileObjects;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.BankInteraction;
import com.example.InteractionApi.BankInventoryInteraction;
import com.example.InteractionApi.NPCInteraction;
import com.example.InteractionApi.TileObjectInteraction;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;

import java.util.Optional;

import me.pridanix.BotMaker.data.Bank;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.RuneLite;
import net.runelite.client.callback.ClientThread;

public class BankUtil {
    private final Client client;
    private final ClientThread clientThread;

    public BankUtil() {
        this.client = RuneLite.getInjector().getInstance(Client.class);
        this.clientThread = RuneLite.getInjector().getInstance(ClientThread.class);
    }

    public boolean useNearestBank() {
        Optional<NPC> banker = NPCs.search().withAction("Bank").nearestToPlayer();
        Optional<TileObject> bank = TileObjects.search().withAction("Bank").nearestToPlayer();
        Optional<TileObject> useBank = TileObjects.search().nameContains("Bank").nearestToPlayer();

        if (banker.isPresent()) {
            return NPCInteraction.interact(banker.get(), "Bank");
        } else if (bank.isPresent()) {
            return TileObjectInteraction.interact(bank.get(), "Bank");
        } else if (useBank.isPresent()){
            return TileObjectInteraction.interact(useBank.get(), "Use");
        }

        return false;
    }

    public boolean inBankArea(Bank bank) {
        return client.getLocalPlayer().getWorldArea().intersectsWith(bank.getWorldArea());
    }

    public void depositAll() {
        Widget depositInventory = EthanApiPlugin.getClient().getWidget(WidgetInfo.BANK_DEPOSIT_INVENTORY);

        if (depositInventory != null) {
            MousePackets.queueClickPacket();
            WidgetPackets.queueWidgetAction(depositInventory, "Deposit inventory");
        }
    }

    public boolean depositAll(String name) {
        return BankInventoryInteraction.useItem(name, "Deposit-All");
    }

    public boolean depositAllNameContains(String nameContains) {
        return BankInventoryInteraction.useItem(widget -> widget.getName().contains(nameContains), "Deposit-All");
    }

    public void withdrawItem(String name) {
        withdrawItem(name, 1);
    }

    public void withdrawItem(String name, int amount) {
        com.example.EthanApiPlugin.Collections.Bank.search().withName(name).first().ifPresent(item -> {
            BankInteraction.withdrawX(item, amount);
            clientThread.invokeLater(() -> client.runScript(299, 1, 1, 0));
        });
    }

    public boolean withdrawItem(int id) {
        return withdrawItem(id, 1);
    }

    public boolean withdrawItem(int id, int amount) {
        return com.example.EthanApiPlugin.Collections.Bank.search().withId(id).first().flatMap(item -> {
            BankInteraction.withdrawX(item, amount);
            clientThread.invokeLater(() -> client.runScript(299, 1, 1, 0));
            return Optional.of(true);
        }).orElse(false);
    }

    public void withdrawNameContains(String nameContains) {
        withdrawNameContains(nameContains, 1);
    }

    public void withdrawNameContains(String nameContains, int amount) {
        com.example.EthanApiPlugin.Collections.Bank.search().nameContains(nameContains).first().ifPresent(item -> BankInteraction.withdrawX(item, amount));
    }

    public boolean isOpen() {
        return com.example.EthanApiPlugin.Collections.Bank.isOpen();
    }

    public boolean depositAll(int itemId) {
        return BankInventoryInteraction.useItem(itemId, "Deposit-All");
    }
}
