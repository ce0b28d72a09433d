package me.pridanix.BotMaker;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigSection;
import net.runelite.client.config.Range;

@ConfigGroup("PureBotMaker")
public interface BotMakerConfig extends Config {

    @ConfigSection(
            name = "Game Tick Configuration",
            description = "Configure how to handles game tick delays, 1 game tick equates to roughly 600ms",
            position = 90,
            closedByDefault = true
    )
    String delayTickConfig = "delayTickConfig";

    @ConfigItem(
            keyName = "openOnStart",
            name = "Open on start",
            description = "Open the script builder window when the plugin starts",
            position = 1
    )
    default boolean openOnStart() { return true; }

    @ConfigItem(
            keyName = "open",
            name = "Open",
            description = "Shows or hides the script builder window",
            position = 2
    )
    default boolean open() { return false; }

    @Range(
            max = 10
    )
    @ConfigItem(
            keyName = "tickDelayMin",
            name = "Game Tick Min",
            description = "",
            position = 91,
            section = delayTickConfig
    )
    default int tickDelayMin() { return 1; }

    @Range(
            max = 10
    )
    @ConfigItem(
            keyName = "tickDelayMax",
            name = "Game Tick Max",
            description = "",
            position = 92,
            section = delayTickConfig
    )
    default int tickDelayMax() { return 3; }

    @ConfigItem(
            keyName = "tickDelayEnabled",
            name = "Tick delay",
            description = "enables some tick delays",
            position = 93,
            section = delayTickConfig
    )
    default boolean tickDelay() { return true; }
}
