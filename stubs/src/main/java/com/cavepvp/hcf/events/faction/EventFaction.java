// Stand-in for the HCF plugin.
package com.cavepvp.hcf.events.faction;

import com.cavepvp.hcf.faction.Faction;

public class EventFaction extends Faction {
}
