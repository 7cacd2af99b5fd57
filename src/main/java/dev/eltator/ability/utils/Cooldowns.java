/*
 * Holds five separate Cooldown timers, each created once with this object and returned as that
 * same instance on every call, so every caller using the plugin's single Cooldowns shares their
 * per-player state.
 */
package dev.eltator.ability.utils;

public class Cooldowns {

    private final Cooldown ninjastar = new Cooldown();
    private final Cooldown ninjastarHit = new Cooldown();
    private final Cooldown timewarp = new Cooldown();
    private final Cooldown timewarpEnderpearl = new Cooldown();
    private final Cooldown globalCooldown = new Cooldown();

    public Cooldown getNinjastar() {
        return ninjastar;
    }

    public Cooldown getNinjastarHit() {
        return ninjastarHit;
    }

    public Cooldown getTimewarp() {
        return timewarp;
    }

    public Cooldown getTimewarpEnderpearl() {
        return timewarpEnderpearl;
    }

    public Cooldown getGlobalCooldown() {
        return globalCooldown;
    }
}
