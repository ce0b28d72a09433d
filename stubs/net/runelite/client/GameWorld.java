// Stand-in for the game's server (no registry serves it): the world is read from a JSON scenario file.
// Each action that reaches the server is printed as one "server:" line. It applies movement alone:
// the player walks one tile a tick toward the last movement target, around blocked tiles. Nothing
// else is simulated.
package net.runelite.client;

import com.google.gson.Gson;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.ItemComposition;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.Tile;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ActorDeath;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.ItemSpawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.StatChanged;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class GameWorld
{
    public static class Item
    {
        public int id;
        public int quantity = 1;
        public EquipmentInventorySlot slot;
    }

    private static final String[] BANK_ACTIONS = {"Withdraw-1", "Withdraw-5", "Withdraw-10", "Withdraw-X", "Withdraw-All"};
    private static final String[] DEPOSIT_ACTIONS = {"Deposit-1", "Deposit-5", "Deposit-10", "Deposit-X", "Deposit-All"};
    private static final String[] BUY_ACTIONS = {"Value", "Buy 1", "Buy 5", "Buy 10", "Buy 50"};
    private static final String[] SELL_ACTIONS = {"Value", "Sell 1", "Sell 5", "Sell 10", "Sell 50"};

    public GameState gameState = GameState.LOGGED_IN;
    public int baseX;
    public int baseY;
    public Player player;
    public List<NPC> npcs = new ArrayList<>();
    public List<GameObject> objects = new ArrayList<>();
    public List<TileItem> groundItems = new ArrayList<>();
    public List<ItemComposition> items = new ArrayList<>();
    public List<Item> inventory = new ArrayList<>();
    public List<Item> equipment = new ArrayList<>();
    public List<Item> bank = new ArrayList<>();
    public List<Item> shop = new ArrayList<>();
    public boolean bankOpen;
    public boolean shopOpen;
    public List<Widget> widgets = new ArrayList<>();
    public Map<Integer, Integer> varbits = new HashMap<>();
    public int hintArrowNpc = -1;
    public Set<Prayer> prayers = new HashSet<>();
    public Set<WorldPoint> blocked = new HashSet<>();
    private transient WorldPoint target;
    private transient ArrayDeque<WorldPoint> route = new ArrayDeque<>();

    public static GameWorld read(Path path) throws IOException
    {
        return fromJson(Files.readString(path));
    }

    public static GameWorld fromJson(String json)
    {
        GameWorld world = new Gson().fromJson(json, GameWorld.class);
        world.build();
        return world;
    }

    public static GameWorld loginScreen()
    {
        GameWorld world = new GameWorld();
        world.gameState = GameState.LOGIN_SCREEN;
        return world;
    }

    /**
     * Adds the interfaces that hold items: inventory and equipment always, bank and shop while open.
     */
    private void build()
    {
        widgets.add(container(WidgetInfo.INVENTORY, inventory, null));
        widgets.add(container(WidgetInfo.EQUIPMENT, equipment, new String[]{"Remove"}));
        if (bankOpen)
        {
            widgets.add(container(WidgetInfo.BANK_ITEM_CONTAINER, bank, BANK_ACTIONS));
            widgets.add(container(WidgetInfo.BANK_INVENTORY_ITEMS_CONTAINER, inventory, DEPOSIT_ACTIONS));
            widgets.add(new Widget(WidgetInfo.BANK_DEPOSIT_INVENTORY.getId(), -1, "Deposit inventory", new String[]{"Deposit inventory"}, -1, 0));
        }
        if (shopOpen)
        {
            widgets.add(container(WidgetInfo.SHOP_INVENTORY_ITEMS_CONTAINER, inventory, SELL_ACTIONS));
            widgets.add(container(WidgetInfo.SHOP_ITEMS_CONTAINER, shop, BUY_ACTIONS));
        }
        widgets.forEach(Widget::link);
    }

    private Widget container(WidgetInfo info, List<Item> items, String[] actions)
    {
        Widget container = new Widget(info.getId(), -1, null, null, -1, 0);
        List<Widget> children = new ArrayList<>();
        for (int i = 0; i < items.size(); i++)
        {
            Item item = items.get(i);
            ItemComposition def = getItem(item.id);
            int index = item.slot != null ? item.slot.getSlotIdx() : i;
            children.add(new Widget(info.getId(), index, def.getName(), actions != null ? actions : def.getInventoryActions(), item.id, item.quantity));
        }
        container.setChildren(children);
        return container;
    }

    public ItemComposition getItem(int id)
    {
        return items.stream().filter(i -> i.getId() == id).findFirst().orElseGet(() -> new ItemComposition(id));
    }

    /**
     * The events that going from the old world to this one implies; from no world, those of a login.
     */
    public List<Object> changesFrom(GameWorld old)
    {
        List<Object> events = new ArrayList<>();
        if (old.gameState != gameState)
        {
            if (gameState == GameState.LOGGED_IN)
            {
                events.add(new GameStateChanged(GameState.LOGGING_IN));
            }
            events.add(new GameStateChanged(gameState));
        }
        if (gameState != GameState.LOGGED_IN)
        {
            return events;
        }
        boolean login = old.gameState != GameState.LOGGED_IN;
        Set<Integer> oldGroups = login ? Set.of() : old.widgets.stream().map(w -> w.getId() >>> 16).collect(Collectors.toSet());
        widgets.stream().map(w -> w.getId() >>> 16).distinct().filter(g -> !oldGroups.contains(g))
            .forEach(g -> events.add(new WidgetLoaded(g)));
        for (Skill skill : Skill.values())
        {
            Player.SkillState now = player.getSkill(skill);
            Player.SkillState before = login ? null : old.player.getSkill(skill);
            if (before == null || before.level != now.level || before.boosted != now.boosted || before.xp != now.xp)
            {
                events.add(new StatChanged(skill, now.xp, now.level, now.boosted));
            }
        }
        Set<Integer> oldNpcs = login ? Set.of() : old.npcs.stream().map(NPC::getIndex).collect(Collectors.toSet());
        npcs.stream().filter(n -> !oldNpcs.contains(n.getIndex())).forEach(n -> events.add(new NpcSpawned(n)));
        for (NPC npc : npcs)
        {
            if (npc.isDead() && !login && old.npcs.stream().anyMatch(o -> o.getIndex() == npc.getIndex() && !o.isDead()))
            {
                events.add(new ActorDeath(npc));
            }
        }
        for (TileItem item : groundItems)
        {
            if (login || old.groundItems.stream().noneMatch(o -> o.getId() == item.getId() && o.getLocation().equals(item.getLocation())))
            {
                events.add(new ItemSpawned(new Tile(item.getLocation()), item));
            }
        }
        for (GameObject object : objects)
        {
            if (login || old.objects.stream().noneMatch(o -> o.getId() == object.getId() && o.getWorldLocation().equals(object.getWorldLocation())))
            {
                events.add(new GameObjectSpawned(object));
            }
        }
        return events;
    }

    public void server(String action)
    {
        System.out.println("server: " + action);
    }

    public void moveTo(WorldPoint point)
    {
        target = point;
        route = findRoute(player.getWorldLocation(), point);
    }

    public boolean isMoving()
    {
        return target != null;
    }

    /**
     * The server's way to the target: breadth-first over tiles that are not blocked, eight
     * directions, within 64 tiles; to the reachable tile nearest the target where it can't be reached.
     */
    private ArrayDeque<WorldPoint> findRoute(WorldPoint start, WorldPoint to)
    {
        Map<WorldPoint, WorldPoint> parents = new HashMap<>(Map.of(start, start));
        ArrayDeque<WorldPoint> queue = new ArrayDeque<>(List.of(start));
        WorldPoint nearest = start;
        while (!queue.isEmpty() && !nearest.equals(to))
        {
            WorldPoint point = queue.poll();
            nearest = point.distanceTo2D(to) < nearest.distanceTo2D(to) ? point : nearest;
            for (int dx = -1; dx <= 1; dx++)
            {
                for (int dy = -1; dy <= 1; dy++)
                {
                    WorldPoint next = point.dx(dx).dy(dy);
                    if (!parents.containsKey(next) && !blocked.contains(next) && next.distanceTo2D(start) <= 64)
                    {
                        parents.put(next, point);
                        queue.add(next);
                    }
                }
            }
        }
        ArrayDeque<WorldPoint> found = new ArrayDeque<>();
        for (WorldPoint point = nearest; !point.equals(start); point = parents.get(point))
        {
            found.addFirst(point);
        }
        return found;
    }

    /**
     * One tick of movement: the player steps one tile along the route, and stops at its end.
     */
    public void tick()
    {
        if (target != null && !route.isEmpty())
        {
            player.setWorldLocation(route.poll());
        }
        if (route.isEmpty())
        {
            target = null;
        }
    }
}
