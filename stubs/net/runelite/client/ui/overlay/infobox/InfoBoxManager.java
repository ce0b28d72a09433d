// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.ui.overlay.infobox;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.inject.Singleton;

@Singleton
public class InfoBoxManager
{
    private final List<InfoBox> infoBoxes = new CopyOnWriteArrayList<>();

    public void addInfoBox(InfoBox infoBox)
    {
        infoBoxes.add(infoBox);
    }

    public void removeInfoBox(InfoBox infoBox)
    {
        infoBoxes.remove(infoBox);
    }

    public void removeIf(Predicate<InfoBox> filter)
    {
        infoBoxes.removeIf(filter);
    }

    public List<InfoBox> getInfoBoxes()
    {
        // Culls on every read here, unlike RuneLite, which culls on a schedule.
        infoBoxes.removeIf(InfoBox::cull);
        return infoBoxes;
    }
}
