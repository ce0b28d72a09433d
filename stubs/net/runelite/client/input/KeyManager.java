// Stand-in for the game client (served by no registry): only the members this project calls.
// The window hands the canvas's key events to the registered listeners.
package net.runelite.client.input;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

@Singleton
public class KeyManager implements KeyListener
{
    private final List<KeyListener> listeners = new CopyOnWriteArrayList<>();

    public void registerKeyListener(KeyListener listener)
    {
        listeners.add(listener);
    }

    public void unregisterKeyListener(KeyListener listener)
    {
        listeners.remove(listener);
    }

    @Override
    public void keyTyped(KeyEvent e)
    {
        listeners.forEach(l -> l.keyTyped(e));
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
        // Every listener gets the event even once it is consumed, while RuneLite stops at the
        // first consumer.
        listeners.forEach(l -> l.keyPressed(e));
    }

    @Override
    public void keyReleased(KeyEvent e)
    {
        listeners.forEach(l -> l.keyReleased(e));
    }
}
