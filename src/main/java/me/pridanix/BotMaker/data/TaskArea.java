package me.pridanix.BotMaker.data;

import com.example.EthanApiPlugin.Collections.TileObjects;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.TileObjectInteraction;

import lombok.extern.slf4j.Slf4j;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Slf4j
public enum TaskArea {
    AL_KHARID_MINE("Al Kharid Mine", new WorldArea(3292, 3233, 25, 86, 0)),
    ARDOUGNE_MINE("Ardougne Mine", new WorldArea(2688, 3324, 59, 33, 0)),
    CATACOMBS_OF_KOUREND("Catacombs of Kourend", EntranceTileObject.STATUE, new WorldArea(1598, 9983, 129, 123, 0)),
    DESERT_NORTH_EAST("Desert North East"),
    DWARVEN_MINE("Dwarven Mine", EntranceTileObject.TRAPDOOR, new WorldArea(2989, 9757, 77, 96, 0)),
    EAST_ARDOUGNE("East Ardougne"),
    EDGEVILLE_DUNGEON("Edgeville Dungeon", EntranceTileObject.EDGEVILLE_TRAPDOOR, new WorldArea(3091, 9867, 61, 51, 0)),
    FREMENNIK_SLAYER_DUNGEON("Fremennik Slayer Dungeon", EntranceTileObject.CAVE_ENTRANCE, new WorldArea(2688, 9986, 126, 62, 0)),
    HAM_HIDEOUT_SURFACE("HAM Hideout Surface", new WorldArea(3153, 3195, 78, 67, 0)),
    ICE_MOUNTAIN("Ice Mountain", new WorldArea(2991, 3464, 38, 47, 0)),
    KALPHITE_CAVE("Kalphite Cave", EntranceTileObject.CAVE, new WorldArea(3266, 9473, 75, 70, 0)),
    LUMBRIDGE_NORTH_COWS("Lumbridge North Cows", new WorldArea(3175, 3263, 39, 40, 0)),
    LUMBRIDGE_TOLL_GATE("Lumbridge Toll Gate", new WorldArea(3239, 3220, 31, 35, 0)),
    LUMBRIDGE_SWAMP_CAVE("Lumbridge Swamp Cave", EntranceTileObject.DARK_HOLE, new WorldArea(3140, 9536, 55, 67, 0)),
    LUMBRIDGE_WEST("Lumbridge West", new WorldArea(3167, 3208, 60, 102, 0)),
    SILVAREA("Silvarea", EntranceTileObject.SILVAREA_GATE, new WorldArea(3319, 3466, 83, 29, 0)),
    SLAYER_TOWER("Slayer Tower", new WorldArea(3318, 3464, 78, 35, 0)),
    STRONGHOLD_OF_SECURITY("Stronghold of Security", EntranceTileObject.ENTRANCE, new WorldArea(1856, 5185, 61, 62, 0)),
    VARROCK_SEWER("Varrock Sewer", EntranceTileObject.MANHOLE, new WorldArea(3216, 9856, 55, 20, 0)),
    WHITE_WOLF_MOUNTAIN("White Wolf Mountain", new WorldArea(2823, 3433, 48, 92, 0));

    private final String name;
    private final EntranceTileObject entranceTileObject;
    private final WorldArea worldArea;

    TaskArea(String name) {
        this(name, null, null);
    }

    TaskArea(String name, WorldArea worldArea) {
        this(name, null, worldArea);
    }

    TaskArea(String name, EntranceTileObject entranceTileObject, WorldArea worldArea) {
        this.name = name;
        this.entranceTileObject = entranceTileObject;
        this.worldArea = worldArea;
    }

    public boolean hasEntrance() {
        return this.entranceTileObject != null;
    }

    public boolean inLoadedArea(Client client, WorldPoint worldPoint) {
        int off = 0x800;
        int max = 13312;
        WorldPoint minPoint = WorldPoint.fromLocal(client, new LocalPoint(off, off));
        WorldPoint maxPoint = WorldPoint.fromLocal(client, new LocalPoint(max -off, max - off));
        WorldArea loadedArea = new WorldArea(minPoint, maxPoint.getX() - minPoint.getX(), maxPoint.getY() - minPoint.getY());
        return loadedArea.contains(worldPoint);
    }

    public boolean nearEntrance() {
        Client client = EthanApiPlugin.getClient();
        return hasEntrance() && inLoadedArea(client, this.entranceTileObject.location) && TileObjects.search().withName(getEntranceTileObject().getName()).withAction(getEntranceTileObject().getAction()).nearestToPoint(this.entranceTileObject.location).isPresent();
    }

    public void enter() {
        TileObjects.search().withName(getEntranceTileObject().getName()).withAction(getEntranceTileObject().getAction()).nearestToPoint(getEntranceTileObject().location).ifPresent(entrance -> TileObjectInteraction.interact(entrance , getEntranceTileObject().getAction()));
    }

    public boolean inArea(Player player) {
        return this.worldArea != null && player.getWorldArea().intersectsWith(this.worldArea);
    }

    public String getName() {
        return name;
    }

    public EntranceTileObject getEntranceTileObject() {
        return entranceTileObject;
    }

    public WorldArea getWorldArea() {
        return worldArea;
    }

    public enum EntranceTileObject {
        STATUE("Statue", "Investigate", 1638, 3673),
        ENTRANCE("Entrance","Climb-down", 3081, 3420),
        CAVE_ENTRANCE("Cave Entrance", "Enter", 2798, 3615),
        MANHOLE("Manhole", "Climb-down", 3237, 3458),
        TRAPDOOR("Trapdoor", "Climb-down", 3019, 3450),
        EDGEVILLE_TRAPDOOR("Trapdoor", "Climb-down", 3097, 3468),
        DARK_HOLE("Dark hole", "Climb-down", 3169, 3172),
        CAVE("Cave", "Enter", 3320, 3122),
        SILVAREA_GATE("Gate", "Open", 3319, 3468);

        private final String name;
        private final String action;
        private final WorldPoint location;

        EntranceTileObject(String name, String action, int x, int y) {
            this.name = name;
            this.action = action;
            this.location = new WorldPoint(x, y, 0);
        }

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public WorldPoint getLocation() {
            return location;
        }
    }
}
