// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() {
        return inventory;
    }
}
