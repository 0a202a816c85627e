// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.metadata;

public interface MetadataValue {
    Object value();

    double asDouble();

    String asString();
}
