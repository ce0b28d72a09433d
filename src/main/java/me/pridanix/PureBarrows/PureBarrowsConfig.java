package me.pridanix.PureBarrows;

import java.awt.Color;

import me.pridanix.BotMaker.util.Potions;
import me.pridanix.PureBarrows.enums.BankTeleport;
import me.pridanix.PureBarrows.enums.BarrowsTeleport;
import me.pridanix.PureBarrows.enums.HouseTeleport;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigSection;
import net.runelite.client.config.Keybind;
import net.runelite.client.config.Range;

@ConfigGroup("PureBarrowsConfig")
public interface PureBarrowsConfig extends Config {

    enum AttackStyle {
        MELEE,
        RANGE,
        MAGIC
    }

    @ConfigSection(
            name = "UI",
            description = "Configure UI elements",
            position = 1,
            closedByDefault = true
    )
    String uiConfig = "uiConfig";

    @ConfigSection(
            name = "Attack Styles",
            description = "Choose attack styles for Ahrim and Karil",
            position = 10,
            closedByDefault = true
    )
    String attackStyles = "attackStyles";

    @ConfigSection(
            name = "Travel",
            description = "Configure travel options for banking and getting to barrows",
            position = 20,
            closedByDefault = true
    )
    String travel = "travel";

    @ConfigSection(
            name = "Potions",
            description = "Configure potions",
            position = 30,
            closedByDefault = true
    )
    String potionConfig = "potionConfig";

    @ConfigSection(
            name = "Food",
            description = "Configure food",
            position = 40,
            closedByDefault = true
    )
    String foodConfig = "foodConfig";

    @ConfigSection(
            name = "Banking",
            description = "Configure banking",
            position = 50,
            closedByDefault = true
    )
    String bankingConfig = "bankingConfig";

    @ConfigSection(
            name = "Game Tick Configuration",
            description = "Configure how to handles game tick delays, 1 game tick equates to roughly 600ms",
            position = 90,
            closedByDefault = true
    )
    String delayTickConfig = "delayTickConfig";


    @ConfigItem(
            keyName = "Toggle",
            name = "Toggle",
            description = "",
            position = 0
    )
    default Keybind toggle() {
        return Keybind.NOT_SET;
    }

    @ConfigItem(
            keyName = "showBrotherLoc",
            name = "Show Brothers location",
            description = "Configures whether or not the brothers location is displayed",
            section = uiConfig,
            position = 2
    )
    default boolean showBrotherLoc() { return true; }

    @ConfigItem(
            keyName = "showChestValue",
            name = "Show Value of Chests",
            description = "Configure whether to show total exchange value of chest when opened",
            section = uiConfig,
            position = 3
    )
    default boolean showChestValue() { return true; }

    @ConfigItem(
            keyName = "brotherLocColor",
            name = "Brother location color",
            description = "Change the color of the name displayed on the minimap",
            section = uiConfig,
            position = 4
    )
    default Color brotherLocColor() { return Color.decode("#4ade80"); }

    @ConfigItem(
            keyName = "deadBrotherLocColor",
            name = "Dead Brother loc. color",
            description = "Change the color of the name displayed on the minimap for a dead brother",
            section = uiConfig,
            position = 5
    )
    default Color deadBrotherLocColor() { return Color.decode("#9C3022"); }

    @ConfigItem(
            keyName = "showPuzzleAnswer",
            name = "Show Puzzle Answer",
            description = "Configures if the puzzle answer should be shown.",
            section = uiConfig,
            position = 6
    )
    default boolean showPuzzleAnswer() { return true; }

    @ConfigItem(
            keyName = "showPrayerDrainTimer",
            name = "Show Prayer Drain Timer",
            description = "Configure whether or not a countdown until the next prayer drain is displayed",
            section = uiConfig,
            position = 7
    )
    default boolean showPrayerDrainTimer() { return true; }

