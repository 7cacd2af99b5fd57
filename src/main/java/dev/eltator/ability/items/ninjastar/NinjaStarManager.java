/*
 * Holds the two players of one recorded hit; NinjaStar keeps one per victim and reads the hitter
 * when teleporting.
 */
package dev.eltator.ability.items.ninjastar;

import org.bukkit.entity.Player;

public class NinjaStarManager {


    private Player damager;
    private Player damaged;


    /**
     * Only the hitter is set here; the hit player stays null until setDamaged is called.
     */
    public NinjaStarManager(Player damager) {
        this.damager = damager;

    }

    public Player getDamaged() {
        return damaged;
    }

    public void setDamaged(Player damaged) {
        this.damaged = damaged;
    }

    public Player getDamager() {
        return damager;
    }

    public void setDamager(Player damager) {
        this.damager = damager;
    }
}
