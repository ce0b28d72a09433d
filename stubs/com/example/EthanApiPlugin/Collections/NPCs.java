// Replacement for the third-party interaction library (served by no registry), written from its callers.
package com.example.EthanApiPlugin.Collections;

import com.example.EthanApiPlugin.Collections.query.NPCQuery;
import com.example.EthanApiPlugin.EthanApiPlugin;

public class NPCs
{
    public static NPCQuery search()
    {
        return new NPCQuery(EthanApiPlugin.getClient().getNpcs());
    }
}
