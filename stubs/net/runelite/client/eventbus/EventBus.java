// Stand-in for the game client (served by no registry): only the members this project calls.
// post() calls each @Subscribe method (any visibility) whose parameter takes the event, higher priority
// first; a handler that throws is logged and the others still run.
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.inject.Singleton;
import lombok.Value;
import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class EventBus
{
    @Value
    private static class Subscriber
    {
        Object target;
        Method method;
        float priority;
    }

    private final List<Subscriber> subscribers = new ArrayList<>();

    public synchronized void register(Object target)
    {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
        {
            for (Method method : c.getDeclaredMethods())
            {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                // A @Subscribe method without exactly one parameter is skipped silently here,
                // while RuneLite rejects it.
                if (subscribe != null && method.getParameterCount() == 1)
                {
                    method.setAccessible(true);
                    subscribers.add(new Subscriber(target, method, subscribe.priority()));
                }
            }
        }
        subscribers.sort(Comparator.comparing(s -> -s.getPriority()));
    }

    public synchronized void unregister(Object target)
    {
        subscribers.removeIf(s -> s.getTarget() == target);
    }

    public void post(Object event)
    {
        List<Subscriber> current;
        synchronized (this)
        {
            current = new ArrayList<>(subscribers);
        }
        for (Subscriber s : current)
        {
            // A subscriber also gets subclasses of its parameter type here, while RuneLite
            // dispatches on the event's exact class.
            if (s.getMethod().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    s.getMethod().invoke(s.getTarget(), event);
                }
                catch (Exception e)
                {
                    log.warn("Uncaught exception in event subscriber {}", s.getMethod(), e.getCause() != null ? e.getCause() : e);
                }
            }
        }
    }
}
