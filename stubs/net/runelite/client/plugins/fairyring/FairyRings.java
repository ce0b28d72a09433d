// Stand-in for the game client (served by no registry): only the members this project calls.
// The fairy ring codes this project names, each with its destination.
package net.runelite.client.plugins.fairyring;

public enum FairyRings
{
    AJR("Slayer cave"),
    BIQ("Kalphite Hive"),
    BLR("Legends' Guild"),
    CKR("South of Tai Bwo Wannai Village"),
    CKS("Canifis"),
    DIS("Wizards' Tower"),
    DLQ("Kharidian Desert: Near Kalphite hive");

    private final String destination;

    FairyRings(String destination)
    {
        this.destination = destination;
    }

    public String getDestination()
    {
        return destination;
    }
}
