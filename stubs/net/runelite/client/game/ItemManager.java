// Stand-in for the game client (served by no registry): only the members this project calls.
// Compositions come from the world's item definitions; every image is a blank placeholder.
package net.runelite.client.game;

import java.awt.image.BufferedImage;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.api.Client;
import net.runelite.api.ItemComposition;

@Singleton
public class ItemManager
{
    @Inject
    private Client client;

    public ItemComposition getItemComposition(int itemId)
    {
        return client.getItemDefinition(itemId);
    }

    public int getItemPrice(int itemId)
    {
        // Uses the definition's price here, while RuneLite returns the Grand Exchange price.
        return client.getItemDefinition(itemId).getPrice();
    }

    public BufferedImage getImage(int itemId)
    {
        return new BufferedImage(36, 32, BufferedImage.TYPE_INT_ARGB);
    }
}
