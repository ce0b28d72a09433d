package me.pridanix.PureBarrows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.API;
import me.pridanix.BotMaker.data.Bank;
import me.pridanix.BotMaker.data.TeleportItem;
import me.pridanix.BotMaker.util.Potions;
import me.pridanix.PureBarrows.enums.BankTeleport;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.RuneLite;
import net.runelite.client.game.ItemManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Picks the next bot State from inventory, position, prayer, varbits and hint arrow.
 * getCurrentState also updates the plugin's current brother and the tunnel brother.
 */
public class StateChecker {

    private static final Logger log = LoggerFactory.getLogger(StateChecker.class);
    private static final int CRYPT_REGION_ID = 14231;

    private PureBarrowsPlugin plugin;
    private PureBarrowsConfig config;
    private API api;
    private ItemManager itemManager;
    private Client client;

    private BarrowsBrothers tunnelBrother;

    private Map<String, Integer> meleeEquipment = new HashMap<>();

    private Map<String, Integer> rangeEquipment = new HashMap<>();

    private Map<String, Integer> magicEquipment = new HashMap<>();

    private BarrowsBrothers[] brothersOrder = new BarrowsBrothers[]{
                BarrowsBrothers.AHRIM,
                BarrowsBrothers.DHAROK,
                BarrowsBrothers.GUTHAN,
                BarrowsBrothers.KARIL,
                BarrowsBrothers.TORAG,
                BarrowsBrothers.VERAC
        };

    private final WorldArea barrowsArea = new WorldArea(3469, 3221, 115, 106, 0);
    private final WorldArea tunnelsArea = new WorldArea(3521, 9666, 62, 59, 0);
    private final WorldArea chestArea = new WorldArea(3546, 9689, 12, 12, 0);
    private final WorldPoint chestLocation = new WorldPoint(3552, 9695, 0);

    public StateChecker(PureBarrowsPlugin plugin, PureBarrowsConfig config) {
        this.plugin = plugin;
        this.config = config;
        this.api = plugin.getApi();
        this.itemManager = RuneLite.getInjector().getInstance(ItemManager.class);
        this.client = RuneLite.getInjector().getInstance(Client.class);


        // Verac is the assumed tunnel brother until a tunnel is found or five brothers are slain.
        // Ahrim is the starting target.
        tunnelBrother = BarrowsBrothers.VERAC;
        plugin.setBrother(BarrowsBrothers.AHRIM);

    }

    public State getCurrentState() {

        // Eating and prayer restore are checked before anything else, so they take priority even
        // mid-fight or mid-travel.
        if (shouldEat()) {
            return State.EATING;
        }
        if (shouldDrinkPrayer()) {
            return State.DRINKING_PRAYER;
        }

        // This must run before any check that reads plugin.getBrother(), such as getAttackStyle
        // and shouldEnterTunnel.
        plugin.setBrother(getCurrentBrother());

        // With five slain, the current brother is the one left unslain, so he is taken as the
        // tunnel brother.
        if (slainCount() == 5)
            tunnelBrother = plugin.getBrother();

        if (isBrotherAppeared()) {
            if (isPrayerOn()) {
                if (isSetupEquipped())
                    return State.ATTACKING_BROTHER;
                else
                    return State.EQUIPPING_SETUP;
            } else {
                return State.TOGGLING_PRAYER;
            }
        }
        if (inTunnels()) {
            if (isSetupEquipped()) {
                if (inChestArea()) {
                    if (isChestLooted())
                        return State.TRAVELING_BANK;
                    // At 6 slain with potential under 801, the bot keeps fighting before it opens
                    // the chest.
                    if (!hasPotential() && slainCount() >= 6)
                        return State.GAINING_POTENTIAL;
                    if (api.objects.search("Chest").withAction("Search").nearestToPlayer().isPresent())
                        return State.SEARCHING_CHEST;
                    else
                        return State.OPENING_CHEST;
                } else {
                    if (plugin.getPuzzleAnswer() != null && !plugin.getPuzzleAnswer().isHidden())
                        return State.DOING_PUZZLE;
                    if (slainCount() >= 6 && !hasPotential())
                        return State.GAINING_POTENTIAL;
                    return State.WALKING_CHEST;
                }
            } else {
                return State.EQUIPPING_SETUP;
            }
        } else if (inCrypt()) {
            if (inCurrentBrotherCrypt()) {
                if (foundTunnel()) {
                    // The tunnel was found in this brother's crypt. If he is not the recorded
                    // tunnel brother, he becomes it and is left for last.
                    if (shouldEnterTunnel())
                        return State.ENTERING_TUNNELS;
                    else {
                        tunnelBrother = plugin.getBrother();
                        return State.LEAVING_CRYPT;
                    }
                }
                return State.SEARCHING_SARCOPHAGUS;
            } else {
                return State.LEAVING_CRYPT;
            }
        } else {
            // Restocking outranks the pool and travel to Barrows.
            if (shouldRestock()) {
                if (api.bank.isOpen()) {
                    if (shouldDeposit())
                        return State.DEPOSITING;
                    else
                        return State.WITHDRAWING;
                } else if (inBank())
                    return State.BANKING;
                else
                    return State.TRAVELING_BANK;
            }
            if (shouldDrinkPool())
                return State.DRINKING_POOL;

            if (!inBarrowsArea())
                return State.TRAVELING_BARROWS;
            else if (!inCrypt()) {
                if (onHill()) {
                    if (isSetupEquipped())
                        return State.ENTERING_CRYPT;
                    else
                        return State.EQUIPPING_SETUP;
                } else
                    return State.WALKING_HILL;
            }
        }

        // Reached only when in the Barrows area and in a crypt at once, which the crypt branch
        // above already handles.
        return State.STUCK;
    }