    @ConfigItem(
            keyName = "ahrimAttackStyle",
            name = "Ahrim",
            description = "Attack style for Ahrim",
            section = attackStyles,
            position = 11
    )
    default AttackStyle ahrimAttackStyle() { return AttackStyle.RANGE; }

    @ConfigItem(
            keyName = "karilAttackStyle",
            name = "Karil",
            description = "Attack style for Karil",
            section = attackStyles,
            position = 12
    )
    default AttackStyle karilAttackStyle() { return AttackStyle.MAGIC; }

    @ConfigItem(
            keyName = "tunnelAttackStyle",
            name = "Tunnels",
            description = "Attack style for the tunnels",
            section = attackStyles,
            position = 13
    )
    default AttackStyle tunnelAttackStyle() { return AttackStyle.MELEE; }

    @ConfigItem(
            keyName = "bankTeleport",
            name = "Bank",
            description = "Bank teleport",
            section = travel,
            position = 21
    )
    default BankTeleport bankTeleport() { return BankTeleport.DUELING; }

    @ConfigItem(
            keyName = "barrowsTeleport",
            name = "Barrows",
            description = "Barrows teleport",
            section = travel,
            position = 22
    )
    default BarrowsTeleport barrowsTeleport() { return BarrowsTeleport.BARROWS_TELEPORT_TABLET; }

    @ConfigItem(
            keyName = "houseTeleport",
            name = "House",
            description = "House teleport",
            section = travel,
            position = 22
    )
    default HouseTeleport houseTeleport() { return HouseTeleport.TABLET; }


    @ConfigItem(
            keyName = "strengthPotion",
            name = "Strength",
            description = "Choose strength potion",
            position = 31,
            section = potionConfig
    )
    default Potions.StrengthBoost strengthPotion() { return Potions.StrengthBoost.NONE; }

    @ConfigItem(
            keyName = "rangePotion",
            name = "Range",
            description = "Choose range potion",
            position = 32,
            section = potionConfig
    )
    default Potions.RangeBoost rangePotion() { return Potions.RangeBoost.NONE; }

    @ConfigItem(
            keyName = "magicPotion",
            name = "Magic",
            description = "Choose magic potion",
            position = 33,
            section = potionConfig
    )
    default Potions.MagicBoost magicPotion() { return Potions.MagicBoost.NONE; }

    @ConfigItem(
            keyName = "prayerPotions",
            name = "Prayer",
            description = "Number of prayer potions to bring",
            position = 34,
            section = potionConfig
    )
    default int prayerPotions() { return 3; }

    @ConfigItem(
            keyName = "food",
            name = "",
            description = "Which food to use",
            position = 41,
            section = foodConfig
    )
    default String food() {
        return "Shark";
    }

    @ConfigItem(
            keyName = "foodAmount",
            name = "Amount",
            description = "Amount of food to bring",
            position = 43,
            section = foodConfig
    )
    default int foodAmount() { return 5; }

    @ConfigItem(
            keyName = "eatHp",
            name = "Eat HP",
            description = "What HP to eat at",
            position = 44,
            section = foodConfig
    )
    default int eatHp() { return 30; }

    @ConfigItem(
            keyName = "depositRunes",
            name = "Deposit Runes",
            description = "Deposit runes from barrows chest",
            position = 51,
            section = bankingConfig
    )
    default boolean depositRunes() { return false; }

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
            position = 33,
            section = delayTickConfig
    )
    default boolean tickDelay() { return true; }



    // HIDDEN INTERNAL VARIABLES

    @ConfigItem(
            keyName = "meleeSetup",
            name = "",
            description = "",
            hidden = true
    )
    default String meleeSetup() { return "{}"; }

    @ConfigItem(
            keyName = "rangeSetup",
            name = "",
            description = "",
            hidden = true
    )
    default String rangeSetup() { return "{}"; }

    @ConfigItem(
            keyName = "magicSetup",
            name = "",
            description = "",
            hidden = true
    )
    default String magicSetup() { return "{}"; }

}
