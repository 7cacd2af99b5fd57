// Stand-in for the HCF plugin.
package com.cavepvp.hcf.faction;

public class Faction {
}
