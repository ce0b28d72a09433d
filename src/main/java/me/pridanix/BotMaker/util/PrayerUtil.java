package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.EthanApiPlugin;
import com.example.InteractionApi.PrayerInteraction;

import java.util.Arrays;
import java.util.Optional;

import net.runelite.api.Prayer;

public class PrayerUtil {
    public void flickPrayer(Prayer prayer) {
        PrayerInteraction.flickPrayers(prayer);
    }

    public void togglePrayer(Prayer prayer) {
        PrayerInteraction.togglePrayer(prayer);
    }

    public Optional<Prayer> getPrayer(String name) {
        return Arrays.stream(Prayer.values())
                .filter(prayer -> prayer.name().equalsIgnoreCase(name))
                .findFirst();
    }

    public void turnOfPrayer(Prayer prayer) {
        PrayerInteraction.setPrayerState(prayer, true);
    }

    public void turnOffPrayer(Prayer prayer) {
        PrayerInteraction.setPrayerState(prayer, false);
    }

    public void turnOffAllPrayer() {
        for (Prayer prayer : Prayer.values()) {
            if (EthanApiPlugin.getClient().isPrayerActive(prayer)) {
                turnOffPrayer(prayer);
            }
        }
    }

    public boolean isPrayerActive(Prayer prayer) {
        return EthanApiPlugin.getClient().isPrayerActive(prayer);
    }
}
