// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public double asDouble() {
        // Non-numeric text throws here, where Bukkit gives 0.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(asString());
    }

    @Override
    public String asString() {
        return String.valueOf(value);
    }
}
