// Replacement for the third-party interaction library (served by no registry), written from its callers.
// A query holds the matching elements; each filter narrows them, and the orders pick one by distance.
package com.example.EthanApiPlugin.Collections.query;

import com.example.EthanApiPlugin.EthanApiPlugin;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;
import net.runelite.api.coords.WorldPoint;

public abstract class Query<T, Q extends Query<T, Q>>
{
    protected final List<T> elements;

    protected Query(List<? extends T> elements)
    {
        this.elements = new ArrayList<>(elements);
    }

    @SuppressWarnings("unchecked")
    public Q filter(Predicate<? super T> predicate)
    {
        elements.removeIf(predicate.negate());
        return (Q) this;
    }

    protected abstract String nameOf(T element);

    protected abstract String[] actionsOf(T element);

    public Q withName(String name)
    {
        return filter(e -> name.equals(nameOf(e)));
    }

    public Q nameContains(String name)
    {
        return filter(e -> nameOf(e) != null && nameOf(e).contains(name));
    }

    public Q withAction(String action)
    {
        return filter(e -> actionsOf(e) != null && Arrays.asList(actionsOf(e)).contains(action));
    }

    public List<T> result()
    {
        return elements;
    }

    public Optional<T> first()
    {
        return elements.stream().filter(Objects::nonNull).findFirst();
    }

    public boolean empty()
    {
        return elements.isEmpty();
    }

    protected Optional<T> nearestTo(WorldPoint point, Function<T, WorldPoint> location)
    {
        return elements.stream().min(Comparator.comparingInt(e -> location.apply(e).distanceTo(point)));
    }

    /**
     * The element whose tile, or a tile beside it, the player reaches by the shortest walk.
     */
    protected Optional<T> nearestByPath(Function<T, WorldPoint> location)
    {
        Map<WorldPoint, Integer> distances = EthanApiPlugin.pathDistances(EthanApiPlugin.playerPosition());
        return elements.stream()
            .filter(e -> EthanApiPlugin.pathDistance(distances, location.apply(e)) < Integer.MAX_VALUE)
            .min(Comparator.comparingInt(e -> EthanApiPlugin.pathDistance(distances, location.apply(e))));
    }
}
