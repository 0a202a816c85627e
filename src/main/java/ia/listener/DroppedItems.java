package ia.listener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Item;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class DroppedItems {
    /**
     * Makes the dropped stack glow in the colour of its team on the main scoreboard.
     */
    public static void applyEffect(Item item, ChatColor color) {
        item.setGlowing(true);
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
        String teamName = "ia_" + color.name();
        Team team = scoreboard.getTeam(teamName);
        if(team == null) {
            team = scoreboard.registerNewTeam(teamName);
            team.setColor(color);
        }
        team.addEntry(item.getUniqueId().toString());
    }
}
