package me.pridanix.BotMaker;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.google.inject.Inject;
import com.google.inject.Provides;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.List;

import javax.swing.JFrame;

import me.pridanix.BotMaker.cef.CefPanel;
import me.pridanix.BotMaker.util.GroundItemUtil;
import me.pridanix.BotMaker.util.PathUtil;
import me.pridanix.BotMaker.util.PlayerUtil;

import net.runelite.api.Client;
import net.runelite.api.events.ActorDeath;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameTick;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.input.KeyManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.ClientToolbar;
import net.runelite.client.ui.overlay.OverlayManager;

import org.apache.commons.lang3.RandomUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
        name = "<html><font color=\"#4ade80\">[Pure]</font> ScriptBuilder</html>",
        description = "",
        enabledByDefault = false,
        tags = {"eco", "plugin"}
)
public class BotMakerPlugin extends Plugin {
    private static final Logger log = LoggerFactory.getLogger(BotMakerPlugin.class);

    private final boolean OSR = false;
    private final boolean TRANSPARENT = false;
    private boolean REMOTE_DEBUGGING = false;
    private boolean DEV_MODE = false;

    @Inject
    private Client client;

    @Inject
    private BotMakerConfig config;

    @Inject
    private BotMakerOverlay overlay;

    @Inject
    private KeyManager keyManager;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private ConfigManager configManager;

    @Inject
    private ClientThread clientThread;

    @Inject
    private ClientToolbar clientToolbar;

    @Inject
    private EventBus eventBus;

    @Inject
    private GroundItemUtil groundItemUtil;

    @Inject
    private PathUtil pathUtil;

    @Inject
    private PlayerUtil playerUtil;

    private static ScriptRunner scriptRunner;
    private static JFrame cefFrame;

    private boolean started = true;

    public int timeout = 0;

    @Provides
    private BotMakerConfig getConfig(ConfigManager configManager) {
        return configManager.getConfig(BotMakerConfig.class);
    }

    @Override
    protected void startUp() {
        parseRuntimeArgs();
        log.info(""+client.getRevision());
        scriptRunner = new ScriptRunner();
        overlayManager.add(overlay);
        configManager.setConfiguration("PureBotMaker", "open", config.openOnStart());

        if (config.openOnStart()) {

            openUi();


        }
        timeout = 0;


        eventBus.register(groundItemUtil);
        eventBus.register(pathUtil);
        eventBus.register(playerUtil);

    }

    private void parseRuntimeArgs() {
        RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
        List<String> inputArgs = runtimeMXBean.getInputArguments();
        for (String arg : inputArgs) {
            if (arg.contains("-Dpurebm.dev=true")) {
                DEV_MODE = true;
            }
            if (arg.contains("-Dpurebm.cefdebug=true")) {
                REMOTE_DEBUGGING = true;
            }
        }
    }

    @Override
    protected void shutDown() {
        overlayManager.remove(overlay);
        timeout = 0;
        eventBus.unregister(groundItemUtil);
        eventBus.unregister(pathUtil);
        eventBus.unregister(playerUtil);
    }

    @Subscribe
    public void onConfigChanged(ConfigChanged configChanged) {
        if (configChanged.getGroup().equals("PureBotMaker") && configChanged.getKey().equalsIgnoreCase("open")) {
            if (configChanged.getNewValue().equalsIgnoreCase("true")) openUi();
            else {
                if (cefFrame != null)
                    cefFrame.setVisible(false);
            }
        }
    }

    public void openUi() {
        if (cefFrame == null) {
            cefFrame = CefPanel.createFrame(OSR, TRANSPARENT, REMOTE_DEBUGGING, DEV_MODE);
        } else {
            cefFrame.pack();
            cefFrame.setVisible(true);
        }
        scriptRunner.setCefPanel((CefPanel) cefFrame.getContentPane().getComponent(0));
    }

    @Subscribe
    private void onGameTick(GameTick event) {
        if (config.tickDelay() && timeout > 0) {
            timeout--;
            return;
        }
        if (!EthanApiPlugin.loggedIn() || !started) return;
        scriptRunner.invokeFunction("onGameTick", event);
        setTimeout();
    }

    private void setTimeout() {
        timeout = RandomUtils.nextInt(config.tickDelayMin(), config.tickDelayMax());
    }

    @Subscribe
    public void onActorDeath(ActorDeath event) {
        scriptRunner.invokeFunction("onActorDeath", event);
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event) {
        scriptRunner.invokeFunction("onGameObjectSpawned", event);
    }

    public static ScriptRunner getScriptRunner() {
        return scriptRunner;
    }

}
