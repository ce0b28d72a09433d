// Stand-in for the game client's API (served by no registry): only the members this project calls.
// It reads the game world stand-in (GameWorld); load() swaps in another world and posts what changed.
package net.runelite.api;

import java.awt.Canvas;
import java.awt.Dimension;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.GameWorld;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.GameCanvas;

/**
 * Answers come from a GameWorld object held in one field, and load posts each change from the old
 * world to the event bus; in RuneLite, Client is an interface that the running game client
 * implements over live state.
 */
@Singleton
public class Client
{
    private static final int SCENE_SIZE = 104;

    @Inject
    private EventBus eventBus;

    private final Canvas canvas = new GameCanvas();
    private volatile GameWorld world = GameWorld.loginScreen();

    public GameWorld getWorld()
    {
        return world;
    }

    public void load(GameWorld next)
    {
        GameWorld old = world;
        world = next;
        next.changesFrom(old).forEach(eventBus::post);
    }

    public GameState getGameState()
    {
        return world.gameState;
    }

    public Player getLocalPlayer()
    {
        return world.player;
    }

    public List<NPC> getNpcs()
    {
        return world.npcs;
    }

    public NPC[] getCachedNPCs()
    {
        // The array is sized to the highest NPC index plus one, so indices 0 and 4 give length 5;
        // RuneLite's cached NPC array has a fixed length.
        NPC[] cached = new NPC[world.npcs.stream().mapToInt(n -> n.getIndex() + 1).max().orElse(0)];
        world.npcs.forEach(n -> cached[n.getIndex()] = n);
        return cached;
    }

    public NPC getNpc(int index)
    {
        return world.npcs.stream().filter(n -> n.getIndex() == index).findFirst().orElse(null);
    }

    public NPC getHintArrowNpc()
    {
        return getNpc(world.hintArrowNpc);
    }

    public List<GameObject> getGameObjects()
    {
        return world.objects;
    }

    public List<TileItem> getGroundItems()
    {
        return world.groundItems;
    }

    public int getBaseX()
    {
        return world.baseX;
    }

    public int getBaseY()
    {
        return world.baseY;
    }

    public int getPlane()
    {
        return world.player == null ? 0 : world.player.getWorldLocation().getPlane();
    }

    public CollisionData[] getCollisionMaps()
    {
        // Each call builds new maps and sets only the full-block flag on the world's blocked
        // tiles; RuneLite returns the scene's own collision maps, which also carry wall and other
        // flags.
        CollisionData[] maps = new CollisionData[4];
        for (int plane = 0; plane < maps.length; plane++)
        {
            maps[plane] = new CollisionData(new int[SCENE_SIZE][SCENE_SIZE]);
        }
        for (WorldPoint p : world.blocked)
        {
            int x = p.getX() - getBaseX();
            int y = p.getY() - getBaseY();
            if (x >= 0 && y >= 0 && x < SCENE_SIZE && y < SCENE_SIZE)
            {
                maps[p.getPlane()].getFlags()[x][y] |= CollisionDataFlag.BLOCK_MOVEMENT_FULL;
            }
        }
        return maps;
    }

    public int getVarbitValue(int varbit)
    {
        return world.varbits.getOrDefault(varbit, 0);
    }

    public boolean isPrayerActive(Prayer prayer)
    {
        return world.prayers.contains(prayer);
    }

    public ItemComposition getItemDefinition(int id)
    {
        return world.getItem(id);
    }

    public int getRealSkillLevel(Skill skill)
    {
        return world.player.getSkill(skill).level;
    }

    public int getBoostedSkillLevel(Skill skill)
    {
        return world.player.getSkill(skill).boosted;
    }

    /**
     * The top-level interfaces with their children.
     */
    public List<Widget> getWidgetRoots()
    {
        return world.widgets;
    }

    public Widget getWidget(int packedId)
    {
        return world.widgets.stream().filter(w -> w.getId() == packedId).findFirst().orElse(null);
    }

    public Widget getWidget(WidgetInfo info)
    {
        return getWidget(info.getId());
    }

    public Widget getWidget(int groupId, int childId)
    {
        return getWidget(groupId << 16 | childId);
    }

    /**
     * Client scripts run inside the game client and reach no server; the stand-in has none to run.
     */
    public void runScript(Object... args)
    {
    }

    public void addChatMessage(ChatMessageType type, String name, String message, String sender)
    {
        // Only the message is printed, and type, name and sender are ignored; RuneLite adds the
        // message to the in-game chat box.
        System.out.println("chat: " + message);
    }

    public Canvas getCanvas()
    {
        return canvas;
    }

    public int getRevision()
    {
        // Always 0 in this stub; RuneLite gives the game's revision number.
        return 0;
    }

    public boolean isStretchedEnabled()
    {
        return false;
    }

    public Dimension getRealDimensions()
    {
        return canvas.getSize();
    }

    public Dimension getStretchedDimensions()
    {
        return canvas.getSize();
    }
}
