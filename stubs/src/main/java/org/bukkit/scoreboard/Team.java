// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
    private final Set<String> entries = new HashSet<>();
    private ChatColor color = ChatColor.RESET;

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public void addEntry(String entry) {
        // Unlike Bukkit, this leaves the entry on any previous team.
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
