// Stand-in for the game client (served by no registry): only the members this project calls.
// The window's side bar shows the panel of each navigation button added here.
package net.runelite.client.ui;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

@Singleton
public class ClientToolbar
{
    private final List<NavigationButton> buttons = new CopyOnWriteArrayList<>();
    private Runnable onChange = () -> { };

    public void addNavigation(NavigationButton button)
    {
        // Adding the same button twice lists it twice here, while RuneLite keeps each button once.
        buttons.add(button);
        onChange.run();
    }

    public void removeNavigation(NavigationButton button)
    {
        buttons.remove(button);
        onChange.run();
    }

    public List<NavigationButton> getButtons()
    {
        return buttons;
    }

    public void setOnChange(Runnable onChange)
    {
        this.onChange = onChange;
    }
}
