package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.Equipment;
import com.example.EthanApiPlugin.Collections.EquipmentItemWidget;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

import net.runelite.api.EquipmentInventorySlot;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EquipmentUtil {

    private static final Logger log = LoggerFactory.getLogger(EquipmentUtil.class);

    public enum EquipmentSlot {
        HEAD(0, EquipmentInventorySlot.HEAD),
        CAPE(1, EquipmentInventorySlot.CAPE),
        NECKLACE(2, EquipmentInventorySlot.AMULET),
        MAIN_HAND(3, EquipmentInventorySlot.WEAPON),
        TORSO(4, EquipmentInventorySlot.BODY),
        OFF_HAND(5, EquipmentInventorySlot.SHIELD),
        AMMO(13, EquipmentInventorySlot.AMMO),
        LEGS(7, EquipmentInventorySlot.LEGS),
        HANDS(9, EquipmentInventorySlot.GLOVES),
        FEET(10, EquipmentInventorySlot.BOOTS),
        RING(12, EquipmentInventorySlot.RING);

        private final int index;
        private final EquipmentInventorySlot equipmentInventorySlot;

        public static EquipmentSlot getByEquipmentSlot(final EquipmentInventorySlot equipmentInventorySlot) {
            return equipmentSlots.get(equipmentInventorySlot);
        }

        private static final Map<EquipmentInventorySlot, EquipmentSlot> equipmentSlots;

        static {
            final ImmutableMap.Builder<EquipmentInventorySlot, EquipmentSlot> builder = new ImmutableMap.Builder<>();
            for (final EquipmentSlot equipmentSlot : values()) {
                builder.put(equipmentSlot.equipmentInventorySlot, equipmentSlot);
            }
            equipmentSlots = builder.build();
        }

        EquipmentSlot(int index, EquipmentInventorySlot equipmentInventorySlot) {
            this.index = index;
            this.equipmentInventorySlot = equipmentInventorySlot;
        }

        public int getIndex() {
            return index;
        }

        public EquipmentInventorySlot getEquipmentInventorySlot() {
            return equipmentInventorySlot;
        }
    }

    public Optional<EquipmentItemWidget> getItemInSlot(EquipmentUtil.EquipmentSlot slot) {
        return Equipment.search().filter(item -> item.getEquipmentIndex() == slot.getIndex()).first();
    }

    public Optional<EquipmentItemWidget> getItemInHead() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.HEAD);
    }

    public Optional<EquipmentItemWidget> getItemInCape() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.CAPE);
    }

    public Optional<EquipmentItemWidget> getItemInNecklace() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.NECKLACE);
    }

    public Optional<EquipmentItemWidget> getItemInMainHand() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.MAIN_HAND);
    }

    public Optional<EquipmentItemWidget> getItemInTorso() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.TORSO);
    }

    public Optional<EquipmentItemWidget> getItemInOffHand() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.OFF_HAND);
    }

    public Optional<EquipmentItemWidget> getItemInAmmo() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.AMMO);
    }

    public Optional<EquipmentItemWidget> getItemInLegs() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.LEGS);
    }

    public Optional<EquipmentItemWidget> getItemInHands() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.HANDS);
    }

    public Optional<EquipmentItemWidget> getItemInFeet() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.FEET);
    }

    public Optional<EquipmentItemWidget> getItemInRing() {
        return getItemInSlot(EquipmentUtil.EquipmentSlot.RING);
    }

    public boolean interactWith(EquipmentUtil.EquipmentSlot slot, String action) {
        return getItemInSlot(slot).flatMap(item -> {
            item.interact(action);
            return Optional.of(true);
        }).orElse(false);
    }

    public boolean interactWithHead(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.HEAD, action);
    }

    public boolean interactWithCape(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.CAPE, action);
    }

    public boolean interactWithNecklace(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.NECKLACE, action);
    }

    public boolean interactWithMainHand(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.MAIN_HAND, action);
    }

    public boolean interactWithTorso(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.TORSO, action);
    }

    public boolean interactWithOffHand(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.OFF_HAND, action);
    }

    public boolean interactWithAmmo(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.AMMO, action);
    }

    public boolean interactWithLegs(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.LEGS, action);
    }

    public boolean interactWithHands(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.HANDS, action);
    }

    public boolean interactWithFeet(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.FEET, action);
    }

    public boolean interactWithRing(String action) {
        return interactWith(EquipmentUtil.EquipmentSlot.RING, action);
    }

    public boolean hasItemNameContains(String name) {
        return Equipment.search().nameContains(name).first().isPresent();
    }

    public boolean hasItem(int id) {
        return Equipment.search().withId(id).first().isPresent();
    }

    public boolean hasAnyItems(String... names) {
        for (String name : names) {
            if (hasItemNameContains(name)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasAnyItems(int... itemIds) {
        for (int itemId : itemIds) {
            if (hasItem(itemId)) {
                return true;
            }
        }

        return false;
    }

    public boolean hasAllItems(String... names) {
        for (String name : names) {
            if (!hasItemNameContains(name)) {
                return false;
            }
        }

        return true;
    }

    public boolean hasAllItems(int... itemIds) {
        for (int id : itemIds) {
            if (!hasItem(id)) {
                return false;
            }
        }

        return true;
    }
}
