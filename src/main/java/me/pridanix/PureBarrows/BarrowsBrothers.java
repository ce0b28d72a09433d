package me.pridanix.PureBarrows;

import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

/**
 * Each brother with his killed varbit, the tile on top of his mound, the prayer that protects
 * from him, and his crypt room (plane 3 of the crypt region).
 */
public enum BarrowsBrothers {
    AHRIM(457, new WorldPoint(3565, 3289, 0), Prayer.PROTECT_FROM_MAGIC, new WorldArea(3549, 9694, 10, 10, 3)),
    DHAROK(458, new WorldPoint(3575, 3298, 0), Prayer.PROTECT_FROM_MELEE, new WorldArea(3550, 9710, 10, 10, 3)),
    GUTHAN(459, new WorldPoint(3577, 3283, 0), Prayer.PROTECT_FROM_MELEE, new WorldArea(3534, 9700, 10, 10, 3)),
    KARIL(460, new WorldPoint(3566, 3276, 0), Prayer.PROTECT_FROM_MISSILES, new WorldArea(3546, 9678, 10, 10, 3)),
    TORAG(461, new WorldPoint(3553, 3283, 0), Prayer.PROTECT_FROM_MELEE, new WorldArea(3563, 9683, 10, 10, 3)),
    VERAC(462, new WorldPoint(3557, 3298, 0), Prayer.PROTECT_FROM_MELEE, new WorldArea(3568, 9701, 10, 10, 3));

    private final int killedVarbit;
    private final WorldPoint location;
    private final Prayer prayer;
    private final WorldArea cryptArea;

    BarrowsBrothers(int killedVarbit, WorldPoint location, Prayer prayer, WorldArea cryptArea) {
        this.killedVarbit = killedVarbit;
        this.location = location;
        this.prayer = prayer;
        this.cryptArea = cryptArea;
    }

    public int getKilledVarbit() {
        return killedVarbit;
    }

    public WorldPoint getLocation() {
        return location;
    }

    public Prayer getPrayer() {
        return prayer;
    }

    public WorldArea getCryptArea() {
        return cryptArea;
    }
}
