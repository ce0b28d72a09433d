package me.pridanix.PureBarrows;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.EthanApiPlugin.Collections.Widgets;
import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.InventoryInteraction;
import com.google.gson.Gson;
import com.google.inject.Provides;

import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.pridanix.BotMaker.API;
import me.pridanix.BotMaker.util.Potions;
import me.pridanix.PureBarrows.enums.BankTeleport;
import me.pridanix.PureBarrows.enums.HouseTeleport;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.game.ItemManager;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.NavigationButton;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.infobox.InfoBoxManager;
import net.runelite.client.ui.overlay.infobox.Timer;
import net.runelite.client.util.HotkeyListener;

import org.apache.commons.lang3.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
        name = "<html><font color=\"#4ade80\">[Pure]</font> Barrows</html>",
        description = "Runs Barrows: kills the brothers, loots the chest and restocks at the bank",
        enabledByDefault = false,
        tags = {"barrows", "brothers", "chest", "pvm"}
)
public class PureBarrowsPlugin extends Plugin {
    private static final Logger log = LoggerFactory.getLogger(PureBarrowsPlugin.class);

    private static final int PUZZLE_GROUP_ID = 25;
    // The models of the shapes that can be the puzzle's answer.
    private static final List<Integer> PUZZLE_SOLUTION_MODELS = List.of(6713, 6719, 6725, 6731);

    private static final int BARROWS_TELEPORT_TABLET = 19629;
    private static final int MORTTON_TELEPORT_SCROLL = 12406;
    private static final int[] MORYTANIA_LEGS = {13114, 13115};
    private static final int HOUSE_TELEPORT_TABLET = 8013;

    private static final int CRYPT_REGION_ID = 14231;
    private static final long PRAYER_DRAIN_MILLIS = 18200;
    private static final int REWARD_GROUP_ID = 155;
    private static final int REWARD_ITEMS_CHILD_ID = 3;

    @Inject
    private Client client;

    @Inject
    private PureBarrowsConfig config;

    @Inject
    private PureBarrowsOverlay overlay;

    @Inject
    private PureBarrowsUiOverlay uiOverlay;

    @Inject
    private InfoBoxManager infoBoxManager;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private ConfigManager configManager;

    @Inject
    private ClientToolbar clientToolbar;

    @Inject
    private KeyManager keyManager;

    @Inject
    private ItemManager itemManager;

    private API api;
    private StateChecker stateChecker;
    private NavigationButton navButton;
    private Timer prayerDrainTimer;

    private BarrowsBrothers brother;
    private State state = State.STUCK;
    private boolean started = false;

    private int timeout = 0;

    private final HotkeyListener toggleListener = new HotkeyListener(() -> config.toggle()) {
        @Override
        public void hotkeyPressed() {
            started = !started;
            if (!started) api.pathing.reset();
            log.info(started ? "Barrows run started" : "Barrows run stopped");
        }
    };

