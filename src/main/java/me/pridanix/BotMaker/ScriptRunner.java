package me.pridanix.BotMaker;

import com.google.gson.JsonObject;

import java.util.Arrays;

import javax.script.Bindings;
import javax.script.Invocable;
import javax.script.ScriptContext;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

import me.pridanix.BotMaker.cef.CefPanel;

import net.runelite.api.Client;
import net.runelite.client.RuneLite;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.script.LuaScriptEngineFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScriptRunner {
    private static final Logger log = LoggerFactory.getLogger(ScriptRunner.class);

    private int scriptId;
    private String scriptName;
    private String scriptCode;
    private ScriptEngineType engineType;
    private ScriptEngineManager engineManager = new ScriptEngineManager();
    private ScriptEngine scriptEngine;
    private LuaScriptEngineFactory luaScriptEngineFactory = new LuaScriptEngineFactory();
    private API api;
    private Client client;
    private ScriptConfig scriptConfig;
    private ScriptLogger scriptLogger;

    private Object scriptEval;

    public ScriptRunner() {
        engineManager.registerEngineName("luaj", luaScriptEngineFactory);
        api = new API();
        client = RuneLite.getInjector().getInstance(Client.class);
        scriptConfig = new ScriptConfig();
        scriptLogger = new ScriptLogger();
    }

    public void runScript(int id, String name, String code, String language) {
        scriptId = id;
        scriptName = name;
        scriptCode = code;
        engineType = ScriptEngineType.getByLanguage(language);

        scriptEngine = engineManager.getEngineByName(engineType.getEngineName());

        if (scriptEngine != null) {
            setupBindings();

            scriptLogger.log("Starting script");

            try {
                scriptEval = scriptEngine.eval(code);
            } catch (Exception e) {
                scriptLogger.error(e.getMessage());
            }
        }
    }

    public void stopScript() {
        api.reset();
        scriptLogger.setLogLevel(scriptLogger.getINFO());
        scriptEngine = null;
        scriptLogger.log("Script Stopped");
    }

    private void setupBindings() {
        Bindings bindings = scriptEngine.getBindings(ScriptContext.ENGINE_SCOPE);
        bindings.put("api", api);
        bindings.put("client", client);
        bindings.put("config", scriptConfig);
        bindings.put("player", client.getLocalPlayer());
        bindings.put("log", scriptLogger);
    }

    public void invokeFunction(String name, Object... args) {
        if (scriptEngine == null) return;
        switch (engineType) {
            case TYPESCRIPT:
            case JAVASCRIPT:
                try {
                    ((Invocable)scriptEngine).invokeFunction(name, args);
                } catch (NoSuchMethodException e) {
                    // scripts need not define every event handler
                } catch (Exception e) {
                    scriptLogger.error(e.getMessage()+"\\n"+Arrays.toString(e.getStackTrace()));
                }
                break;
            case LUA:
                LuaValue fn = (LuaValue)scriptEngine.get(name);

                if (fn != null) {
                    try {
                        fn.invoke(Arrays.stream(args).map(CoerceJavaToLua::coerce).toArray(LuaValue[]::new));
                    } catch (Exception e) {
                        scriptLogger.error(e.getMessage());
                    }
                }
                break;
        }
    }

    public void setScriptConfig(JsonObject scriptConfig) {
        this.scriptConfig.setConfig(scriptConfig);
    }

    public String getScriptConfig() {
        return scriptConfig.getAsJson();
    }

    public void setCefPanel(CefPanel cefPanel) {
        scriptLogger.setCefPanel(cefPanel);
    }
}
