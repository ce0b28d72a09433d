package me.pridanix.BotMaker.data;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldArea;

public enum Teleport implements TeleportInterface {
    AMULET_OF_GLORY_EDGEVILLE(TeleportItem.AMULET_OF_GLORY, 1, new WorldArea(3083, 3494, 7, 7, 0)),
    AMULET_OF_GLORY_KARAMJA(TeleportItem.AMULET_OF_GLORY, 2),
    AMULET_OF_GLORY_DRAYNOR_VILLAGE(TeleportItem.AMULET_OF_GLORY, 3),
    AMULET_OF_GLORY_AL_KHARID(TeleportItem.AMULET_OF_GLORY, 4),
    BRACELET_COMBAT_MONASTERY(TeleportItem.COMBAT_BRACELET, 3, new WorldArea(3046, 3485, 13, 12, 0)),
    DRAKANS_MEDALLION_VER_SINHAZA(TeleportItem.DRAKANS_MEDALLION, "Ver Sinhaza"),
    DRAKANS_MEDALLION_DARKMEYER(TeleportItem.DRAKANS_MEDALLION, "Darkmeyer"),
    DRAKANS_MEDALLION_SLEPE(TeleportItem.DRAKANS_MEDALLION, "Slepe"),
    ECTOPHIAL(TeleportItem.ECTOPHIAL, "Empty"),
    GAMES_NECKLACE_BARBARIAN_ASSAULT(TeleportItem.GAMES_NECKLACE, 1),
    GAMES_NECKLACE_BURTHORPE_GAMES_ROOM(TeleportItem.GAMES_NECKLACE, 2),
    GAMES_NECKLACE_TEARS_OF_GUTHIX(TeleportItem.GAMES_NECKLACE, 3),
    GAMES_NECKLACE_CORPOREAL_BEAST(TeleportItem.GAMES_NECKLACE, 4),
    GAMES_NECKLACE_WINTERTODT_CAMP(TeleportItem.GAMES_NECKLACE, 5),
    NECKLACE_OF_PASSAGE_WIZARDS_TOWER(TeleportItem.NECKLACE_OF_PASSAGE, 1),
    NECKLACE_OF_PASSAGE_JORRALS_OUTPOST(TeleportItem.NECKLACE_OF_PASSAGE, 2),
    NECKLACE_OF_PASSAGE_DESERT_EAGLE_STATION(TeleportItem.NECKLACE_OF_PASSAGE, 3),
    RING_OF_DUELING_EMIRS_ARENA(TeleportItem.RING_OF_DUELING, 1),
    RING_OF_DUELING_CASTLE_WARS(TeleportItem.RING_OF_DUELING, 2),
    RING_OF_DUELING_FEROX_ENCLAVE(TeleportItem.RING_OF_DUELING, 3),
    SCROLL_LUMBERYARD_TELEPORT(TeleportItem.LUMBERYARD_TELEPORT, "Teleport", new WorldArea(3299, 3485, 5, 4,0)),
    SLAYER_RING_SLAYER_CAVE(TeleportItem.SLAYER_RING, 1),
    SLAYER_RING_SLAYER_TOWER(TeleportItem.SLAYER_RING, 2),
    SLAYER_RING_SLAYER_DUNGEON(TeleportItem.SLAYER_RING, 3),
    TABLET_ARDOUGNE_TELEPORT(TeleportItem.ARDOUGNE_TELEPORT, "Break"),
    TABLET_CATHERBY_TELEPORT(TeleportItem.CATHERBY_TELEPORT, "Break", new WorldArea(2797, 3447, 9, 8, 0)),
    TABLET_KOUREND_CASTLE_TELEPORT(TeleportItem.KOUREND_CASTLE_TELEPORT, "Break"),
    TABLET_LASSAR_TELEPORT(TeleportItem.LASSAR_TELEPORT, "Break"),
    TABLET_LUMBRIDGE_TELEPORT(TeleportItem.LUMBRIDGE_TELEPORT, "Break", new WorldArea(3217, 3211, 10, 16, 0)),
    TABLET_VARROCK_TELEPORT(TeleportItem.VARROCK_TELEPORT, "Break",new WorldArea(3209, 3421, 8, 8, 0));

    private final TeleportItem teleportItem;
    private final String action;
    private final int option;
    private final WorldArea teleportArea;

    Teleport(TeleportItem teleportItem, String action) {
        this(teleportItem, action, teleportItem.getDefaultOption(),null);
    }

    Teleport(TeleportItem teleportItem, int option) {
        this(teleportItem, teleportItem.getDefaultAction(), option,null);
    }

    Teleport(TeleportItem teleportItem, String action, WorldArea teleportArea) {
        this(teleportItem, action, teleportItem.getDefaultOption(), teleportArea);
    }

    Teleport(TeleportItem teleportItem, int option, WorldArea teleportArea) {
        this(teleportItem, teleportItem.getDefaultAction(), option, teleportArea);
    }

    Teleport(TeleportItem teleportItem, String action, int option, WorldArea teleportArea) {
        this.teleportItem = teleportItem;
        this.action = action;
        this.option = option;
        this.teleportArea = teleportArea;
    }

    @Override
    public void teleport(){
        this.teleportItem.teleport(this.action, this.option);
    }

    public boolean hasTeleportArea() {
        return this.teleportArea != null;
    }

    public boolean inArea(Player player) {
        return this.hasTeleportArea() && player.getWorldLocation().isInArea(teleportArea);
    }

    public TeleportItem getTeleportItem() {
        return teleportItem;
    }

    public String getAction() {
        return action;
    }

    public int getOption() {
        return option;
    }

    public WorldArea getTeleportArea() {
        return teleportArea;
    }
}
