package me.pridanix.BotMaker.data;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.InteractionApi.InventoryInteraction;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public enum TeleportItem implements TeleportInterface{
    AMULET_OF_GLORY("Amulet of glory("),
    ARDOUGNE_TELEPORT("Ardougne teleport", "Break"),
    COMBAT_BRACELET("Combat bracelet("),
    CATHERBY_TELEPORT("Catherby teleport", "Break"),
    DRAKANS_MEDALLION("Drakan's medallion", "Ver Sinhaza"),
    ECTOPHIAL("Ectophial"),
    GAMES_NECKLACE("Games necklace"),
    KOUREND_CASTLE_TELEPORT("Kourend castle teleport", "Break"),
    LASSAR_TELEPORT("Lassar teleport", "Break"),
    LUMBERYARD_TELEPORT("Lumberyard teleport", "Teleport"),
    LUMBRIDGE_TELEPORT("Lumbridge teleport", "Break"),
    NECKLACE_OF_PASSAGE("Necklace of passage"),
    RING_OF_DUELING("Ring of dueling", 3),
    RING_OF_WEALTH("Ring of wealth"),
    SALVE_GRAVEYARD_TELEPORT("Salve Graveyard Teleport", "Break"),
    SKILLS_NECKLACE("Skills necklace"),
    SLAYER_RING("Slayer ring"),
    VARROCK_TELEPORT("Varrock teleport", "Break");

    private final String name;
    private String defaultAction;
    private int defaultOption;

    TeleportItem(String name, String defaultAction, int defaultOption) {
        this.name = name;
        this.defaultAction = defaultAction;
        this.defaultOption = defaultOption;
    }

    TeleportItem(String name, String defaultAction) {
        this(name, defaultAction, 1);
    }

    TeleportItem(String name, int defaultOption) {
        this(name, "Rub", defaultOption);
    }

    TeleportItem(String name) {
        this(name, "Rub");
    }

    @Override
    public void teleport() {
        this.teleport(this.defaultAction, this.defaultOption);
    }

    public void teleport(int option){
        this.teleport(this.defaultAction, option);
    }

    public void teleport(String action){
        this.teleport(action, this.defaultOption);
    }

    public void teleport(String action, int option) {
        Inventory.search().nameContains(this.getName()).withAction(action).first().ifPresent(item -> {
            log.info(action + "ing " + item.getName());
            InventoryInteraction.useItem(item, action);
            if(action.equals("Rub")) {
                if(this == SLAYER_RING) {
                    MousePackets.queueClickPacket();
                    WidgetPackets.queueResumePause(14352385, 1);
                }
                log.info("Clicking actionField: " + option);
                MousePackets.queueClickPacket();
                WidgetPackets.queueResumePause(14352385, option);
            }
        });
    }

    public TeleportItem withOption(int option) {
        this.defaultOption = option;
        return this;
    }

    public TeleportItem withAction(String action) {
        this.defaultAction = action;
        return this;
    }

    public boolean inInventory(){
        return Inventory.search().nameContains(this.name).withAction(this.defaultAction).first().isPresent() || Inventory.search().withName(this.name).withAction(this.defaultAction).first().isPresent();
    }

    public String getName() {
        return name;
    }

    public String getDefaultAction() {
        return defaultAction;
    }

    public int getDefaultOption() {
        return defaultOption;
    }

    static class GamesNecklaceOptions {
        public static final int BARBARIAN_OUTPOST = 1;
        public final int BURTHORPE_GAMES_ROOM = 2;
        public final int CORPOREAL_BEASTS_LAIR = 3;
        public final int TEARS_OF_GUTHIX = 4;
        public final int WINTERTODT = 5;
    }
}
