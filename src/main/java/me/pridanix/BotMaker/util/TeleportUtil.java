package me.pridanix.BotMaker.util;

public class TeleportUtil {
    public TeleportUtil() {}
}
