package me.pridanix.PureCrabs;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.Packets.MousePackets;
import com.example.Packets.WidgetPackets;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.inject.Provides;

import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import me.pridanix.BotMaker.API;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.NPCComposition;
import net.runelite.api.Skill;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.StatChanged;
import net.runelite.api.geometry.Geometry;
import net.runelite.api.widgets.Widget;
import net.runelite.client.Notifier;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.game.ItemManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDependency;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.slayer.SlayerPlugin;
import net.runelite.client.plugins.slayer.SlayerPluginService;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.infobox.InfoBoxManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
        name = "<html><font color=\"#4ade80\">[Pure]</font> Crabs</html>",
        description = "Resets aggro when fighting crabs",
        tags = {"highlight", "lines", "unaggro", "aggro","aggressive", "npcs", "area","crabs"},
        enabledByDefault = false
)

@PluginDependency(SlayerPlugin.class)

public class PureCrabsPlugin extends Plugin
{
    private static final Logger log = LoggerFactory.getLogger(PureCrabsPlugin.class);

    private static final int SAFE_AREA_RADIUS = 10;
    private static final int UNKNOWN_AREA_RADIUS = 20;

    private static final Duration AGGRESSIVE_TIME_DURATION = Duration.ofSeconds(600);

    private static final Splitter NAME_SPLITTER = Splitter.on(',').omitEmptyStrings().trimResults();

    // Areas to check for wilderness environment
    private static final WorldArea WILDERNESS_ABOVE_GROUND = new WorldArea(2944, 3523, 448, 448, 0);
    private static final WorldArea WILDERNESS_UNDERGROUND = new WorldArea(2944, 9918, 320, 442, 0);

    @Inject
    private Client client;

    @Inject
    private ClientThread clientThread;

    @Inject
    private NpcAggroAreaConfig config;

    @Inject
    private NpcAggroAreaOverlay overlay;

    @Inject
    private PureCrabsOverlay crabsOverlay;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private ItemManager itemManager;

    @Inject
    private InfoBoxManager infoBoxManager;

    @Inject
    private ConfigManager configManager;

    @Inject
    private Notifier notifier;

    @Inject
    private SlayerPluginService slayerPluginService;

    // Current calculated safe radius center coordinates
    private final WorldPoint[] safeCenters = new WorldPoint[2];

    private final GeneralPath[] linesToDisplay = new GeneralPath[4];

    // Activation status
    private boolean active;

    // The time when the current aggressive timer will end
    private Instant endTime;

    // Last player location used for detection
    private WorldPoint lastPlayerLocation;

    // Previous unknown center point (used to reset unknown area detection)
    private WorldPoint previousUnknownCenter;
    private WorldArea[] aggroAreas = new WorldArea[]{null, null};
    private boolean loggingIn;
    private boolean notifyOnce;
    private WorldPoint startPoint;

    private API api = new API();

    private boolean shouldLogout = false;

    @Provides
    NpcAggroAreaConfig provideConfig(final ConfigManager configManager)
    {
        return configManager.getConfig(NpcAggroAreaConfig.class);
    }

