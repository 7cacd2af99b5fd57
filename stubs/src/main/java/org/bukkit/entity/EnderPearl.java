// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface EnderPearl extends Entity {

    ProjectileSource getShooter();
}
