// Stand-in for the game client's API (served by no registry): the item ids this project names.
package net.runelite.api;

public final class ItemID
{
    public static final int SHRIMPS = 315;
    public static final int COOKED_CHICKEN = 2140;
    public static final int TROUT = 333;
    public static final int SALMON = 329;
    public static final int TUNA = 361;
    public static final int LOBSTER = 379;
    public static final int SWORDFISH = 373;
    public static final int MONKFISH = 7946;
    public static final int SHARK = 385;
    public static final int PINEAPPLE_PIZZA = 2301;
}
