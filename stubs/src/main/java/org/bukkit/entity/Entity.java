// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.metadata.MetadataValue;

public class Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();
    private int fireTicks;
    private boolean glowing;
    private String customName;
    private boolean customNameVisible;

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Adds a further value under the same key, unlike Bukkit, which replaces the value that the
     * same plug-in set before.
     */
    public void setMetadata(String key, MetadataValue value) {
        metadata.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, new ArrayList<>());
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setGlowing(boolean flag) {
        glowing = flag;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }
}
