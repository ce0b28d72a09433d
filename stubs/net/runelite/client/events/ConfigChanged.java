// Stand-in for the game client (served by no registry): only the members this project calls.
package net.runelite.client.events;

import lombok.Value;

@Value
public class ConfigChanged
{
    String group;
    String key;
    String oldValue;
    String newValue;
}
