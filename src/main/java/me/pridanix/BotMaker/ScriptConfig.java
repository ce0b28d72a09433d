package me.pridanix.BotMaker;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.openjdk.nashorn.api.scripting.ScriptObjectMirror;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScriptConfig {
    private static final Logger log = LoggerFactory.getLogger(ScriptConfig.class);

    private JsonObject config = new JsonObject();
    private JsonObject defaultConfig;
    private int scriptId = -1;

    public void setConfig(ScriptObjectMirror config) {
        Gson gson = new Gson();
        String configString = gson.toJson(config, ScriptObjectMirror.class);
        this.config = gson.fromJson(configString, JsonObject.class);
        defaultConfig = gson.fromJson(configString, JsonObject.class);
    }

    public String getAsJson() {
        return config.toString();
    }

    @Override
    public String toString() {
        return getAsJson();
    }

    public void setConfig(JsonObject config) {
        this.config = config;
    }

    public JsonElement get(String key) {
        return config.get(key).getAsJsonObject().get("value");
    }

    public int getNumber(String key) {
        return get(key).getAsInt();
    }

    public String getString(String key) {
        return get(key).getAsString();
    }

    public boolean getBoolean(String key) {
        return get(key).getAsBoolean();
    }

    public JsonObject getDefaultConfig() {
        return defaultConfig;
    }

    public JsonObject getConfig() {
        return config;
    }

    public int getScriptId() {
        return scriptId;
    }

    public void setDefaultConfig(JsonObject defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    public void setScriptId(int scriptId) {
        this.scriptId = scriptId;
    }
}
