// Stand-in for the HCF plugin: claims by chunk.
package com.cavepvp.hcf.faction;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Location;

public class FactionManager {

    private final Map<String, Faction> claims = new HashMap<>();
    private final Faction wilderness = new Faction();

    public Claim getClaimAt(Location location) {
        return new Claim(claims.getOrDefault(chunk(location), wilderness));
    }

    public void claim(Location location, Faction faction) {
        claims.put(chunk(location), faction);
    }

    private static String chunk(Location location) {
        return Math.floor(location.getX() / 16) + "," + Math.floor(location.getZ() / 16);
    }
}
