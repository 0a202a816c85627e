/*
 * Lowers a stack's amount by one in place: 3 becomes 2.
 */
package ia.listener;

import org.bukkit.inventory.ItemStack;

public class ItemStackUtil {
    public static void consumeOne(ItemStack is) {
        is.setAmount(is.getAmount() - 1);
    }
}
