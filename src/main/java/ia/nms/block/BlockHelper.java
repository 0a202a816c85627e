/*
 * Tells whether a block's material responds to interaction, using Bukkit's
 * Material.isInteractable.
 */
package ia.nms.block;

import org.bukkit.block.Block;

public class BlockHelper {
    public static boolean isInteractable(Block block) {
        return block.getType().isInteractable();
    }
}
