package me.pridanix.BotMaker.data;

public interface TeleportInterface {
    void teleport();
}
