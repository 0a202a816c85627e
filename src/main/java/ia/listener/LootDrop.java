package ia.listener;

import org.bukkit.inventory.ItemStack;

/**
 * A stack that a loot table drops, with its chance and amounts.
 */
public class LootDrop {
    private final ItemStack itemStack;
    private final double chance;
    private final int minAmount;
    private final int maxAmount;

    public LootDrop(ItemStack itemStack, double chance, int minAmount, int maxAmount) {
        this.itemStack = itemStack;
        this.chance = chance;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public boolean isCustomItem() {
        return getItem() != null;
    }

    /**
     * The custom item that the registry knows the stack as, or null.
     */
    public CustomItem getItem() {
        return ItemRegistry.getInstance().fromItemStack(itemStack);
    }

    public double getChance() {
        return chance;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }
}
