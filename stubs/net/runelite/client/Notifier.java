// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client;

import javax.inject.Singleton;

@Singleton
public class Notifier
{
    /**
     * Prints the message only, where RuneLite shows a desktop notification.
     */
    public void notify(String message)
    {
        System.out.println("notification: " + message);
    }
}
