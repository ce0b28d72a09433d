/*
 * Tests the page's routes by calling the scheme handler directly with fake CEF requests and
 * responses, then reading the body back in chunks as CEF would. Before each test, the test client
 * starts with the bot plugin, and a panel is swapped in whose log lines are collected into a list.
 * Route effects can then be checked through server lines and through log text.
 */
package me.pridanix.BotMaker.cef;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.pridanix.BotMaker.BotMakerPlugin;
import me.pridanix.BotMaker.ScriptLogger;
import me.pridanix.BotMaker.ScriptRunnerTest;
import me.pridanix.TestClient;

import org.cef.callback.CefCallback;
import org.cef.misc.IntRef;
import org.cef.misc.StringRef;
import org.cef.network.FakeCefPostData;
import org.cef.network.FakeCefRequest;
import org.cef.network.FakeCefResponse;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The page's routes, driven as CEF drives the handler, with requests built here (no CEF natives).
 */
class ClientSchemeHandlerTest {
    /**
     * A fresh list for each test, since JUnit 5 creates a new test instance per test method.
     */
    final List<String> logged = new ArrayList<>();
    /**
     * getResponseHeaders fills this object, so tests read the status and mime type of the last
     * request.
     */
    final FakeCefResponse response = new FakeCefResponse();

    @BeforeEach
    void start() {
        TestClient.start(ScriptRunnerTest.WORLD, Map.of("runelite.botmakerplugin", "true",
                "PureBotMaker.openOnStart", "false", "PureBotMaker.tickDelayEnabled", "false"), BotMakerPlugin.class);
        BotMakerPlugin.getScriptRunner().setCefPanel(new CefPanel() {
            @Override
            public void writeToLog(String text) {
                logged.add(text);
            }
        });
    }

    /**
     * Returns the body as UTF-8 text, or null when the handler declines the request; a null body
     * sends no post data.
     */
    String request(String method, String path, String body) {
        ClientSchemeHandler handler = new ClientSchemeHandler();
        boolean handled = handler.processRequest(new FakeCefRequest(method, "https://scripthost.example" + path,
                body == null ? null : FakeCefPostData.of(body)), new CefCallback() {
                    @Override
                    public void Continue() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
        if (!handled) {
            return null;
        }
        IntRef length = new IntRef();
        handler.getResponseHeaders(response, length, new StringRef());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        IntRef read = new IntRef();
        // readResponse is called until it returns false, each call filling up to 64 bytes and
        // reporting the count in read, so longer bodies span several calls.
        while (handler.readResponse(buffer, buffer.length, read, null)) {
            out.write(buffer, 0, read.get());
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void startRunsTheScriptAndStopEndsIt() {
        String success = "{\"message\":\"success\"}";
        assertEquals(success, request("POST", "/rpc/start",
                "{\"script\": \"function onGameTick() api.npcs:attackNpc('Goblin') end\", \"language\": \"lua\"}"));
        TestClient.tick();
        assertEquals(List.of("NPC \"Attack\" on \"Goblin\" #1 at (3226, 3221, 0)"), TestClient.serverLines());
        assertEquals(success, request("POST", "/rpc/stop", null));
        TestClient.tick();
        assertEquals(List.of(), TestClient.serverLines());
        // The log holds exactly the start and stop messages, in that order.
        assertEquals(List.of("Starting script", "Script Stopped"), logged);
    }

    @Test
    void configIsReadAndReplacedAndTheUserIsSaved() throws Exception {
        request("POST", "/rpc/start", "{\"script\": \"config.setConfig({speed: {value: 3}});\", \"language\": \"javascript\"}");
        assertEquals(JsonParser.parseString("{\"speed\":{\"value\":3}}"), JsonParser.parseString(request("GET", "/api/config", null)));
        request("POST", "/api/config", "{\"speed\":{\"value\":5}}");
        assertEquals(5, JsonParser.parseString(request("GET", "/api/config", null)).getAsJsonObject()
                .getAsJsonObject("speed").get("value").getAsInt());

        // user.home is pointed at a temporary directory so the saved user id lands there; finally
        // restores it even if the request throws.
        Path home = Files.createTempDirectory("home");
        // The target directory is created beforehand, so the test does not rely on the handler
        // creating it.
        Files.createDirectories(home.resolve(".runelite/pure-script-builder"));
        String realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try {
            request("POST", "/api/user", "{\"sub\": \"user-7\"}");
        } finally {
            System.setProperty("user.home", realHome);
        }
        // The sub value is expected to be the whole content of the uuid file.
        assertEquals("user-7", Files.readString(home.resolve(".runelite/pure-script-builder/uuid")));
    }

    @Test
    void pageFilesAreServedWithTheirTypeAndUnknownPathsAreNot() {
        // The served page is recognised by containing the start route it posts to.
        assertTrue(request("GET", "/index.html", null).contains("/rpc/start"));
        assertEquals("text/html", response.mimeType);
        request("GET", "/missing.js", null);
        assertEquals(404, response.status);
        // An unknown api path is declined with null, whereas a missing page file is answered with
        // a 404.
        assertEquals(null, request("GET", "/api/unknown", null));
    }

    @Test
    void logLevelsDropWhatIsLessUrgentAndScriptErrorsAreLogged() {
        ScriptLogger logger = new ScriptLogger();
        logger.setCefPanel(new CefPanel() {
            @Override
            public void writeToLog(String text) {
                logged.add(text);
            }
        });
        // At WARNING level, debug and info are dropped, while warning, critical and error pass
        // with their level name as prefix.
        logger.setLogLevel(logger.getWARNING());
        logger.debug("d");
        logger.info("i");
        logger.warning("w");
        logger.critical("c");
        logger.error("e");
        assertEquals(List.of("WARNING: w", "CRITICAL: c", "ERROR: e"), logged);

        logged.clear();
        BotMakerPlugin.getScriptRunner().runScript(-1, "", "function onGameTick(e) { nothing.here(); }", "javascript");
        TestClient.tick();
        // The script error is the second logged entry, so it is checked at index 1, and the
        // message shows the failing name.
        assertTrue(logged.get(1).startsWith("ERROR: ReferenceError: \"nothing\" is not defined"), logged.toString());
    }
}
