package dev.eltator.ability.utils;

public class Cooldowns {

    private final Cooldown ninjastar = new Cooldown();
    private final Cooldown ninjastar2 = new Cooldown();
    private final Cooldown timewarp = new Cooldown();
    private final Cooldown timewarp2 = new Cooldown();
    private final Cooldown globalCooldown = new Cooldown();

    public Cooldown getNinjastar() {
        return ninjastar;
    }

    public Cooldown getNinjastar2() {
        return ninjastar2;
    }

    public Cooldown getTimewarp() {
        return timewarp;
    }

    public Cooldown getTimewarp2() {
        return timewarp2;
    }

    public Cooldown getGlobalCooldown() {
        return globalCooldown;
    }
}
