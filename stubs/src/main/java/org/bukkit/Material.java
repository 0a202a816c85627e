// Stand-in for the Bukkit server API, not the real server.
package org.bukkit;

public enum Material {
    AIR(true, false), STONE(true, false), DIAMOND_ORE(true, false), CHEST(true, true), NOTE_BLOCK(true, true),
    BOW, POTION, APPLE, FISHING_ROD, SNOWBALL, BUCKET, DIAMOND_SWORD, COAL;

    private final boolean block;
    private final boolean interactable;

    Material() {
        this(false, false);
    }

    Material(boolean block, boolean interactable) {
        this.block = block;
        this.interactable = interactable;
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * True for what a right click opens or uses.
     */
    public boolean isInteractable() {
        return interactable;
    }
}
