/*
 * Declares the settings of the pureCrabs config group. RuneLite builds the settings panel from
 * these annotated default methods, places each item under the section whose key it names, orders
 * items by position, and returns either the stored value or the default body. The nested enums are
 * choice types: StopSkill maps each choice to a RuneLite Skill, and Bank carries a point to walk
 * to plus the object name and action to use there. Start, Exact Spot and Reset Aggro name no
 * section.
 */
package me.pridanix.PureCrabs;

import java.awt.Color;

import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.Alpha;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigSection;

@ConfigGroup(NpcAggroAreaConfig.CONFIG_GROUP)
public interface NpcAggroAreaConfig extends Config {
    /**
     * Interface fields are implicitly static and final; CONFIG_GROUP feeds the annotation above,
     * while the other four key names have no ConfigItem in this interface.
     */
    String CONFIG_GROUP = "pureCrabs";
    String CONFIG_CENTER1 = "center1";
    String CONFIG_CENTER2 = "center2";
    String CONFIG_LOCATION = "location";
    String CONFIG_DURATION = "duration";

    /**
     * An item joins a section by naming this string in its section attribute; closedByDefault
     * starts the section collapsed, and position orders the sections from 10 here to 60 for Stop.
     */
    @ConfigSection(
            name = "UI",
            description = "UI Options",
            closedByDefault = true,
            position = 10
    )
    String uiOptions = "uiOptions";

    @ConfigSection(
            name = "Food",
            description = "Food options",
            closedByDefault = true,
            position = 15
    )
    String foodOptions = "foodOptions";

    @ConfigSection(
            name = "Potions",
            description = "Configure potions options",
            closedByDefault = true,
            position = 30
    )
    String potOptions = "potOptions";

    @ConfigSection(
            name = "Bank",
            description = "Bank options",
            closedByDefault = true,
            position = 40
    )
    String bankOptions = "bankOptions";

    @ConfigSection(
            name = "Stop",
            description = "Configure stopping conditions",
            closedByDefault = true,
            position = 60
    )
    String stopConditions = "stopConditions";

    /**
     * No item in this interface returns Direction.
     */
    enum Direction {
        ANY,
        NORTH,
        EAST,
        SOUTH,
        WEST
    }

    /**
     * Chosen by stopType; per the item descriptions, stopThreshold is then read either as a level
     * or as an xp total.
     */
    enum StopType {
        LEVEL,
        XP
    }

    /**
     * For RANGE and HP the constant name differs from the Skill it maps to (RANGED and HITPOINTS),
     * so Skill.valueOf on those two names would fail; use getSkill instead.
     */
    enum StopSkill {
        ATTACK(Skill.ATTACK),
        DEFENCE(Skill.DEFENCE),
        STRENGTH(Skill.STRENGTH),
        RANGE(Skill.RANGED),
        MAGIC(Skill.MAGIC),
        HP(Skill.HITPOINTS);

        private final Skill skill;
        StopSkill(Skill skill) {
            this.skill = skill;
        }

        public Skill getSkill() {
            return skill;
        }
    }

    /**
     * Each bank pairs a WorldPoint (x, y, plane 0) to walk to with the object name and menu action
     * to use there; both constants name a "Bank chest" with "Use".
     */
    enum Bank {
        CHARCOAL_BURNERS(new WorldPoint(1719, 3465, 0), "Bank chest", "Use"),
        VOLCANIC_MINE(new WorldPoint(3819, 3809, 0), "Bank chest", "Use");

        private final WorldPoint walkPoint;
        private String name;
        private String action;

        Bank(WorldPoint walkPoint, String name, String action) {
            this.walkPoint = walkPoint;
            this.name = name;
            this.action = action;
        }

