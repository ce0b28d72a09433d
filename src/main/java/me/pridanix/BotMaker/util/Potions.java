package me.pridanix.BotMaker.util;

import net.runelite.api.Skill;

public class Potions {
    public enum BoostPotion {
        NONE(null, 0, 0),
        STRENGTH(Skill.STRENGTH, 0.1, 3, 119, 117, 115, 113),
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
        DIVINE_BASTION(Skill.RANGED, 0.10, 4, 24644, 24641, 24638, 24635),
        MAGIC(Skill.MAGIC, 0, 4, 3046, 3044, 3042, 3040),
        DIVINE_MAGIC(Skill.MAGIC, 0, 4, 23754, 23751, 23748, 23745),
        BATTLEMAGE(Skill.MAGIC, 0, 4, 22458, 22455, 22452, 22449),
        DIVINE_BATTLEMAGE(Skill.MAGIC, 0, 4, 24632, 24629, 24626, 24623),
        PRAYER(Skill.PRAYER, 0.25, 7, 143, 141, 139, 2434);

        private final int[] itemIds;
        private final double percent;
        private final int constant;
        private final Skill skill;

        BoostPotion(Skill skill, double percent, int constant, int... itemIds) {
            this.skill = skill;
            this.percent = percent;
            this.constant = constant;
            this.itemIds = itemIds;
        }
        public int getMaxBoost(int skillLevel) {
            return (int) Math.floor(skillLevel * percent) + constant;
        }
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

    public enum StrengthBoost {
        NONE(BoostPotion.NONE),
        STRENGTH(BoostPotion.STRENGTH),
        SUPER_STRENGTH(BoostPotion.SUPER_STRENGTH),
        DIVINE_SUPER_STRENGTH(BoostPotion.DIVINE_SUPER_STRENGTH),
        COMBAT(BoostPotion.COMBAT),
        SUPER_COMBAT(BoostPotion.SUPER_COMBAT),
        DIVINE_SUPER_COMBAT(BoostPotion.DIVINE_SUPER_COMBAT);

        private final BoostPotion boostPotion;

        StrengthBoost() {
            this.boostPotion = null;
        }

        StrengthBoost(BoostPotion boostPotion) {
            this.boostPotion = boostPotion;
        }

        public BoostPotion getBoostPotion() {
            return boostPotion;
        }


    }

    public enum RangeBoost {
        NONE(BoostPotion.NONE),
        RANGING(BoostPotion.RANGING),
        DIVINE_RANGING(BoostPotion.DIVINE_RANGING),
        BASTION(BoostPotion.BASTION),
        DIVINE_BASTION(BoostPotion.DIVINE_BASTION);

        private final BoostPotion boostPotion;

        RangeBoost() {
            this.boostPotion = null;
        }

        RangeBoost(BoostPotion boostPotion) {
            this.boostPotion = boostPotion;
        }

        public BoostPotion getBoostPotion() {
            return boostPotion;
        }


    }

    public enum MagicBoost {
        NONE(BoostPotion.NONE),
        MAGIC(BoostPotion.MAGIC),
        DIVINE_MAGIC(BoostPotion.DIVINE_MAGIC),
        BATTLEMAGE(BoostPotion.BATTLEMAGE),
        DIVINE_BATTLEMAGE(BoostPotion.DIVINE_BATTLEMAGE);

        private final BoostPotion boostPotion;

        MagicBoost() {
            this.boostPotion = null;
        }

        MagicBoost(BoostPotion boostPotion) {
            this.boostPotion = boostPotion;
        }

        public BoostPotion getBoostPotion() {
            return boostPotion;
        }


    }

}
