package me.pridanix.BotMaker;

import me.pridanix.BotMaker.cef.CefPanel;

public class ScriptLogger {
    public final int DEBUG = 5;
    public final int INFO = 4;
    public final int WARNING = 3;
    public final int CRITICAL = 2;
    public final int ERROR = 1;

    private CefPanel cefPanel;
    private int logLevel = DEBUG;

    public void log(String text) {
        if (cefPanel == null) return;
        cefPanel.writeToLog(text);
    }

    public void debug(String text) {
        if (cefPanel == null) return;
        if (logLevel > INFO) cefPanel.writeToLog("DEBUG: "+text);
    }

    public void info(String text) {
        if (cefPanel == null) return;
        if (logLevel > WARNING) cefPanel.writeToLog("INFO: "+text);
    }

    public void warning(String text) {
        if (cefPanel == null) return;
        if (logLevel > CRITICAL) cefPanel.writeToLog("WARNING: "+text);
    }

    public void critical(String text) {
        if (cefPanel == null) return;
        if (logLevel > ERROR) cefPanel.writeToLog("CRITICAL: "+text);
    }

    public void error(String text) {
        if (cefPanel == null) return;
        if (logLevel > 0) cefPanel.writeToLog("ERROR: "+text);
    }

    public void setCefPanel(CefPanel cefPanel) {
        this.cefPanel = cefPanel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getDEBUG() {
        return DEBUG;
    }

    public int getINFO() {
        return INFO;
    }

    public int getWARNING() {
        return WARNING;
    }

    public int getCRITICAL() {
        return CRITICAL;
    }

    public int getERROR() {
        return ERROR;
    }

    public CefPanel getCefPanel() {
        return cefPanel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