    /**
     * In the tunnels, prayer is restored only while a brother is out. At the bank it is never
     * restored here.
     */
    private boolean shouldDrinkPrayer() {
        if (inTunnels()) {
            return isBrotherAppeared() && isPrayerLow();
        } else if (inBank()) {
            return false;
        } else {
            return isPrayerLow() && getPrayerCount() > 0;
        }
    }

    private boolean shouldEat() {
        if (inBank()) {
            return false;
        }
        return isHealthLow() && api.inventory.getItemAmount(config.food(), false) > 0;
    }

    public boolean isPrayerLow() {
        return api.player.getBoostedSkillLevel("Prayer") <= 15;
    }

    public boolean isHealthLow() {
        return api.player.hp() <= config.eatHp();
    }

    /**
     * Outside every Barrows area the full loadout is required. Inside, the run is cut short only
     * when prayer potions run out while prayer is low, or when food runs out. A configured amount
     * of 0 disables that check.
     */
    private boolean shouldRestock() {
        if (!inBarrowsArea() && !inCrypt() && !inTunnels()) {
            return !hasItems();
        } else {
            if (config.prayerPotions() > 0) {
                int prayerCount = getPrayerCount();
                if (prayerCount == 0 && isPrayerLow())
                    return true;
            }
            if (config.foodAmount() > 0) {
                int foodCount = api.inventory.getItemAmount(config.food(), false);
                if (foodCount == 0)
                    return true;
            }
            return false;
        }
    }

    private boolean shouldDeposit() {
        // A leftover Vial also forces a deposit.
        return (plugin.getDepositItems() != null && plugin.getDepositItems().length > 0) || api.inventory.hasItem("Vial");
    }

    private boolean hasItems() {
        if (!hasTeleports()) {
            return false;
        }
        if (!hasPotions()) {
            return false;
        }
        if (!hasFood()) {
            return false;
        }
        if (!hasEquipment()) {
            return false;
        }
        return true;
    }

    private boolean hasPotions() {
        int[] strengthPotions = config.strengthPotion().getBoostPotion().getItemIds();
        int[] rangePotions = config.rangePotion().getBoostPotion().getItemIds();
        int[] magicPotions = config.magicPotion().getBoostPotion().getItemIds();
        int prayerCount = getPrayerCount();

        // An empty id list means no potion of that kind is configured, so it counts as satisfied.
        boolean hasStrength = api.inventory.hasAnyItems(strengthPotions) || strengthPotions.length == 0;
        boolean hasRange = api.inventory.hasAnyItems(rangePotions) || rangePotions.length == 0;
        boolean hasMagic = api.inventory.hasAnyItems(magicPotions) || magicPotions.length == 0;
        // Counts prayer potion items across all listed ids, not doses.
        boolean hasPrayer = prayerCount >= (config.prayerPotions());

        return hasStrength && hasRange && hasMagic && hasPrayer;
    }

