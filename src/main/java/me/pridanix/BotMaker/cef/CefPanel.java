package me.pridanix.BotMaker.cef;

import com.google.gson.Gson;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import lombok.SneakyThrows;

import me.friwi.jcefmaven.CefAppBuilder;
import me.friwi.jcefmaven.MavenCefAppHandlerAdapter;

import org.cef.CefApp;
import org.cef.CefClient;
import org.cef.browser.CefBrowser;
import org.cef.browser.CefMessageRouter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CefPanel extends JPanel
{
    private static final Logger log = LoggerFactory.getLogger(CefPanel.class);

    public static final String START_URL = "https://scripthost.example/index.html";
    public static final int REMOTE_DEBUGGING_PORT = 9222;

    private static final Path CEF_DIR = ExampleAPI.RUNELITE_DIR.resolve("pure-script-builder");
    private static final Gson GSON = new Gson();

    private volatile CefBrowser browser;

    CefPanel()
    {
        super(new BorderLayout());
        setPreferredSize(new Dimension(1000, 800));
    }

    @SneakyThrows
    public static JFrame createFrame(boolean osr, boolean transparent, boolean remoteDebugging, boolean devMode)
    {
        Files.createDirectories(CEF_DIR);

        // CEF only accepts scheme handlers once its context is initialized (the first createClient starts it)
        final CompletableFuture<Void> contextInitialized = new CompletableFuture<>();

        CefAppBuilder builder = new CefAppBuilder();
        builder.setInstallDir(CEF_DIR.resolve("jcef").toFile());
        builder.getCefSettings().windowless_rendering_enabled = osr;
        builder.getCefSettings().cache_path = CEF_DIR.resolve("cache").toString();
        builder.getCefSettings().log_file = CEF_DIR.resolve("debug.log").toString();
        if (remoteDebugging) {
            builder.getCefSettings().remote_debugging_port = REMOTE_DEBUGGING_PORT;
        }
        // without it CEF keeps its user data in ~/.config/cef_user_data
        builder.addJcefArgs("--user-data-dir=" + CEF_DIR.resolve("cache"));
        builder.setAppHandler(new MavenCefAppHandlerAdapter()
        {
            @Override
            public void onContextInitialized()
            {
                contextInitialized.complete(null);
            }
        });

        final CefApp app = builder.build();
        final CefClient client = app.createClient();
        // the page's renderer crashes without a message router
        client.addMessageRouter(CefMessageRouter.create());

        final CefPanel panel = new CefPanel();
        final JFrame frame = new JFrame("Script Builder");
        frame.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        frame.getContentPane().add(panel, BorderLayout.CENTER);
        frame.pack();
        frame.setVisible(true);

        // not waited for here: on Linux CEF calls back on the event dispatch thread, which the caller may be
        contextInitialized.thenRun(() -> SwingUtilities.invokeLater(() -> {
            final ClientSchemeHandler handler = new ClientSchemeHandler();
            if (!app.registerSchemeHandlerFactory(handler.getScheme(), handler.getDomain(),
                    (cefBrowser, cefFrame, schemeName, request) -> new ClientSchemeHandler())) {
                log.error("Could not register the scheme handler for " + handler.getScheme() + "://" + handler.getDomain());
            }

            final CefBrowser browser = client.createBrowser(START_URL, osr, transparent);
            panel.add(browser.getUIComponent(), BorderLayout.CENTER);
            panel.revalidate();
            panel.browser = browser;
            log.info("Script builder loading " + START_URL);
        }));

        return frame;
    }

    public void writeToLog(String text)
    {
        final CefBrowser browser = this.browser;
        if (browser == null) {
            log.info(text);
            return;
        }

        browser.executeJavaScript("appendLog(" + GSON.toJson(text) + ");", browser.getURL(), 0);
    }
}
