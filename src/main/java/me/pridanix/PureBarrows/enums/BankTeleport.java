/*
 * Pairs each bank-bound teleport choice with the Teleport value it uses, which callers read back
 * through getTeleport.
 */
package me.pridanix.PureBarrows.enums;

import me.pridanix.BotMaker.data.Teleport;

public enum BankTeleport
{
    DUELING(Teleport.RING_OF_DUELING_FEROX_ENCLAVE),
    GLORY(Teleport.AMULET_OF_GLORY_EDGEVILLE);

    private final Teleport teleport;

    public Teleport getTeleport() {
        return this.teleport;
    }

    BankTeleport(Teleport t)
    {
        this.teleport = t;
    }
}
