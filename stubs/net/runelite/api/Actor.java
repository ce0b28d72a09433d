// Stand-in for the game client's API (served by no registry): only the members this project calls.
// Actors are read from the scenario file; "interacting" is an NPC index, or 32768 and up for the player.
package net.runelite.api;

import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.RuneLite;

public abstract class Actor
{
    protected String name;
    protected WorldPoint location;
    protected int animation = -1;
    protected int interacting = -1;
    protected int combatLevel;
    protected boolean dead;

    public String getName()
    {
        return name;
    }

    public WorldPoint getWorldLocation()
    {
        return location;
    }

    public void setWorldLocation(WorldPoint location)
    {
        this.location = location;
    }

    /**
     * Always one tile here; RuneLite's area spans the actor's size, so larger NPCs cover more
     * tiles.
     */
    public WorldArea getWorldArea()
    {
        return new WorldArea(location, 1, 1);
    }

    public int getAnimation()
    {
        return animation;
    }

    public Actor getInteracting()
    {
        Client client = RuneLite.getInjector().getInstance(Client.class);
        return interacting >= 32768 ? client.getLocalPlayer() : client.getNpc(interacting);
    }

    public int getIdlePoseAnimation()
    {
        return 808;
    }

    /**
     * The walking pose while the local player is moving, else the idle pose.
     */
    public int getPoseAnimation()
    {
        Client client = RuneLite.getInjector().getInstance(Client.class);
        return this == client.getLocalPlayer() && client.getWorld().isMoving() ? 819 : getIdlePoseAnimation();
    }

    public int getCombatLevel()
    {
        return combatLevel;
    }

    public boolean isDead()
    {
        return dead;
    }
}
