// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.inventory.meta;

import java.util.Objects;

public class ItemMeta implements Cloneable {
    private String displayName;
    private Integer customModelData;

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    public int getCustomModelData() {
        // Without model data this throws NullPointerException, where Bukkit throws
        // IllegalStateException.
        return customModelData;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(customModelData, ((ItemMeta) o).customModelData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, customModelData);
    }
}