    public int getPrayerCount() {
        int prayerCount = 0;
        for (int id : Potions.BoostPotion.PRAYER.getItemIds()) {
            prayerCount += api.inventory.getItemAmount(id);
        }
        return prayerCount;
    }

    private boolean hasEquipment() {
        List<Integer> allEquipment = getAllEquipment();
        for (int itemId : allEquipment) {
            // Items count if they are either carried or worn.
            if (!api.inventory.hasItem(itemId) && !api.equipment.hasItem(itemId))
                return false;
        }
        return true;
    }

    private List<Integer> getAllEquipment() {
        List<Integer> allEquipment = new ArrayList<>();
        allEquipment.addAll(meleeEquipment.values());
        allEquipment.addAll(rangeEquipment.values());
        allEquipment.addAll(magicEquipment.values());
        return allEquipment;
    }

    private boolean hasTeleports() {
        if (!hasBankTeleport())
            return false;
        if (!hasBarrowsTeleport())
            return false;
        return true;
    }

    private boolean hasBankTeleport() {
        switch (config.bankTeleport()) {
            case DUELING:
                return api.inventory.hasItem(TeleportItem.RING_OF_DUELING.getName());
            case GLORY:
                return api.inventory.hasItem(TeleportItem.AMULET_OF_GLORY.getName());
            default:
                return false;
        }
    }

    private boolean hasBarrowsTeleport() {
        switch (config.barrowsTeleport()) {
            case NEXUS:
            case HOUSE_PORTAL:
                return hasHouseTeleport();
            case BARROWS_TELEPORT_TABLET:
                return api.inventory.hasItem(19629);
            case MORYTANIA_LEGS:
                return api.inventory.hasAnyItems(new int[]{13114, 13115});
            case MORTTON_TELEPORT_SCROLL:
                return api.inventory.hasItem(12406);
        }
        return false;
    }

    private boolean hasHouseTeleport() {
        switch (config.houseTeleport()) {
            case SPELL:
                // Casting the spell needs no carried item, so it always passes here.
                return true;
            case TABLET:
                return api.inventory.hasItem(8013);
        }
        return false;
    }

    private boolean hasFood() {
        return api.inventory.getItemAmount(config.food(), false) >= config.foodAmount();
    }

    private boolean inBank() {
        // Only the two supported teleports map to a bank. Any other setting is never "in bank".
        switch (config.bankTeleport()) {
            case DUELING:
                return api.bank.inBankArea(Bank.FEROX_ENCLAVE);
            case GLORY:
                return api.bank.inBankArea(Bank.EDGEVILLE);
        }
        return false;
    }

    private boolean shouldDrinkPool() {
        if (inBank()) {
            // Only the Ferox Enclave route has a pool. It is used when prayer or hitpoints are
            // below their base level.
            if (config.bankTeleport() == BankTeleport.DUELING) {
                return api.player.getBoostedSkillLevel("Prayer") < api.player.getSkillLevel("Prayer") ||
                        api.player.hp() < api.player.getSkillLevel("Hitpoints");
            }
        }
        return false;
    }

    private boolean inBarrowsArea() {
        return api.location.inArea(barrowsArea);
    }

    private boolean onHill() {
        BarrowsBrothers brother = getCurrentBrother();
        // "On the hill" means within 3 tiles of the current brother's location.
        return brother != null && brother.getLocation().distanceTo(api.player.getLocation()) <= 3;
    }

    private boolean inCrypt() {
        return api.player.getLocation().getRegionID() == CRYPT_REGION_ID;
    }

    private boolean isPrayerOn() {
        return api.prayer.isPrayerActive(getPrayer());
    }

    public Prayer getPrayer() {

        BarrowsBrothers brother = getCurrentBrother();
        if (brother != null)
            return brother.getPrayer();

        return null;
    }

    private boolean inCurrentBrotherCrypt() {
        BarrowsBrothers currentBrother = getCurrentBrother();
        if (currentBrother == null)
            return false;
        return api.location.inArea(currentBrother.getCryptArea());
    }

