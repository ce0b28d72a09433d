package me.pridanix.BotMaker;

import com.google.common.collect.ImmutableMap;

public enum ScriptEngineType {
    JAVASCRIPT("javascript", "nashorn"),
    LUA("lua", "luaj"),
    TYPESCRIPT("typescript", "nashorn");

    private static final ImmutableMap<String, ScriptEngineType> engines;
    private final String language;
    private final String engineName;

    static
    {
        ImmutableMap.Builder<String, ScriptEngineType> builder = new ImmutableMap.Builder<>();
        for (ScriptEngineType engine : values())
            builder.put(engine.getLanguage(), engine);
        engines = builder.build();
    }

    ScriptEngineType(String language, String engineName) {
        this.language = language;
        this.engineName = engineName;
    }

    static ScriptEngineType getByLanguage(String language) {
        return engines.get(language);
    }

    public String getLanguage() {
        return this.language;
    }

    public String getEngineName() {
        return this.engineName;
    }
}
