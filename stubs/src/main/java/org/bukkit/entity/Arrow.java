// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

public class Arrow extends Projectile {
    public Arrow(LivingEntity shooter) {
        super(shooter);
    }
}
