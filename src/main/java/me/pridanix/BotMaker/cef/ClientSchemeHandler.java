package me.pridanix.BotMaker.cef;

import com.google.gson.JsonObject;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import lombok.SneakyThrows;

import me.pridanix.BotMaker.BotMakerPlugin;

import org.cef.callback.CefCallback;
import org.cef.network.CefPostData;
import org.cef.network.CefRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientSchemeHandler extends SchemeHandler
{
    private static final Logger log = LoggerFactory.getLogger(ClientSchemeHandler.class);

    public final String SCHEME = "https";
    public final String DOMAIN = "scripthost.example";

    @Override
    public String getScheme()
    {
        return SCHEME;
    }

    @Override
    public String getDomain()
    {
        return DOMAIN;
    }

    @Override
    @SneakyThrows
    public synchronized boolean processRequest(CefRequest request, CefCallback callback)
    {
        final URL url = new URL(request.getURL());
        final String urlPath = url.getPath();
        final String query = url.getQuery();

        if (urlPath.contains("/api")) {
            if (this.processApiRequest(urlPath, query, request.getMethod(), request.getPostData())) {
                callback.Continue();
                return true;
            }

            return false;
        }

        if (urlPath.contains("/rpc")) {
            if (this.processRpcRequest(urlPath, query, request.getMethod(), request.getPostData())) {
                callback.Continue();
                return true;
            }

            return false;
        }

        log.info("Loading "+ urlPath);
        loadContent(urlPath);

        // notify that we can handle the request:
        callback.Continue();

        return true;
    }

    private boolean processRpcRequest(String urlPath, String query, String method, CefPostData postResource)
    {
        this.mimeType = "application/json";

        switch (urlPath) {
            case "/rpc/start":
                JsonObject postObject = parseJSONPostData(postResource);
                String script = postObject.get("script").getAsString();
                String language = postObject.get("language").getAsString();

                BotMakerPlugin.getScriptRunner().runScript(-1, "", script, language);
                loadSuccessMessage();
                break;
            case "/rpc/stop":
                BotMakerPlugin.getScriptRunner().stopScript();
                loadSuccessMessage();
                break;
        }

        return true;
    }

    private boolean processApiRequest(String urlPath, String query, String method, CefPostData postResource)
    {
        this.mimeType = "application/json";

        switch (urlPath) {
            case "/api/available":
                loadSuccessMessage();
                break;
            case "/api/config":

                switch (method.toLowerCase()) {
                    case "get":
                        this.data = BotMakerPlugin.getScriptRunner().getScriptConfig().getBytes();
                        break;
                    case "post":
                        JsonObject postObject = parseJSONPostData(postResource);
                        BotMakerPlugin.getScriptRunner().setScriptConfig(postObject);

                        loadSuccessMessage();
                        break;
                }
                break;
            case "/api/user":

                switch (method.toLowerCase()) {
                    case "post":
                        JsonObject postObject = parseJSONPostData(postResource);

                        final String sub = postObject.get("sub").getAsString();
                        this.saveSub(sub);

                        loadSuccessMessage();

                        break;
                }

                break;
            default:
                return false;
        }

        return true;
    }

    private void loadSuccessMessage()
    {
        this.mimeType = "application/json";
        this.data = "{\"message\":\"success\"}".getBytes();
    }

    @SneakyThrows
    private void saveSub(String uuid)
    {
        Path path = Paths.get(System.getProperty("user.home")).resolve(".runelite/pure-script-builder/uuid");
        Files.writeString(path, uuid, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING);
    }
}
