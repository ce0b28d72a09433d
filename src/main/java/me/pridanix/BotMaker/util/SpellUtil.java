package me.pridanix.BotMaker.util;

import com.example.EthanApiPlugin.Collections.Inventory;
import com.example.EthanApiPlugin.Collections.query.ItemQuery;
import com.example.PacketUtils.WidgetInfoExtended;
import com.example.Packets.MousePackets;
import com.example.Packets.NPCPackets;
import com.example.Packets.WidgetPackets;

import java.util.Optional;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.widgets.Widget;
import net.runelite.client.RuneLite;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpellUtil {
    private static final Logger log = LoggerFactory.getLogger(SpellUtil.class);
    private Client client = RuneLite.getInjector().getInstance(Client.class);

    public void castSpellOn(String spell, NPC target) {
        Widget spellWidget = getSpellWidget(client, spell);
        if (spellWidget == null) return;
        MousePackets.queueClickPacket();
        NPCPackets.queueWidgetOnNPC(target, spellWidget);
    }
    public void castSpellOnTarget(String spell) {
        Actor target = client.getLocalPlayer().getInteracting();
        if(target instanceof NPC) {
            Widget spellWidget = getSpellWidget(client, spell);
            if (spellWidget == null) return;
            MousePackets.queueClickPacket();
            NPCPackets.queueWidgetOnNPC((NPC) target, spellWidget);
        }
    }

    public boolean lowAlchSlot(int slot) {
        return alchFirstInQuery(Inventory.search().indexIs(slot), WidgetInfoExtended.SPELL_LOW_LEVEL_ALCHEMY);
    }

    public boolean alchSlot(int slot) {
        return alchFirstInQuery(Inventory.search().indexIs(slot), WidgetInfoExtended.SPELL_HIGH_LEVEL_ALCHEMY);
    }

    public boolean lowAlchNoted() {
        return alchFirstInQuery(Inventory.search().onlyNoted(), WidgetInfoExtended.SPELL_LOW_LEVEL_ALCHEMY);
    }

    public boolean alchNoted() {
        return alchFirstInQuery(Inventory.search().onlyNoted(), WidgetInfoExtended.SPELL_HIGH_LEVEL_ALCHEMY);
    }

    public boolean lowAlchStackable() {
        return alchFirstInQuery(Inventory.search().filter(item -> client.getItemDefinition(item.getItemId()).isStackable()), WidgetInfoExtended.SPELL_LOW_LEVEL_ALCHEMY);
    }

    public boolean alchStackable() {
        return alchFirstInQuery(Inventory.search().filter(item -> client.getItemDefinition(item.getItemId()).isStackable()), WidgetInfoExtended.SPELL_HIGH_LEVEL_ALCHEMY);
    }

    private boolean alchFirstInQuery(ItemQuery query, WidgetInfoExtended spell)
    {
        Widget alch = client.getWidget(spell.getPackedId());

        if (alch != null)
            return query.first().flatMap(item -> {
                MousePackets.queueClickPacket();
                WidgetPackets.queueWidgetOnWidget(alch, item);
                return Optional.of(true);
            }).orElse(false);
        return false;
    }

    public void castSpell(String spell) {
        Widget spellWidget = getSpellWidget(client, spell);
        if (spellWidget == null) return;
        MousePackets.queueClickPacket();
        WidgetPackets.queueWidgetAction(spellWidget, "Cast");
    }
    public WidgetInfoExtended parseStringForWidgetInfoExtended(String spellName) {

        for (WidgetInfoExtended widgetInfoExtended : WidgetInfoExtended.values()) {
            if (widgetInfoExtended.name().equalsIgnoreCase("SPELL_" + spellName.replace(" ", "_"))) {
                return widgetInfoExtended;
            }
        }
        return null;
    }

    public Widget getSpellWidget(Client client, String spellName) {
        WidgetInfoExtended spell = parseStringForWidgetInfoExtended(spellName);
        return spell == null ? null : client.getWidget(spell.getPackedId());
    }

}
