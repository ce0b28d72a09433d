// Stand-in for the game client (served by no registry): only the members this project calls.
// Queued work runs on the client thread at the start of each game tick.
package net.runelite.client.callback;

import java.util.concurrent.ConcurrentLinkedQueue;
import javax.inject.Singleton;

@Singleton
public class ClientThread
{
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public void invokeLater(Runnable runnable)
    {
        queue.add(runnable);
    }

    public void runQueued()
    {
        for (Runnable r; (r = queue.poll()) != null; )
        {
            r.run();
        }
    }
}
