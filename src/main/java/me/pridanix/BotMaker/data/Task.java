package me.pridanix.BotMaker.data;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.plugins.fairyring.FairyRings;

public enum Task
{
    BANSHEES("Banshees", Set.of(414, 7390), TaskArea.SLAYER_TOWER, new WorldPoint(3421, 3545, 0), FairyRings.CKS, Set.of(new RequiredItem(4166, true))),
    BATS("Bats", Set.of(2827), TaskArea.SILVAREA, new WorldPoint(3351, 3488, 0), Teleport.SCROLL_LUMBERYARD_TELEPORT),
    BEARS("Bears", Set.of(2838), TaskArea.ARDOUGNE_MINE, new WorldPoint(2702, 3333, 0), FairyRings.BLR),
    BIRDS("Birds", Set.of(1173, 1174), TaskArea.LUMBRIDGE_WEST, new WorldPoint(3181, 3288, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT),
    CAVE_BUGS("Cave Bugs", Set.of(481), TaskArea.LUMBRIDGE_SWAMP_CAVE, new WorldPoint(3152, 9558, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT, Set.of(new RequiredItem(4550, false))),
    CAVE_CRAWLERS("Cave Crawlers", Set.of(406, 407, 408, 409), TaskArea.FREMENNIK_SLAYER_DUNGEON, new WorldPoint(2789, 9997, 0), FairyRings.AJR),
    CAVE_SLIMES("Cave Slimes", Set.of(480), TaskArea.LUMBRIDGE_SWAMP_CAVE, new WorldPoint(3163, 9573, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT, Set.of(new RequiredItem(4550, false))),
    COWS("Cows", Set.of(2790, 2791, 2793, 2794, 2795), TaskArea.LUMBRIDGE_NORTH_COWS, new WorldPoint(3198, 3282, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT),
    CRAWLING_HANDS("Crawling Hands", Set.of(448, 449, 450, 451, 452, 453, 454, 455, 456, 457, 120), TaskArea.SLAYER_TOWER, new WorldPoint(3421, 3545, 0), FairyRings.CKS),
    DOGS("Dogs", Set.of(4185), FairyRings.DLQ),
    DWARVES("Dwarves", Set.of(290), TaskArea.DWARVEN_MINE, Teleport.BRACELET_COMBAT_MONASTERY),
    GHOSTS("Ghosts", Set.of(7263, 7264), TaskArea.CATACOMBS_OF_KOUREND, new WorldPoint(1664, 10023, 0), Teleport.TABLET_KOUREND_CASTLE_TELEPORT),
    GOBLINS("Goblins", Set.of(3029, 3030, 3031, 3032, 3033, 3034, 3035, 3036), TaskArea.LUMBRIDGE_TOLL_GATE, new WorldPoint(3259, 3228, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT),
    ICEFIENDS("Icefiends", Set.of(4813), TaskArea.ICE_MOUNTAIN, new WorldPoint(3008, 3473, 0), Teleport.TABLET_LASSAR_TELEPORT),
    KALPHITE("Kalphite", Set.of(956), TaskArea.KALPHITE_CAVE, new WorldPoint(3323, 9503, 0), FairyRings.BIQ),
    LIZARDS("Lizards", Set.of(462, 463, 12004), FairyRings.DLQ, Set.of(new RequiredItem(6696, false)), 6696),
    MINOTAURS("Minotaurs", Set.of(2481, 2482, 2483), TaskArea.STRONGHOLD_OF_SECURITY, Teleport.AMULET_OF_GLORY_EDGEVILLE),
    MONKEYS("Monkeys", Set.of(2848), FairyRings.CKR),
    RATS("Rats", Set.of(2854), TaskArea.VARROCK_SEWER, new WorldPoint(3273, 9858, 0), Teleport.TABLET_VARROCK_TELEPORT),
    SCORPIONS("Scorpions", Set.of(3024), TaskArea.AL_KHARID_MINE, new WorldPoint(3299, 3275, 0), Teleport.RING_OF_DUELING_EMIRS_ARENA),
    SKELETONS("Skeletons", Set.of(70, 71, 72, 73, 74, 75, 76), TaskArea.EDGEVILLE_DUNGEON, new WorldPoint(3098, 9911, 0), Teleport.AMULET_OF_GLORY_EDGEVILLE),
    SOURHOGS("Sourhogs", Set.of()),
    SPIDERS("Spiders", Set.of(3017, 3019), TaskArea.HAM_HIDEOUT_SURFACE, new WorldPoint(3169, 3245, 0), Teleport.TABLET_LUMBRIDGE_TELEPORT),
    WOLVES("Wolves", Set.of(107, 108), TaskArea.WHITE_WOLF_MOUNTAIN, new WorldPoint(2847, 3472, 0), Teleport.TABLET_CATHERBY_TELEPORT),
    ZOMBIES("Zombies", Set.of(41, 42, 43, 44), TaskArea.EDGEVILLE_DUNGEON, new WorldPoint(3144, 9901, 0), Teleport.AMULET_OF_GLORY_EDGEVILLE),
    ;

    private static final Map<String, Task> tasks;

    static {
        final ImmutableMap.Builder<String, Task> builder = new ImmutableMap.Builder<>();

        for (Task task : values()) {
            builder.put(task.getName().toLowerCase(), task);
        }

        tasks = builder.build();
    }

    private final String name;
    private final Set<Integer> npcIds;
    private final TaskArea taskArea; // used to check if inside task area
    private final WorldPoint pathPoint; // used to path to specific area
    private final Teleport teleport;
    private final Set<RequiredItem> requiredItems;
    private final FairyRings fairyRing;
    private final int killItemId;

    Task(String name, Set<Integer> npcIds)
    {
        this(name, npcIds, null, null, null, Set.of(), null, 0);
    }

    Task(String name, Set<Integer> npcIds, FairyRings fairyRing)
    {
        this(name, npcIds, null, null, null, Set.of(), fairyRing, 0);
    }

    Task(String name, Set<Integer> npcIds, Teleport teleport)
    {
        this(name, npcIds, null, null, teleport, Set.of(), null, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, Teleport teleport)
    {
        this(name, npcIds, taskArea, null, teleport, Set.of(), null, 0);
    }

    Task(String name, Set<Integer> npcIds, Teleport teleport, Set<RequiredItem> requiredItems)
    {
        this(name, npcIds, null, null, teleport, requiredItems, null, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, WorldPoint pathPoint, Teleport teleport)
    {
        this(name, npcIds, taskArea, pathPoint, teleport, Set.of(), null, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, WorldPoint pathPoint, FairyRings fairyRing)
    {
        this(name, npcIds, taskArea, pathPoint, null, Set.of(), fairyRing, 0);
    }

    Task(String name, Set<Integer> npcIds, FairyRings fairyRing, Set<RequiredItem> requiredItems, int killItemId)
    {
        this(name, npcIds, null, null, null, requiredItems, fairyRing, killItemId);
    }

    Task(String name, Set<Integer> npcIds, Teleport teleport, Set<RequiredItem> requiredItems, FairyRings fairyRing)
    {
        this(name, npcIds, null, null, teleport, requiredItems, fairyRing, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, WorldPoint pathPoint, Teleport teleport, Set<RequiredItem> requiredItems)
    {
        this(name, npcIds, taskArea, pathPoint, teleport, requiredItems, null, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, WorldPoint pathPoint, FairyRings fairyRing, Set<RequiredItem> requiredItems)
    {
        this(name, npcIds, taskArea, pathPoint, null, requiredItems, fairyRing, 0);
    }

    Task(String name, Set<Integer> npcIds, TaskArea taskArea, WorldPoint pathPoint, Teleport teleport, Set<RequiredItem> requiredItems, FairyRings fairyRing, int killItemId)
    {
        this.name = name;
        this.npcIds = npcIds;
        this.taskArea = taskArea;
        this.pathPoint = pathPoint;
        this.teleport = teleport;
        this.requiredItems = requiredItems;
        this.fairyRing = fairyRing;
        this.killItemId = killItemId;
    }

    @Nullable
    public static Task getTask(String taskName)
    {
        return tasks.get(taskName.toLowerCase());
    }

    public boolean hasFairyRing()
    {
        return this.fairyRing != null;
    }

    public boolean hasTeleport()
    {
        return this.teleport != null;
    }

    public boolean hasTaskArea()
    {
        return this.taskArea != null;
    }

    public boolean hasPathPoint()
    {
        return this.pathPoint != null;
    }

    public boolean hasKillItem()
    {
        return this.killItemId > 0;
    }

    public boolean inTaskArea(Player player)
    {
        return this.hasTaskArea() && this.getTaskArea().inArea(player);
    }

    public boolean hasEntrance()
    {
        return this.hasTaskArea() && this.getTaskArea().hasEntrance();
    }

    public boolean nearEntrance()
    {
        return this.hasEntrance() && this.getTaskArea().nearEntrance();
    }

    public String getName()
    {
        return name;
    }

    public Set<Integer> getNpcIds()
    {
        return npcIds;
    }

    public TaskArea getTaskArea()
    {
        return taskArea;
    }

    public WorldPoint getPathPoint()
    {
        return pathPoint;
    }

    public Teleport getTeleport()
    {
        return teleport;
    }

    public Set<RequiredItem> getRequiredItems()
    {
        return requiredItems;
    }

    public FairyRings getFairyRing()
    {
        return fairyRing;
    }

    public int getKillItemId()
    {
        return killItemId;
    }

    public static class RequiredItem
    {
        public int id;
        public boolean shouldEquip;

        public RequiredItem(int id, boolean shouldEquip)
        {
            this.id = id;
            this.shouldEquip = shouldEquip;
        }

        public int getId()
        {
            return id;
        }

        public boolean isShouldEquip()
        {
            return shouldEquip;
        }
    }
}
