package ia.listener;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemNames {
    public static String getTranslationKey(Material material) {
        return (material.isBlock() ? "block" : "item") + ".minecraft." + material.name().toLowerCase(Locale.ROOT);
    }

    /**
     * The constant in words: DIAMOND_ORE gives "Diamond Ore".
     */
    public static String getName(Material material) {
        return words(material.name());
    }

    /**
     * The colour, then the name of the stack's material: the name a stack without a display name
     * shows.
     */
    public static String getDisplayName(ItemStack is, ChatColor color) {
        return color + getName(is.getType());
    }

    static String words(String constant) {
        return Arrays.stream(constant.toLowerCase(Locale.ROOT).split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
