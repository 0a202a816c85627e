/*
 * One fuel a vehicle burns: the stack it matches and an amount.
 */
package ia.listener;

import org.bukkit.inventory.ItemStack;

public class FuelItem {
    public final ItemStack itemStack;
    public final int amount;

    public FuelItem(ItemStack itemStack, int amount) {
        this.itemStack = itemStack;
        this.amount = amount;
    }
}
