// Stand-in for the HCF plugin.
package com.cavepvp.hcf;

import com.cavepvp.hcf.faction.FactionManager;

public class HCF {

    private static final HCF instance = new HCF();
    private final FactionManager factionManager = new FactionManager();

    public static HCF getInstance() {
        return instance;
    }

    public FactionManager getFactionManager() {
        return factionManager;
    }
}