    @Provides
    PureBarrowsConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(PureBarrowsConfig.class);
    }

    @Override
    protected void startUp() {
        api = new API();
        stateChecker = new StateChecker(this, config);
        overlayManager.add(overlay);
        overlayManager.add(uiOverlay);

        PureBarrowsPanel panel = new PureBarrowsPanel(this, config);
        navButton = NavigationButton.builder()
                .tooltip("PureBarrows")
                .icon(itemManager.getImage(4708))
                .priority(5)
                .panel(panel)
                .build();
        clientToolbar.addNavigation(navButton);

        keyManager.registerKeyListener(toggleListener);
        timeout = 0;
    }

    @Override
    protected void shutDown() {
        keyManager.unregisterKeyListener(toggleListener);
        clientToolbar.removeNavigation(navButton);
        overlayManager.remove(overlay);
        overlayManager.remove(uiOverlay);
        infoBoxManager.removeInfoBox(prayerDrainTimer);
        prayerDrainTimer = null;
        started = false;
        timeout = 0;
    }

    @Subscribe
    private void onGameTick(GameTick event) {
        updatePrayerDrainTimer();
        if (config.tickDelay() && timeout > 0) {
            timeout--;
            return;
        }
        if (!EthanApiPlugin.loggedIn() || !started) return;
        state = stateChecker.getCurrentState();
        handleState();
        setTimeout();
    }

    /**
     * In a crypt or the tunnels, an infobox counts down to the next prayer drain, every 18.2 seconds.
     */
    private void updatePrayerDrainTimer() {
        boolean show = config.showPrayerDrainTimer() && EthanApiPlugin.loggedIn()
                && api.player.getLocation().getRegionID() == CRYPT_REGION_ID;
        if (prayerDrainTimer != null && (!show || prayerDrainTimer.cull())) {
            infoBoxManager.removeInfoBox(prayerDrainTimer);
            prayerDrainTimer = null;
        }
        if (show && prayerDrainTimer == null) {
            prayerDrainTimer = new Timer(PRAYER_DRAIN_MILLIS, ChronoUnit.MILLIS, itemManager.getImage(2434), this);
            infoBoxManager.addInfoBox(prayerDrainTimer);
        }
    }

    @Subscribe
    private void onWidgetLoaded(WidgetLoaded event) {
        Widget rewards = client.getWidget(REWARD_GROUP_ID, REWARD_ITEMS_CHILD_ID);
        if (event.getGroupId() == REWARD_GROUP_ID && config.showChestValue() && rewards != null) {
            client.addChatMessage(ChatMessageType.GAMEMESSAGE, "", "Barrows chest value: " + getChestValue(rewards.getChildren()) + " gp", null);
        }
    }

    long getChestValue(Widget[] items) {
        return Arrays.stream(items).filter(item -> item.getItemId() != -1)
                .mapToLong(item -> (long) itemManager.getItemPrice(item.getItemId()) * item.getItemQuantity()).sum();
    }

    private void setTimeout() {
        timeout = RandomUtils.nextInt(config.tickDelayMin(), config.tickDelayMax());
    }

    private void handleState() {
        switch (state) {
            case EATING:
                api.inventory.useItem(config.food(), "Eat");
                break;
            case DRINKING_PRAYER:
                useItem(Potions.BoostPotion.PRAYER.getItemIds(), "Drink");
                break;
            case TOGGLING_PRAYER:
                api.prayer.togglePrayer(stateChecker.getPrayer());
                break;
            case EQUIPPING_SETUP:
                equip(stateChecker.getAttackStyle());
                break;
            case ATTACKING_BROTHER:
                NPC brotherNpc = client.getHintArrowNpc();
                if (client.getLocalPlayer().getInteracting() != brotherNpc)
                    api.npcs.attackNpc(brotherNpc);
                break;
            case GAINING_POTENTIAL:
                api.npcs.search().alive().withAction("Attack").noOneInteractingWith().nearestByPath()
                        .ifPresent(api.npcs::attackNpc);
                break;
            case ENTERING_TUNNELS:
                api.widgets.interactWithWidget(14352385, 1);
                break;
            case LEAVING_CRYPT:
                api.objects.interactWithNearest("Staircase", "Climb-up");
                break;
            case SEARCHING_SARCOPHAGUS:
                api.objects.interactWithNearest("Sarcophagus", "Search");
                break;
            case WALKING_HILL:
                api.pathing.webwalkTo(brother.getLocation());
                break;
            case ENTERING_CRYPT:
                api.pathing.reset();
                api.inventory.useItem("Spade", "Dig");
                break;
            case WALKING_CHEST:
                api.pathing.webwalkTo(stateChecker.getChestLocation());
                break;
            case DOING_PUZZLE:
                api.widgets.interactWithWidget(1, getPuzzleAnswer().getParentId(), -1, -1);
                break;
            case OPENING_CHEST:
                api.objects.search("Chest").withAction("Open").nearestToPlayer()
                        .ifPresent(chest -> api.objects.interactWith(chest, "Open"));
                break;
            case SEARCHING_CHEST:
                api.objects.search("Chest").withAction("Search").nearestToPlayer()
                        .ifPresent(chest -> api.objects.interactWith(chest, "Search"));
                break;
            case TRAVELING_BANK:
                config.bankTeleport().getTeleport().teleport();
                break;
            case BANKING:
                api.bank.useNearestBank();
                break;
            case DEPOSITING:
                // Vials are no part of the loadout, so they are among the deposit items.
                Arrays.stream(getDepositItems()).mapToInt(Widget::getItemId).distinct()
                        .forEach(api.bank::depositAll);
                break;
            case WITHDRAWING:
                withdrawMissing();
                break;
            case DRINKING_POOL:
                api.objects.interactWithNearest("Pool of Refreshment", "Drink");
                break;
            case TRAVELING_BARROWS:
                travelToBarrows();
                break;
            case STUCK:
                log.info("Stuck: no action for the current situation");
                break;
        }
    }

    private void travelToBarrows() {
        switch (config.barrowsTeleport()) {
            case BARROWS_TELEPORT_TABLET:
                useItem(new int[]{BARROWS_TELEPORT_TABLET}, "Break");
                break;
            case MORTTON_TELEPORT_SCROLL:
                useItem(new int[]{MORTTON_TELEPORT_SCROLL}, "Teleport");
                break;
            case MORYTANIA_LEGS:
                useItem(MORYTANIA_LEGS, "Burgh Teleport");
                break;
            case HOUSE_PORTAL:
            case NEXUS:
                // In the house the portal (or nexus) offers Barrows; elsewhere the house comes first.
                if (!api.objects.interactWithAction("Barrows", true)) {
                    if (config.houseTeleport() == HouseTeleport.TABLET)
                        useItem(new int[]{HOUSE_TELEPORT_TABLET}, "Break");
                    else
                        api.spells.castSpell("Teleport to house");
                }
                break;
        }
    }

    private void withdrawMissing() {
        String bankTeleport = config.bankTeleport().getTeleport().getTeleportItem().getName();
        if (!api.inventory.hasItem(bankTeleport))
            api.bank.withdrawNameContains(bankTeleport);
        int[] barrowsTeleport = getBarrowsTeleportIds();
        if (barrowsTeleport.length > 0 && !api.inventory.hasAnyItems(barrowsTeleport))
            withdrawAny(barrowsTeleport, 1);

        for (int[] potion : new int[][]{config.strengthPotion().getBoostPotion().getItemIds(),
                config.rangePotion().getBoostPotion().getItemIds(),
                config.magicPotion().getBoostPotion().getItemIds()}) {
            if (potion.length > 0 && !api.inventory.hasAnyItems(potion))
                withdrawAny(potion, 1);
        }
        int prayerPotions = config.prayerPotions() - stateChecker.getPrayerCount();
        if (prayerPotions > 0)
            withdrawAny(Potions.BoostPotion.PRAYER.getItemIds(), prayerPotions);

        int food = config.foodAmount() - api.inventory.getItemAmount(config.food(), false);
        if (food > 0)
            api.bank.withdrawItem(config.food(), food);

        for (int itemId : getSetupIds()) {
            if (!api.inventory.hasItem(itemId) && !api.equipment.hasItem(itemId))
                api.bank.withdrawItem(itemId);
        }
        if (!api.inventory.hasItem("Spade"))
            api.bank.withdrawItem("Spade");
    }

    /**
     * The ids run from the fewest doses (or charges) to the most, so the fullest one in the bank is
     * taken.
     */
    private void withdrawAny(int[] itemIds, int amount) {
        for (int i = itemIds.length - 1; i >= 0; i--) {
            if (api.bank.withdrawItem(itemIds[i], amount))
                return;
        }
    }

    private void useItem(int[] itemIds, String action) {
        Inventory.search().withId(itemIds).first().ifPresent(item -> InventoryInteraction.useItem(item, action));
    }

    private int[] getBarrowsTeleportIds() {
        switch (config.barrowsTeleport()) {
            case BARROWS_TELEPORT_TABLET:
                return new int[]{BARROWS_TELEPORT_TABLET};
            case MORTTON_TELEPORT_SCROLL:
                return new int[]{MORTTON_TELEPORT_SCROLL};
            case MORYTANIA_LEGS:
                return MORYTANIA_LEGS;
            default:
                return config.houseTeleport() == HouseTeleport.TABLET ? new int[]{HOUSE_TELEPORT_TABLET} : new int[0];
        }
    }

    private List<Integer> getSetupIds() {
        List<Integer> setupIds = new ArrayList<>();
        for (PureBarrowsConfig.AttackStyle style : PureBarrowsConfig.AttackStyle.values())
            setupIds.addAll(getEquipment(style).values());
        return setupIds;
    }

    private boolean isLoadout(Widget item) {
        int itemId = item.getItemId();
        String name = item.getName();
        for (BankTeleport bankTeleport : BankTeleport.values()) {
            if (name.contains(bankTeleport.getTeleport().getTeleportItem().getName()))
                return true;
        }
        List<int[]> loadoutIds = List.of(
                new int[]{BARROWS_TELEPORT_TABLET, MORTTON_TELEPORT_SCROLL, HOUSE_TELEPORT_TABLET},
                MORYTANIA_LEGS,
                Potions.BoostPotion.PRAYER.getItemIds(),
                config.strengthPotion().getBoostPotion().getItemIds(),
                config.rangePotion().getBoostPotion().getItemIds(),
                config.magicPotion().getBoostPotion().getItemIds());
        for (int[] ids : loadoutIds) {
            if (Arrays.stream(ids).anyMatch(id -> id == itemId))
                return true;
        }
        return getSetupIds().contains(itemId)
                || name.equals(config.food())
                || name.equals("Spade")
                || (!config.depositRunes() && name.endsWith(" rune"));
    }

    public API getApi() {
        return api;
    }

    public boolean isStarted() {
        return started;
    }

    public State getState() {
        return state;
    }

    public BarrowsBrothers getBrother() {
        return brother;
    }

    public void setBrother(BarrowsBrothers brother) {
        this.brother = brother;
    }

    /**
     * The answer of the open puzzle: the widget of the puzzle interface that shows one of the
     * solution models, or null.
     */
    public Widget getPuzzleAnswer() {
        return Widgets.search()
                .filter(widget -> widget.getId() >>> 16 == PUZZLE_GROUP_ID && PUZZLE_SOLUTION_MODELS.contains(widget.getModelId()))
                .first()
                .orElse(null);
    }

    public Widget[] getDepositItems() {
        return Inventory.search().filter(item -> !isLoadout(item)).result().toArray(new Widget[0]);
    }

    public Map<String, Integer> getEquipment(PureBarrowsConfig.AttackStyle style) {
        switch (style) {
            case MELEE:
                return stateChecker.getMeleeEquipment();
            case RANGE:
                return stateChecker.getRangeEquipment();
            default:
                return stateChecker.getMagicEquipment();
        }
    }

    public void saveSetup(PureBarrowsConfig.AttackStyle style) {
        configManager.setConfiguration("PureBarrowsConfig", style.name().toLowerCase() + "Setup", new Gson().toJson(getEquipment(style)));
    }

    public void equip(PureBarrowsConfig.AttackStyle style) {
        for (int itemId : getEquipment(style).values()) {
            if (!api.equipment.hasItem(itemId))
                api.inventory.search(itemId).first().ifPresent(item -> InventoryInteraction.useItem(item, "Wield", "Wear"));
        }
    }
}