    @Override
    protected void startUp() throws Exception
    {
        overlayManager.add(overlay);
        overlayManager.add(crabsOverlay);
        infoBoxManager.addInfoBox(new UncalibratedInfobox(itemManager.getImage(7537), this));
        recheckActive();
        configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, "start", false);
    }

    @Override
    protected void shutDown() throws Exception
    {
        removeTimer();
        overlayManager.remove(overlay);
        overlayManager.remove(crabsOverlay);
        infoBoxManager.removeIf(UncalibratedInfobox.class::isInstance);
        Arrays.fill(safeCenters, null);
        lastPlayerLocation = null;
        endTime = null;

        loggingIn = false;
        active = false;
        Arrays.fill(linesToDisplay, null);
    }

    // Creates a safe area that is centered on the safe coordinates
    private Area generateSafeArea()
    {
        Area area = new Area();
        for (WorldPoint wp : safeCenters)
        {
            if (wp != null)
            {
                Polygon poly = new Polygon();
                poly.addPoint(wp.getX() - SAFE_AREA_RADIUS, wp.getY() - SAFE_AREA_RADIUS);
                poly.addPoint(wp.getX() - SAFE_AREA_RADIUS, wp.getY() + SAFE_AREA_RADIUS + 1);
                poly.addPoint(wp.getX() + SAFE_AREA_RADIUS + 1, wp.getY() + SAFE_AREA_RADIUS + 1);
                poly.addPoint(wp.getX() + SAFE_AREA_RADIUS + 1, wp.getY() - SAFE_AREA_RADIUS);
                area.add(new Area(poly));
            }
        }
        return area;
    }

    // Converts world tile coordinates in place to local coordinates at the tile's corner
    private void transformWorldToLocal(float[] coords)
    {
        LocalPoint lp = LocalPoint.fromWorld(client, (int)coords[0], (int)coords[1]);
        coords[0] = lp.getX() - 64;
        coords[1] = lp.getY() - 64;
    }
    private void calculateLinesToDisplay()
    {
        calculateAggroArea();
        if (!active || !config.showAreaLines() || !config.start())
        {
            Arrays.fill(linesToDisplay, null);
            return;
        }

        Rectangle sceneRect = new Rectangle(client.getBaseX() + 1,
                client.getBaseY() + 1,
                104 - 2,
                104 - 2);

        for (int i = 0; i < linesToDisplay.length; i++)
        {
            GeneralPath lines = new GeneralPath(generateSafeArea());
            lines = Geometry.clipPath(lines, sceneRect);
            lines = Geometry.splitIntoSegments(lines, 1);
            lines = Geometry.transformPath(lines, this::transformWorldToLocal);
            linesToDisplay[i] = lines;
        }
    }
    private void calculateAggroArea()
    {
        int i = 0;
        for (WorldPoint wp : safeCenters)
        {
            log.info("Safe center " + (i + 1) + ": " + wp);
            aggroAreas[i] = null;
            if (wp != null)
            {
                aggroAreas[i] = api.location.worldAreaFromPoints(
                        wp.getX() - SAFE_AREA_RADIUS, wp.getY() - SAFE_AREA_RADIUS,
                        wp.getX() + SAFE_AREA_RADIUS, wp.getY() + SAFE_AREA_RADIUS,
                        0);
            }
            i++;
        }
    }
    private void removeTimer()
    {
        infoBoxManager.removeIf(t -> t instanceof AggressionTimer);
        endTime = null;
        notifyOnce = false;
    }

    // Creates a timer for the specified duration
    private void createTimer(Duration duration)
    {
        removeTimer();
        endTime = Instant.now().plus(duration);
        notifyOnce = true;

        if (duration.isNegative())
        {
            return;
        }

        BufferedImage image = itemManager.getImage(7537);
        infoBoxManager.addInfoBox(new AggressionTimer(duration, image, this));
    }

    // Restarts the timer with the full aggressive duration
    private void resetTimer() { createTimer(AGGRESSIVE_TIME_DURATION); }

    // Checks if a location is in the wilderness (overworld or underground)
    private static boolean isInWilderness(WorldPoint location)
    {
        return location.isInArea2D(WILDERNESS_ABOVE_GROUND, WILDERNESS_UNDERGROUND);
    }

    // Tests to see if the npc can become aggressive or not
    private boolean isNpcMatch(NPC npc)
    {
        NPCComposition composition = npc.getTransformedComposition();
        if (composition == null) {
            return false;
        }

        if (Strings.isNullOrEmpty(composition.getName())) {
            return false;
        }

        // If you're high enough level it's no longer in aggressive mode
        int playerLvl = client.getLocalPlayer().getCombatLevel();
        int npcLvl = composition.getCombatLevel();

        if (npcLvl > 0 && playerLvl > npcLvl * 2 && !isInWilderness(npc.getWorldLocation()) ) {
            return false;
        }

        return true;
    }

    // Performs a check for each NPC to see if they can be a timer type
    private void checkAreaNpcs(NPC... npcs)
    {
        if (!active)
        {
            for (NPC npc : npcs)
            {
                if (npc != null && isNpcMatch(npc))
                {
                    active = true;
                    break;
                }
            }
        }
        calculateLinesToDisplay();
    }

    // Rechecks all currently loaded NPCs and sets the active state accordingly
    private void recheckActive() {
        checkAreaNpcs(client.getCachedNPCs());
    }


    private void resetAggro() {
        log.info("Resetting aggro");
        List<WorldPoint> points = new ArrayList<>();
        int i = 0;
        for (WorldArea area : aggroAreas) {
            if (area != null) {
                // Add all border points that are NOT inside the other aggroArea
                for (int x = area.getX(); x <= area.getX() + area.getWidth(); x++) {
                    WorldPoint point = new WorldPoint(x, area.getY() + area.getHeight(), area.getPlane());
                    if (aggroAreas[i == 0 ? 1 : 0] == null || !aggroAreas[i == 0 ? 1 : 0].contains(point)) {
                        points.add(point);
                    }
                }
                for (int y = area.getY(); y <= area.getY() + area.getHeight(); y++) {
                    WorldPoint point = new WorldPoint(area.getX() + area.getWidth(), y, area.getPlane());
                    if (aggroAreas[i == 0 ? 1 : 0] == null || !aggroAreas[i == 0 ? 1 : 0].contains(point)) {
                        points.add(point);
                    }
                }
                for (int x = area.getX(); x <= area.getX() + area.getWidth(); x++) {
                    WorldPoint point = new WorldPoint(x, area.getY() - 1, area.getPlane());
                    if (aggroAreas[i == 0 ? 1 : 0] == null || !aggroAreas[i == 0 ? 1 : 0].contains(point)) {
                        points.add(point);
                    }
                }
                for (int y = area.getY(); y <= area.getY() + area.getHeight(); y++) {
                    WorldPoint point = new WorldPoint(area.getX() - 1, y, area.getPlane());
                    if (aggroAreas[i == 0 ? 1 : 0] == null || !aggroAreas[i == 0 ? 1 : 0].contains(point)) {
                        points.add(point);
                    }
                }
                i++;
            }
        }

        // Find the closest reachable point
        WorldPoint closestPoint = null;
        int closestDistance = Integer.MAX_VALUE;
        for (WorldPoint point : points) {
            EthanApiPlugin.PathResult path = EthanApiPlugin.canPathToTile(point);
            if (path.isReachable())
            {
                int distance = path.getDistance();
                if ( distance < closestDistance )
                {
                    closestPoint = point;
                    closestDistance = distance;
                }
            }
        }

        if (closestPoint != null)
        {
            log.info("" + closestPoint);
            api.pathing.walkTo(closestPoint);
        }
    }

    // Will store two centers of the safe spot radius.
    // If unknown only 1 is stored until it's determined where the 2nd one is.
    private void calculateSafeCenters(final WorldPoint newLocation) {
        // Can only calculate the 2nd safe center if the last player location is known
        if (lastPlayerLocation != null
                // Don't overwrite unknown position
                && safeCenters[1] == null
                // Unknown area
                && newLocation.distanceTo2D(lastPlayerLocation) > UNKNOWN_AREA_RADIUS * 2)
        {
            safeCenters[0] = null;
            safeCenters[1] = newLocation;
            resetTimer();
            calculateLinesToDisplay();

            previousUnknownCenter = lastPlayerLocation;
        }

        // If in known safe area then we no longer need any unknown safe area position
        if (safeCenters[0] == null
                && previousUnknownCenter != null
                && previousUnknownCenter.distanceTo2D(newLocation) <= UNKNOWN_AREA_RADIUS)
        {
            safeCenters[1] = null;
            removeTimer();
            calculateLinesToDisplay();
        }

        if (safeCenters[1] != null && Arrays.stream(safeCenters).noneMatch(x -> x != null && x.distanceTo2D(newLocation) <= SAFE_AREA_RADIUS)) {
            safeCenters[0] = safeCenters[1];
            safeCenters[1] = newLocation;

            resetTimer();
            calculateLinesToDisplay();

            previousUnknownCenter = null;
        }

        // Records the previous safe location
        lastPlayerLocation = newLocation;
    }

    private void checkInAggroArea(final WorldPoint newLocation) {
        if (config.exactSpot() && api.player.getLocation().distanceTo(startPoint) > 0) {
            walkToStartPoint();
        } else {
            if (aggroAreas[0] == null) {
                return;
            }
            if (!aggroAreas[0].contains(newLocation)) {
                if (aggroAreas[1] != null) {
                    if (!aggroAreas[1].contains(newLocation)) {
                        walkToStartPoint();
                    }
                } else {
                    walkToStartPoint();
                }
            }
        }
    }

    private void walkToStartPoint() {
        log.info("Waling to start");
        if (api.player.getLocation().distanceTo(startPoint) > 20) {
            api.pathing.webwalkTo(startPoint);
        } else {
            api.pathing.walkTo(startPoint);
        }
    }

    @Subscribe(priority = -1)
    public void onNpcSpawned(NpcSpawned event)
    {
        if (active)
        {
            return;
        }

        checkAreaNpcs(event.getNpc());
    }

    @Subscribe
    public void onGameTick(final GameTick event)
    {
        if (shouldLogout) {
            if (api.player.isInteracting()) { return; }
            logout();
        }

        final WorldPoint newLocation = client.getLocalPlayer().getWorldLocation();

        if (config.start()) {
            if (config.useFood() && !api.inventory.hasItem(config.food())) {
                if (api.bank.isOpen()) {
                    api.bank.withdrawItem(config.food(), 28);
                    return;
                }
                if (api.player.getLocation().distanceTo(config.bank().getWalkPoint()) < 10) {
                    api.objects.interactWithNearest(config.bank().getName(), config.bank().getAction());
                } else { api.pathing.webwalkTo(config.bank().getWalkPoint());
                }
                return;
            }

            if (api.player.isAnimating() || api.player.isMoving()) {return;}

            if (config.useFood() && api.player.hp() <= config.eatHp()) {
                api.inventory.useItem(config.food(), "Eat");
                return;
            }

            if (api.player.isInteracting()) {return;}
            if (active && notifyOnce && Instant.now().isAfter(endTime)) {
                resetAggro();
                notifyOnce = false;
            }
            checkInAggroArea(newLocation);
        }
        calculateSafeCenters(newLocation);
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged event)
    {
        switch (event.getKey())
        {
            case "npcUnaggroAlwaysActive":
            case "showOnSlayerTask":
                recheckActive();
                break;
            case "npcUnaggroCollisionDetection":
            case "npcUnaggroShowAreaLines":
                calculateLinesToDisplay();
                break;
            case "npcUnaggroNames":
                recheckActive();
                break;
            case "start":
                startPoint = api.player.getLocation();
                shouldLogout = false;

                calculateLinesToDisplay();
                if (config.start() && config.useBoost()) {
                    clientThread.invokeLater(() -> handleBoost(config.boostPotion().getSkill()));
                }
                break;
            case "resetAggro":
                startPoint = api.player.getLocation();
                resetAggro();
        }
    }

    @Subscribe
    public void onStatChanged(StatChanged event) {
        if (!config.start()) { return; }
        Skill skill = event.getSkill();
        if (config.autoStop() && skill == config.stopSkill().getSkill()) {
            boolean goalReached = false;
            switch (config.stopType()) {
                case LEVEL:
                    goalReached = event.getLevel() >= config.stopThreshold();
                    break;
                case XP:
                    goalReached = event.getXp() >= config.stopThreshold();
                    break;
            }

            if (goalReached) {
                log.info("Stopping");
                configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, "start", false);
                if (config.logoutOnStop()) {shouldLogout = true;}
                return;
            }
        }


        if (!config.useBoost()) { return; }
        if (skill != config.boostPotion().getSkill()) {return;}
        handleBoost(skill);
    }

    public void handleBoost(Skill skill) {
        int boost = api.player.getBoostedSkillLevel(skill.getName()) - api.player.getSkillLevel(skill.getName());

        BoostPotion boostPotion = config.boostPotion();
        int maxBoost = boostPotion.getMaxBoost(api.player.getSkillLevel(skill.getName()));

        if (boost == 0 || ((double) boost / maxBoost) * 100 <= config.repotThreshold()) {
            log.info("Repotting, at " + ((double) boost / maxBoost) * 100 + "%");
            for(int itemId : config.boostPotion().getItemIds()) {
                if (api.inventory.search(itemId).first().flatMap(item -> {
                    api.inventory.useItem(item.getName(), "Drink");
                    return Optional.of(true);
                }).orElse(false)) {
                    return;
                }
            }
        }
    }

    public void logout() {
        log.info("Logging out");
        Widget bigLogoutButton = client.getWidget(182,8);
        Widget worldSwitcherLogout = client.getWidget(69, 25);

        Widget logoutButton = bigLogoutButton != null ? bigLogoutButton : worldSwitcherLogout;

        if(logoutButton == null) {
            System.err.println("Can't find logout button.");
            return;
        }
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetAction(logoutButton, "Logout");
    }

    boolean shouldDisplayTimer()
    {
        return active && config.showTimer();
    }

    private void loadConfig()
    {
        safeCenters[0] = configManager.getConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER1, WorldPoint.class);
        safeCenters[1] = configManager.getConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER2, WorldPoint.class);
        lastPlayerLocation = configManager.getConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_LOCATION, WorldPoint.class);
        Duration timeLeft = configManager.getConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_DURATION, Duration.class);
        if (timeLeft != null)
        {
            createTimer(timeLeft);
        }
    }

    private void resetConfig()
    {
        configManager.unsetConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER1);
        configManager.unsetConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER2);
        configManager.unsetConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_LOCATION);
        configManager.unsetConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_DURATION);
    }

    private void saveConfig()
    {
        if (safeCenters[0] == null || safeCenters[1] == null || lastPlayerLocation == null || endTime == null)
        {
            resetConfig();
            return;
        }

        configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER1, safeCenters[0]);
        configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_CENTER2, safeCenters[1]);
        configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_LOCATION, lastPlayerLocation);
        configManager.setConfiguration(NpcAggroAreaConfig.CONFIG_GROUP, NpcAggroAreaConfig.CONFIG_DURATION, Duration.between(Instant.now(), endTime));
    }

    private void onLogin()
    {
        loadConfig();
        resetConfig();

        final WorldPoint newLocation = client.getLocalPlayer().getWorldLocation();
        assert newLocation != null;
        if (lastPlayerLocation != null && newLocation.distanceTo(lastPlayerLocation) == 0)
        {
            // Resuming is fine if you didn't move since saving
            return;
        }

        removeTimer();
        safeCenters[0] = null;
        safeCenters[1] = null;
        lastPlayerLocation = newLocation;
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged event)
    {
        switch (event.getGameState())
        {
            case LOGGED_IN:
                if (loggingIn)
                {
                    loggingIn = false;
                    onLogin();
                }

                recheckActive();
                break;
            case LOGGING_IN:
                loggingIn = true;
                break;
            case LOGIN_SCREEN:
                if (lastPlayerLocation != null)
                {
                    saveConfig();
                }

                safeCenters[0] = null;
                safeCenters[1] = null;
                lastPlayerLocation = null;
                removeTimer();
                shouldLogout = false;
                break;
        }
    }

    public WorldPoint[] getSafeCenters()
    {
        return safeCenters;
    }

    public GeneralPath[] getLinesToDisplay() {
        return linesToDisplay;
    }

    public boolean isActive()
    {
        return active;
    }

    public Instant getEndTime()
    {
        return endTime;
    }
}
