// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api;

public class NPC extends Actor
{
    protected int index;
    protected int id;
    protected String[] actions = new String[0];

    public int getIndex()
    {
        return index;
    }

    public int getId()
    {
        return id;
    }

    public NPCComposition getComposition()
    {
        return new NPCComposition(id, name, actions, combatLevel);
    }

    /**
     * Applies no transform here, unlike RuneLite.
     */
    public NPCComposition getTransformedComposition()
    {
        return getComposition();
    }
}
