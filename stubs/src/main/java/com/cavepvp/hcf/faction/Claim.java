// Stand-in for the HCF plugin.
package com.cavepvp.hcf.faction;

public class Claim {

    private final Faction faction;

    public Claim(Faction faction) {
        this.faction = faction;
    }

    public Faction getFaction() {
        return faction;
    }
}
