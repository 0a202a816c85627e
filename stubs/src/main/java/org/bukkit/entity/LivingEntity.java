// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    private Player killer;

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
