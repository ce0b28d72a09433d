// Stand-in for the game client's API (served by no registry): only the members this project calls.
package net.runelite.api.events;

import lombok.Value;

@Value
public class WidgetLoaded
{
    int groupId;
}
