/*
 * Describes potions that each boost one skill: each constant holds the skill, a percentage and a
 * flat constant for the boost formula, plus four item ids.
 */
package me.pridanix.PureCrabs;

import net.runelite.api.Skill;

public enum BoostPotion {
    STRENGTH(Skill.STRENGTH, 0.10, 3, 119, 117, 115, 113),
    SUPER_STRENGTH(Skill.STRENGTH, 0.15, 5, 161, 159, 157, 2440),
    DIVINE_SUPER_STRENGTH(Skill.STRENGTH, 0.15, 5, 23718, 23715, 23712, 23709),
    COMBAT(Skill.STRENGTH, 0.10, 3, 9745, 9743, 9741, 9739),
    SUPER_COMBAT(Skill.STRENGTH, 0.15, 5, 12701, 12699, 12697, 12695),
    DIVINE_SUPER_COMBAT(Skill.STRENGTH, 0.15, 5, 23694, 23691, 23688, 23685),
    ATTACK(Skill.ATTACK, 0.10, 3, 125, 123, 121, 2428),
    SUPER_ATTACK(Skill.ATTACK, 0.15, 5, 149, 147, 145, 2436),
    DIVINE_SUPER_ATTACK(Skill.ATTACK, 0.15, 5, 23706, 23703, 23700, 23697),
    RANGING(Skill.RANGED, 0.10, 4, 173, 171, 169, 2444),
    DIVINE_RANGING(Skill.RANGED, 0.10, 4, 23742, 23739, 23736, 23733),
    BASTION(Skill.RANGED, 0.10, 4, 22470, 22467, 22464, 22461),
    DIVINE_BASTION(Skill.RANGED, 0.10, 4, 24644, 24641, 24638, 24635);

    private final int[] itemIds;
    private final double percent;
    private final int constant;
    private final Skill skill;

    /**
     * The varargs collects the trailing ids in the order they are written; every constant passes
     * four.
     */
    BoostPotion(Skill skill, double percent, int constant, int... itemIds) {
        this.skill = skill;
        this.percent = percent;
        this.constant = constant;
        this.itemIds = itemIds;
    }

    /**
     * Floors level times percent, then adds the constant: SUPER_STRENGTH at level 75 gives
     * floor(11.25) + 5 = 16, and STRENGTH at level 99 gives floor(9.9) + 3 = 12.
     */
    public int getMaxBoost(int skillLevel) {
        return (int) Math.floor(skillLevel * percent) + constant;
    }

    /**
     * Returns the stored array itself, so any change a caller makes is seen by every later caller.
     */
    public int[] getItemIds() {
        return itemIds;
    }

    public double getPercent() {
        return percent;
    }

    public int getConstant() {
        return constant;
    }

    public Skill getSkill() {
        return skill;
    }
}
