package me.pridanix.BotMaker;

import me.pridanix.BotMaker.util.AuthUtil;
import me.pridanix.BotMaker.util.BankUtil;
import me.pridanix.BotMaker.util.EquipmentUtil;
import me.pridanix.BotMaker.util.FairyRingUtil;
import me.pridanix.BotMaker.util.GroundItemUtil;
import me.pridanix.BotMaker.util.InventoryUtil;
import me.pridanix.BotMaker.util.ItemUtil;
import me.pridanix.BotMaker.util.LocationUtil;
import me.pridanix.BotMaker.util.NpcUtil;
import me.pridanix.BotMaker.util.ObjectUtil;
import me.pridanix.BotMaker.util.PathUtil;
import me.pridanix.BotMaker.util.PlayerUtil;
import me.pridanix.BotMaker.util.PrayerUtil;
import me.pridanix.BotMaker.util.ShopUtil;
import me.pridanix.BotMaker.util.SpellUtil;
import me.pridanix.BotMaker.util.WidgetUtil;

import net.runelite.client.RuneLite;
import net.runelite.client.callback.ClientThread;

public class API {

    public final AuthUtil auth;
    public final BankUtil bank;
    public final EquipmentUtil equipment;
    public final InventoryUtil inventory;
    public final ItemUtil items;
    public final FairyRingUtil fairyrings;
    public final GroundItemUtil groundItems;
    public final LocationUtil location;
    public final NpcUtil npcs;
    public final ObjectUtil objects;
    public final PathUtil pathing;
    public final PlayerUtil player;
    public final PrayerUtil prayer;
    public final ShopUtil shop;
    public final SpellUtil spells;
    public final WidgetUtil widgets;

    private final ClientThread clientThread = RuneLite.getInjector().getInstance(ClientThread.class);

    public API() {
        this.auth = new AuthUtil();
        this.bank = new BankUtil();
        this.equipment = new EquipmentUtil();
        this.inventory = new InventoryUtil();
        this.items = new ItemUtil();
        this.fairyrings = new FairyRingUtil();
        this.groundItems = new GroundItemUtil();
        this.location = new LocationUtil();
        this.npcs = new NpcUtil();
        this.objects = new ObjectUtil();
        this.pathing = new PathUtil();
        this.player = new PlayerUtil();
        this.prayer = new PrayerUtil();
        this.shop = new ShopUtil();
        this.spells = new SpellUtil();
        this.widgets = new WidgetUtil();
    }

    public void reset() {
        groundItems.reset();
        pathing.reset();
        player.reset();
    }

    public void invokeLater(Runnable runnable) {
        clientThread.invokeLater(runnable);
    }
}
