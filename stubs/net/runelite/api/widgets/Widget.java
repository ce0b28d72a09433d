// Stand-in for the game client's API (served by no registry): only the members this project calls.
// Widgets are read from the scenario file ("id" is the packed id); item widgets are made by the stand-in.
package net.runelite.api.widgets;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.client.RuneLite;

public class Widget
{
    protected int id;
    protected String text;
    protected String name;
    protected String[] actions;
    protected boolean hidden;
    protected int modelId = -1;
    protected int itemId = -1;
    protected int itemQuantity;
    protected int index = -1;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected List<Widget> children = new ArrayList<>();
    protected transient Widget parent;

    public Widget()
    {
    }

    public Widget(int id, int index, String name, String[] actions, int itemId, int itemQuantity)
    {
        this.id = id;
        this.index = index;
        this.name = name;
        this.actions = actions;
        this.itemId = itemId;
        this.itemQuantity = itemQuantity;
    }

    public int getId()
    {
        return id;
    }

    public String getText()
    {
        return text;
    }

    public String getName()
    {
        return name;
    }

    public String[] getActions()
    {
        return actions;
    }

    public boolean isHidden()
    {
        return hidden || (parent != null && parent.isHidden());
    }

    public int getModelId()
    {
        return modelId;
    }

    public int getItemId()
    {
        return itemId;
    }

    public int getItemQuantity()
    {
        return itemQuantity;
    }

    public int getIndex()
    {
        return index;
    }

    public Rectangle getBounds()
    {
        return new Rectangle(x, y, width, height);
    }

    /**
     * This stub never returns null or an array with null gaps, and getDynamicChildren gives the
     * same widgets. In the client, getChildren can be null or sparse, and the dynamic children are
     * a separate set.
     */
    public Widget[] getChildren()
    {
        return children.toArray(new Widget[0]);
    }

    public Widget[] getDynamicChildren()
    {
        return getChildren();
    }

    public void setChildren(List<Widget> children)
    {
        this.children = children;
        link();
    }

    public void link()
    {
        for (Widget child : children)
        {
            child.parent = this;
            child.link();
        }
    }

    public Widget getParent()
    {
        return parent != null ? parent : RuneLite.getInjector().getInstance(Client.class).getWidget(getParentId());
    }

    public int getParentId()
    {
        return parent != null ? parent.getId() : id >>> 16 << 16;
    }
}
