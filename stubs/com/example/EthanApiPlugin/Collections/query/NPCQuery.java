// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;

public class NPCQuery extends Query<NPC, NPCQuery>
{
    public NPCQuery(List<NPC> npcs)
    {
        super(npcs);
    }

    @Override
    protected String nameOf(NPC npc)
    {
        return npc.getName();
    }

    @Override
    protected String[] actionsOf(NPC npc)
    {
        return npc.getComposition().getActions();
    }

    public NPCQuery withId(int... ids)
    {
        return filter(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
    }

    public NPCQuery alive()
    {
        return filter(npc -> !npc.isDead());
    }

    public NPCQuery noOneInteractingWith()
    {
        List<Actor> actors = new ArrayList<>(EthanApiPlugin.getClient().getNpcs());
        actors.add(EthanApiPlugin.getClient().getLocalPlayer());
        return filter(npc -> npc.getInteracting() == null && actors.stream().noneMatch(a -> a.getInteracting() == npc));
    }

    public NPCQuery atLocation(WorldPoint point)
    {
        return filter(npc -> npc.getWorldLocation().equals(point));
    }

    public Optional<NPC> nearestToPlayer()
    {
        return nearestToPoint(EthanApiPlugin.playerPosition());
    }

    public Optional<NPC> nearestToPoint(WorldPoint point)
    {
        return nearestTo(point, NPC::getWorldLocation);
    }

    public Optional<NPC> nearestByPath()
    {
        return nearestByPath(NPC::getWorldLocation);
    }
}