        public WorldPoint getWalkPoint() {
            return walkPoint;
        }

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }
    }

    @ConfigItem(
            keyName = "start",
            name = "Start",
            description = "Start",
            position = 1
    )
    default boolean start()
    {
        return false;
    }

    @ConfigItem(
            keyName = "exactSpot",
            name = "Exact Spot",
            description = "Return to exact spot?",
            position = 2
    )
    default boolean exactSpot() { return true; }

    /**
     * The stored key is npcUnaggroShowTimer, not the method name; RuneLite saves values by
     * keyName, so changing the key loses users' saved setting.
     */
    @ConfigItem(
            keyName = "npcUnaggroShowTimer",
            name = "Show timer",
            description = "Display a timer until NPCs become unaggressive",
            section = uiOptions,
            position = 11
    )
    default boolean showTimer()
    {
        return true;
    }

    @ConfigItem(
            keyName = "npcUnaggroShowAreaLines",
            name = "Show area lines",
            description = "Display lines, when walked past, the unaggressive timer resets",
            section = uiOptions,
            position = 12
    )
    default boolean showAreaLines()
    {
        return false;
    }

    @Alpha
    @ConfigItem(
            keyName = "npcAggroAreaColor",
            name = "Aggressive colour",
            description = "Choose colour to use for marking NPC unaggressive area when NPCs are aggressive",
            section = uiOptions,
            position = 13
    )
    default Color aggroAreaColor()
    {
        return new Color(0x644ade80, true);
    }

    @Alpha
    @ConfigItem(
            keyName = "npcUnaggroAreaColor",
            name = "Unaggressive colour",
            description = "Choose colour to use for marking NPC unaggressive area after NPCs have lost aggression",
            section = uiOptions,
            position = 14
    )
    default Color unaggroAreaColor()
    {
        return new Color(0x4ade80);
    }

    @ConfigItem(
            keyName = "useFood",
            name = "Use Food",
            description = "Use food?",
            section = foodOptions,
            position = 20
    )
    default boolean useFood()
    {
        return false;
    }

    /**
     * The empty name shows this field with no label of its own, directly after Use Food.
     */
    @ConfigItem(
            keyName = "food",
            name = "",
            description = "Name of food to use",
            section = foodOptions,
            position = 21
    )
    default String food()
    {
        return "Shark";
    }

    /**
     * Per its description, this is the hitpoints level at which food is eaten.
     */
    @ConfigItem(
            keyName = "eatHp",
            name = "Eat HP",
            description = "HP to eat food at",
            section = foodOptions,
            position = 22
    )
    default int eatHp()
    {
        return 20;
    }

    @ConfigItem(
            keyName = "useBoost",
            name = "Use Boost",
            description = "Use a boosting potion",
            section = potOptions,
            position = 31
    )
    default boolean useBoost()
    {
        return false;
    }

    @ConfigItem(
            keyName = "boost",
            name = "",
            description = "Select a boosting potion",
            section = potOptions,
            position = 32
    )
    default BoostPotion boostPotion()
    {
        return BoostPotion.SUPER_STRENGTH;
    }

    /**
     * Per its description, this is the percentage of boost left at which to repot: 0 waits until
     * the boost has expired and 100 repots at once. No range annotation is present, so any int can
     * be stored.
     */
    @ConfigItem(
            keyName = "repotThreshold",
            name = "Repot Percent",
            description = "Percentage of boost remaining before repotting.\n0 = Repot after expiration.\n100 = Repot immediately",
            section = potOptions,
            position = 32
    )
    default int repotThreshold()
    {
        return 50;
    }

    /**
     * Choosing a bank picks one Bank constant, which brings its own walk point, object name and
     * action.
     */
    @ConfigItem(
            keyName = "bank",
            name = "Bank",
            description = "Select a bank",
            section = bankOptions,
            position = 41
    )
    default Bank bank()
    {
        return Bank.CHARCOAL_BURNERS;
    }

    @ConfigItem(
            keyName = "restock",
            name = "Restock Food",
            description = "Restock food from bank?",
            section = bankOptions,
            position = 42
    )
    default boolean restock()
    {
        return false;
    }

    @ConfigItem(
            keyName = "stopType",
            name = "Type",
            description = "Stop based on level or xp",
            section = stopConditions,
            position = 61
    )
    default StopType stopType()
    {
        return StopType.LEVEL;
    }

    @ConfigItem(
            keyName = "stopSkill",
            name = "Skill",
            description = "Which skill to track",
            section = stopConditions,
            position = 62
    )
    default StopSkill stopSkill()
    {
        return StopSkill.STRENGTH;
    }

    /**
     * Read as a level or as xp according to stopType; the default of 50 is a level under the
     * default LEVEL type.
     */
    @ConfigItem(
            keyName = "stopThreshold",
            name = "Level/Xp",
            description = "Level or xp to stop at",
            section = stopConditions,
            position = 63
    )
    default int stopThreshold()
    {
        return 50;
    }

    /**
     * Per the descriptions, the stop conditions above take effect only when this is on, and
     * logoutOnStop applies only after such a stop.
     */
    @ConfigItem(
            keyName = "autoStop",
            name = "Auto Stop",
            description = "Stop after certain level or xp",
            section = stopConditions,
            position = 64
    )
    default boolean autoStop()
    {
        return false;
    }

    @ConfigItem(
            keyName = "logoutOnStop",
            name = "Logout on Stop",
            description = "Logout after auto stopping",
            section = stopConditions,
            position = 65
    )
    default boolean logoutOnStop()
    {
        return false;
    }

    /**
     * Has no section, and position 101 is higher than every other position here, so it comes after
     * all sections; per its description, toggling it forces an aggro reset.
     */
    @ConfigItem(
            keyName = "resetAggro",
            name = "Reset Aggro",
            description = "Toggle to force an aggro reset",
            position = 101
    )
    default boolean resetAggro()
    {
        return false;
    }
}
