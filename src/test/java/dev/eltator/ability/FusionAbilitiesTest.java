package dev.eltator.ability;

import static org.junit.jupiter.api.Assertions.*;

import com.cavepvp.hcf.HCF;
import com.cavepvp.hcf.events.faction.EventFaction;
import org.bukkit.Location;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInPlayer;
import standin.StandInServer;

class FusionAbilitiesTest {

    StandInServer server;
    StandInPlayer alice, bob;

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer();
        alice = server.join("Alice", new Location(0, 64, 0));
        bob = server.join("Bob", new Location(40, 64, -25));
    }

    /**
     * Fires a right-click-air interact for the player and returns it, so a test can check whether
     * it was cancelled.
     */
    PlayerInteractEvent use(StandInPlayer player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
        server.callEvent(event);
        return event;
    }

    String last(StandInPlayer player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    @Test
    void ninjaStar() {
        // The given stack lands in the first empty slot, which for a fresh player is the hand that
        // use acts on.
        server.dispatchCommand(bob, "ability give Alice NinjaStar 2");
        use(alice);
        assertTrue(last(alice).contains("hit you"));
        server.callEvent(new EntityDamageByEntityEvent(bob, alice));
        use(alice);
        assertTrue(last(alice).contains("to Bob"));
        assertTrue(last(bob).contains("Alice is"));
        assertEquals(1, alice.getItemInHand().getAmount());
        server.tick(59);
        assertNotSame(bob.getLocation(), alice.getLocation());
        server.tick(1);
        // assertSame holds because teleporting to an entity stores that player's own Location
        // object.
        assertSame(bob.getLocation(), alice.getLocation());
        use(alice);
        // The pattern expects one decimal, the shape that Cooldown.getRemaining's "%.1f" gives in
        // a locale with a decimal point.
        assertTrue(last(alice).matches(".*global cooldown for \\d+\\.\\d seconds."));
    }

    @Test
    void timeWarp() {
        server.dispatchCommand(bob, "ability give Bob TimeWarp 2");
        use(bob);
        assertTrue(last(bob).contains("ender pearl"));
        Location thrown = bob.getLocation();
        // EnderPearl has one abstract method, getShooter, so the lambda is a pearl shot by Bob.
        server.callEvent(new ProjectileLaunchEvent((EnderPearl) () -> bob));
        bob.teleport(new Location(90, 64, 10));
        use(bob);
        server.tick(39);
        assertNotSame(thrown, bob.getLocation());
        server.tick(1);
        assertSame(thrown, bob.getLocation());
        assertEquals(1, bob.getItemInHand().getAmount());
        use(bob);
        assertTrue(last(bob).contains("global"));
    }

    @Test
    void blockedInEventsAndWhenDisabled() {
        server.dispatchCommand(bob, "ability give Alice TimeWarp");
        alice.teleport(new Location(1000, 64, 1000));
        // Claims chunk 62,62 (1000 / 16 = 62.5, floored) for an event faction; HCF's instance is
        // static, so the claim persists into later tests in the same JVM.
        HCF.getInstance().getFactionManager().claim(alice.getLocation(), new EventFaction());
        use(alice);
        assertEquals("§cYou cant use abilities in events!", last(alice));

        server.dispatchCommand(alice, "ability give Bob NinjaStar");
        // The stub config keeps dotted paths as flat keys, so reading this same path afterwards
        // gives false.
        FusionAbilities.getInstance().getConfig().set("NinjaStar.Enabled", false);
        assertTrue(use(bob).isCancelled());
        assertEquals("§c❤ §bNinja Star §cis disabled.", last(bob));
    }

    @Test
    void give() {
        server.dispatchCommand(alice, "ability give Bob ninjastar 2");
        assertEquals(2, bob.getItemInHand().getAmount());
        assertEquals("§bNinja Star", bob.getItemInHand().getItemMeta().getDisplayName());
        assertEquals("[§7Teleport to your last hitter.]", bob.getItemInHand().getItemMeta().getLore().toString());
        server.dispatchCommand(alice, "ability give Carol NinjaStar");
        assertEquals("§cPlayer not found.", last(alice));
        server.dispatchCommand(alice, "ability give Alice Bomb");
        assertEquals("§cAbility not found.", last(alice));
        assertNull(alice.getItemInHand());
    }
}
