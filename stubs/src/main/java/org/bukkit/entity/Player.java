// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

public class Player extends HumanEntity {
    private boolean sneaking;

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }
}
