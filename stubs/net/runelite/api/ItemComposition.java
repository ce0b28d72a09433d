// Stand-in for the game client's API (served by no registry): only the members this project calls.
// Item definitions come from the scenario file's "items".
package net.runelite.api;

public class ItemComposition
{
    protected int id;
    protected String name = "null";
    protected String[] actions = new String[0];
    protected int price;
    protected int haPrice;
    protected boolean noted;
    protected boolean stackable;

    public ItemComposition()
    {
    }

    public ItemComposition(int id)
    {
        this.id = id;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String[] getInventoryActions()
    {
        return actions;
    }

    public int getPrice()
    {
        return price;
    }

    public int getHaPrice()
    {
        return haPrice;
    }

    public int getNote()
    {
        return noted ? 799 : -1;
    }

    public boolean isStackable()
    {
        return stackable || noted;
    }
}
