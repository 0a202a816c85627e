package ia.listener;

import org.bukkit.entity.Player;

public class PlayerFilter {
    public static final PlayerFilter instance = new PlayerFilter();

    /**
     * NPC plug-ins mark their players with the metadata key "NPC"; those are excluded.
     */
    public boolean isExcluded(Player player) {
        return player.hasMetadata("NPC");
    }
}