    /**
     * Returns Ahrim when nobody is slain yet. Otherwise it returns the first unslain brother in
     * brothersOrder, skipping the tunnel brother, who is returned last. It also writes the result
     * to plugin.setBrother as a side effect.
     */
    private BarrowsBrothers getCurrentBrother() {

        // If Ahrim is the tunnel brother, this shortcut is skipped so the loop can move past him.
        if (slainCount() == 0 && tunnelBrother != BarrowsBrothers.AHRIM) {
            plugin.setBrother(BarrowsBrothers.AHRIM);
            return BarrowsBrothers.AHRIM;
        }

        plugin.setBrother(tunnelBrother);

        for (BarrowsBrothers brother : brothersOrder) {
            boolean brotherSlain = client.getVarbitValue(brother.getKilledVarbit()) > 0;
            if (!brotherSlain && brother != tunnelBrother) {
                plugin.setBrother(brother);
                return brother;
            }
        }

        return tunnelBrother;
    }

    private boolean isBeingTargeted() {
        return false;
    }

    private boolean isBrotherAppeared() {
        // A hint arrow on an NPC is read as the brother having spawned.
        return client.getHintArrowNpc() != null;
    }

    private int slainCount() {
        int count = 0;
        for (BarrowsBrothers brother : brothersOrder) {
            if (client.getVarbitValue(brother.getKilledVarbit()) > 0) {
                count++;
            }
        }
        return count;
    }

    private boolean hasSlainAll() {
        return slainCount() == 6;
    }

    private boolean isSetupEquipped() {

        Map<String, Integer> equipment;

        switch (getAttackStyle()) {
            case RANGE:
                equipment = rangeEquipment;
                break;
            case MELEE:
                equipment = meleeEquipment;
                break;
            default:
                equipment = magicEquipment;
        }

        for (int itemId : equipment.values()) {
            if (!api.equipment.hasItem(itemId))
                return false;
        }
        return true;
    }

    private boolean foundTunnel() {
        return api.widgets.get("hidden tunnel", true).isPresent() ||
                api.widgets.get(14352385).isPresent();
    }

    private boolean shouldEnterTunnel() {
        return plugin.getBrother() == tunnelBrother;
    }

    public boolean inTunnels() {
        return api.location.inArea(tunnelsArea);
    }

    private boolean hasPotential() {
        int rewardPotential = getRewardPotential();
        // Example: if the six brother varbits sum to 6, they give 12. An equipment varbit of 790
        // then yields 802, which passes.
        return rewardPotential >= 801;
    }

    public boolean inChestArea() {
        return api.location.inArea(chestArea);
    }

    public boolean isChestLooted() {
        Widget barrowsBrothers = client.getWidget(1572868);
        // A missing widget is read as looted, which also covers the widget simply not being
        // loaded.
        return barrowsBrothers == null;
    }

    public int getRewardPotential() {
        int brothers = client.getVarbitValue(457) + client.getVarbitValue(458) + client.getVarbitValue(459) + client.getVarbitValue(460) + client.getVarbitValue(461) + client.getVarbitValue(462);
        int equipment = client.getVarbitValue(463);
        return equipment + (brothers * 2);
    }

    public PureBarrowsConfig.AttackStyle getAttackStyle() {
        // In the tunnels with no brother out, the tunnel style wins. Otherwise Ahrim and Karil
        // have their own styles, and every other brother gets MAGIC.
        if (inTunnels() && !isBrotherAppeared())
            return config.tunnelAttackStyle();
        if (plugin.getBrother() == BarrowsBrothers.AHRIM)
            return config.ahrimAttackStyle();
        if (plugin.getBrother() == BarrowsBrothers.KARIL)
            return config.karilAttackStyle();
        return PureBarrowsConfig.AttackStyle.MAGIC;
    }

    public Map<String, Integer> getMeleeEquipment() {
        return meleeEquipment;
    }

    public Map<String, Integer> getRangeEquipment() {
        return rangeEquipment;
    }

    public Map<String, Integer> getMagicEquipment() {
        return magicEquipment;
    }
    
    public WorldPoint getChestLocation() {
        return chestLocation;
    }
    
    public BarrowsBrothers getTunnelBrother() {
        return tunnelBrother;
    }

}
