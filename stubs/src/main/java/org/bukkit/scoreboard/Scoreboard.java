// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(team -> team.hasEntry(entry)).findFirst().orElse(null);
    }

    /**
     * A null name is stored here, while Bukkit throws IllegalArgumentException.
     */
    public Team registerNewTeam(String name) {
        if(teams.containsKey(name)) throw new IllegalArgumentException("Team " + name + " already exists");
        Team team = new Team();
        teams.put(name, team);
        return team;
    }
}
