// Stand-in for the game client (served by no registry): only the members this project calls.
// Stored in the settings as "keyCode:modifiers" (java.awt.event.KeyEvent codes and extended modifiers).
package net.runelite.client.config;

import java.awt.event.KeyEvent;
import lombok.Value;

@Value
public class Keybind
{
    public static final Keybind NOT_SET = new Keybind(KeyEvent.VK_UNDEFINED, 0);

    int keyCode;
    int modifiers;

    public boolean matches(KeyEvent e)
    {
        return keyCode != KeyEvent.VK_UNDEFINED && e.getKeyCode() == keyCode && e.getModifiersEx() == modifiers;
    }

    /**
     * Gives raw codes, such as "70:128", while RuneLite's Keybind prints key names.
     */
    @Override
    public String toString()
    {
        return keyCode + ":" + modifiers;
    }
}
