/*
 * Builds lore text that tells where one custom item (the filter) can be obtained, by scanning the
 * item registry's world populators, custom block drops, block, generic and mob loot tables, plus
 * the filter's own vehicle fuel list. The constructor fills every list at once through buildLore,
 * so the public lists are ready as soon as the object exists. Each source gets its own list of
 * colored text lines with localized labels, and biome sets are wrapped three names per line by
 * wrapSetWords. When the server supports translatable names, the loot and mob lines are also
 * converted into chat components, and those two string lists are left holding only a placeholder.
 */
package ia.listener;

import dev.lone.itemsadder.Main;

import ia.nms.NmsFeatures;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.chat.TranslatableComponent;

import org.bukkit.ChatColor;

public class DropLoreBuilder
{
    /**
     * Source of every populator, item and loot table scanned by buildLore.
     */
    final ItemRegistry registry;
    /**
     * Item whose sources are described; each candidate is tested with matches against it.
     */
    final CustomItem filter;
    public final List<String> worldBlockLines;
    public final List<String> worldFurnaceLines;
    public final List<String> worldSpawnerLines;
    public final List<String> worldItemLines;
    public final List<String> mobLines;
    /**
     * Filled only when translatable names are supported, one component array per entry of
     * mobLines.
     */
    public final List<BaseComponent[]> mobComponents;
    public final List<String> lootLines;
    /**
     * Filled only when translatable names are supported, one component array per entry of
     * lootLines.
     */
    public final List<BaseComponent[]> lootComponents;
    public final List<String> lootTableLines;
    public final List<String> vehicleFuelLines;

    /**
     * Every list is created before buildLore runs, because buildLore only appends to them.
     */
    public DropLoreBuilder(final ItemRegistry registry, final CustomItem filter) {
        this.worldBlockLines = new ArrayList<String>();
        this.worldFurnaceLines = new ArrayList<String>();
        this.worldSpawnerLines = new ArrayList<String>();
        this.worldItemLines = new ArrayList<String>();
        this.mobLines = new ArrayList<String>();
        this.mobComponents = new ArrayList<BaseComponent[]>();
        this.lootLines = new ArrayList<String>();
        this.lootComponents = new ArrayList<BaseComponent[]>();
        this.lootTableLines = new ArrayList<String>();
        this.vehicleFuelLines = new ArrayList<String>();
        this.registry = registry;
        this.filter = filter;
        this.buildLore();
    }
    
    /**
     * Inserts a newline after every nEveryWord-th word and splits on it. With n = 3, the pattern
     * is one or more word characters plus whitespace repeated twice, then one more word and a
     * whitespace. For "a b c d e", "a b c " becomes "a b c\n", so the result is ["a b c", "d e"].
     * A trailing group shorter than n words stays on its own line.
     */
    private static String[] wrapWords(final String longString, final int nEveryWord) {
        return longString.replaceAll("((?:\\w+\\s){" + (nEveryWord - 1) + "}\\w+)(\\s)", "$1\n").split("\n");
    }
    
    /**
     * Turns a set into comma-separated lines of at most nEveryWord names. The set's toString
     * "[PLAINS, DESERT, FOREST, TAIGA]" loses its brackets and commas, giving "PLAINS DESERT
     * FOREST TAIGA". Wrapping with 3 gives "PLAINS DESERT FOREST" and "TAIGA", and the spaces then
     * become ", ". The order follows the set's iteration order.
     */
    private String[] wrapSetWords(final Set<String> stringSet, final int nEveryWord) {
        final String longString = stringSet.toString().replace("[", "").replace("]", "").replace(",", "");
        final String[] lines = wrapWords(longString, nEveryWord);
        for (int j = 0, l = lines.length; j < l; ++j) {
            lines[j] = lines[j].replace(" ", ", ");
        }
        return lines;
    }
    
    /**
     * Appends to the lists without clearing them, so calling it again after the constructor adds a
     * second copy of every line.
     */
    public void buildLore() {
        // Shared by the block, furnace and spawner sections, so the "worlds" header is added only
        // to the first of those three lists that gets an entry.
        boolean isEntry = false;
        for (final WorldBlockPopulator blockPopulator : this.registry.blockPopulators) {
            for (final BlockPopulatorEntry blockEntry : blockPopulator.entries) {
                if (this.filter.matches(blockEntry.item)) {
                    if (!isEntry) {
                        this.worldBlockLines.add(Main.lang.get("worlds"));
                    }
                    isEntry = true;
                    this.worldBlockLines.add(ChatColor.AQUA + blockPopulator.world.getName());
                    this.worldBlockLines.add(Main.lang.get("chance").replace("{value}", blockEntry.chance + ""));
                    this.worldBlockLines.add(Main.lang.get("amount").replace("{value}", blockEntry.amount + ""));
                    this.worldBlockLines.add(Main.lang.get("min-height").replace("{value}", blockEntry.minHeight + ""));
                    this.worldBlockLines.add(Main.lang.get("max-height").replace("{value}", blockEntry.maxHeight + ""));
                    // The biome header and the wrapped names are added only for a non-empty biome
                    // set, indented by five spaces in gray.
                    if (blockEntry.biomes.size() > 0) {
                        this.worldBlockLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(blockEntry.biomes, 3)) {
                            this.worldBlockLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                }
            }
        }
        for (final WorldFurnacePopulator furnace : this.registry.furnacePopulators) {
            for (final FurnacePopulatorEntry furnaceEntry : furnace.entries) {
                if (this.filter.matches(furnaceEntry.item)) {
                    if (!isEntry) {
                        this.worldFurnaceLines.add(Main.lang.get("worlds"));
                    }
                    isEntry = true;
                    this.worldFurnaceLines.add(ChatColor.AQUA + furnace.world.getName());
                    this.worldFurnaceLines.add(Main.lang.get("chance").replace("{value}", furnaceEntry.chance + ""));
                    this.worldFurnaceLines.add(Main.lang.get("amount").replace("{value}", furnaceEntry.amount + ""));
                    this.worldFurnaceLines.add(Main.lang.get("min-height").replace("{value}", furnaceEntry.minHeight + ""));
                    this.worldFurnaceLines.add(Main.lang.get("max-height").replace("{value}", furnaceEntry.maxHeight + ""));
                    if (furnaceEntry.biomes.size() > 0) {
                        this.worldFurnaceLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(furnaceEntry.biomes, 3)) {
                            this.worldFurnaceLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                }
            }
        }
        for (final WorldSpawnerPopulator spawner : this.registry.spawnerPopulators) {
            for (final SpawnerPopulatorEntry spawnerEntry : spawner.entries) {
                // A spawner entry counts if either its main or its secondary item matches the
                // filter.
                if (!this.filter.matches(spawnerEntry.item) && !this.filter.matches(spawnerEntry.secondaryItem)) {
                    continue;
                }
                if (!isEntry) {
                    this.worldSpawnerLines.add(Main.lang.get("worlds"));
                }
                isEntry = true;
                this.worldSpawnerLines.add(ChatColor.AQUA + spawner.world.getName());
                this.worldSpawnerLines.add(Main.lang.get("chance").replace("{value}", spawnerEntry.chance + ""));
                this.worldSpawnerLines.add(Main.lang.get("amount").replace("{value}", spawnerEntry.amount + ""));
                this.worldSpawnerLines.add(Main.lang.get("min-height").replace("{value}", spawnerEntry.minHeight + ""));
                this.worldSpawnerLines.add(Main.lang.get("max-height").replace("{value}", spawnerEntry.maxHeight + ""));
                if (spawnerEntry.biomes.size() > 0) {
                    this.worldSpawnerLines.add(Main.lang.get("biome"));
                    for (final String line : wrapSetWords(spawnerEntry.biomes, 3)) {
                        this.worldSpawnerLines.add(ChatColor.GRAY + "     " + line);
                    }
                }
            }
        }
        // Lists every custom block whose drop table contains the filter item, by block display
        // name with the drop's chance and amount.
        for (final CustomItem item : this.registry.items.values()) {
            if (!(item instanceof CustomBlock)) {
                continue;
            }
            for (final LootDrop drop : ((CustomBlock)item).drops) {
                if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                    continue;
                }
                this.worldItemLines.add(ChatColor.AQUA + "" + item.getItemMeta().getDisplayName());
                this.worldItemLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                // The amount is one number when min equals max; otherwise it shows a range such as
                // min 1, max 3 giving "1-3".
                if (drop.getMinAmount() == drop.getMaxAmount()) {
                    this.worldItemLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + ""));
                }
                else {
                    this.worldItemLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + "-" + drop.getMaxAmount()));
                }
            }
        }
        for (final Map.Entry<?, List<BlockLoot>> entry : this.registry.loots.blockLoots.entrySet()) {
            for (final BlockLoot lootTable : entry.getValue()) {
                for (final LootDrop drop : lootTable.getDrops()) {
                    if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                        continue;
                    }
                    // With translatable names, the line carries a TRANSLATE_ marker followed by
                    // the block's translation key, which convertToComponents later turns into a
                    // translatable component.
                    if (NmsFeatures.current.translatableNames) {
                        this.lootLines.add(ChatColor.AQUA + "TRANSLATE_" + ItemNames.getTranslationKey(lootTable.getBlockType()));
                    }
                    else {
                        this.lootLines.add(ChatColor.AQUA + "" + ItemNames.getName(lootTable.getBlockType()));
                    }
                    if (lootTable.getBiomes().size() > 0) {
                        this.lootLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(lootTable.getBiomes(), 3)) {
                            this.lootLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                    this.lootLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                    if (drop.getMinAmount() == drop.getMaxAmount()) {
                        this.lootLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + ""));
                    }
                    else {
                        this.lootLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + "-" + drop.getMaxAmount()));
                    }
                }
            }
        }
        for (final Map.Entry<?, List<CustomBlockLoot>> entry : this.registry.loots.customBlockLoots.entrySet()) {
            for (final CustomBlockLoot lootTable : entry.getValue()) {
                for (final LootDrop drop : lootTable.getDrops()) {
                    if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                        continue;
                    }
                    // Custom block loot is named by the display name of its block item, so no
                    // TRANSLATE_ marker is used here.
                    this.lootLines.add(ChatColor.AQUA + "" + lootTable.getBlockItem().getItemMeta().getDisplayName());
                    if (lootTable.getBiomes().size() > 0) {
                        this.lootLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(lootTable.getBiomes(), 3)) {
                            this.lootLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                    this.lootLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                    if (drop.getMinAmount() == drop.getMaxAmount()) {
                        this.lootLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + ""));
                    }
                    else {
                        this.lootLines.add(Main.lang.get("amount").replace("{value}", drop.getMinAmount() + "-" + drop.getMaxAmount()));
                    }
                }
            }
        }
        // Generic loot has no source name line, only its biomes and chance, and no amount is
        // shown.
        for (final GenericLoot lootTable : this.registry.loots.genericLoots) {
            for (final LootDrop drop : lootTable.getDrops()) {
                if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                    continue;
                }
                if (lootTable.getBiomes().size() > 0) {
                    this.lootTableLines.add(Main.lang.get("biome"));
                    for (final String line : wrapSetWords(lootTable.getBiomes(), 3)) {
                        this.lootTableLines.add(ChatColor.GRAY + "     " + line);
                    }
                }
                this.lootTableLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
            }
        }
        for (final Map.Entry<?, List<MobLoot>> entry : this.registry.loots.mobLoots.entrySet()) {
            for (final MobLoot mobLootTable : entry.getValue()) {
                for (final LootDrop drop : mobLootTable.getDrops()) {
                    if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                        continue;
                    }
                    // Both properties are read, but the entity property is only checked when no
                    // "ItemsAdderMob" property is present.
                    final Optional<MobProperty> mobProperty = mobLootTable.getProperty("ItemsAdderMob");
                    final Optional<MobProperty> entityProperty = mobLootTable.getProperty("ItemsAdderEntity");
                    boolean found = false;
                    if (mobProperty.isPresent()) {
                        // If the property names no registered item, found stays false and the
                        // vanilla entity name is used instead.
                        final CustomItem theItem = ItemRegistry.getInstance().getItem((String)mobProperty.get().getValue());
                        if (theItem != null) {
                            final String customMobName = ChatColor.stripColor(theItem.getDisplayName());
                            this.mobLines.add(ChatColor.AQUA + "" + customMobName);
                            found = true;
                        }
                    }
                    else if (entityProperty.isPresent() && CustomEntities.isEnabled()) {
                        final CustomEntity customEntity = CustomEntities.getInstance().getEntity((String)entityProperty.get().getValue());
                        if (customEntity != null) {
                            final String customMobName = ChatColor.stripColor(customEntity.getDisplayName());
                            this.mobLines.add(ChatColor.AQUA + "" + customMobName);
                            found = true;
                        }
                    }
                    if (!found) {
                        this.addMobLine(mobLootTable);
                    }
                    if (mobLootTable.getBiomes().size() > 0) {
                        this.mobLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(mobLootTable.getBiomes(), 3)) {
                            this.mobLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                    this.mobLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                    // Each NBT rule of the mob loot table adds one line, with its rule and value
                    // filled into the "nbt-rule" template.
                    for (final NbtRule nbtRule : mobLootTable.getNbtRules()) {
                        this.mobLines.add(Main.lang.get("nbt-rule").replace("{rule}", nbtRule.getRule() + "").replace("{value}", nbtRule.getValue() + ""));
                    }
                }
            }
        }
        // Fuel lines depend only on the filter item's own vehicle behaviour, not on the registry.
        if (this.filter.behaviours.has("vehicle")) {
            final VehicleBehaviour vehicle = (VehicleBehaviour)this.filter.behaviours.get("vehicle");
            for (final FuelItem fuelItem : vehicle.fuelItems) {
                // Fuel items with a display name show it without colors. Other items fall
                // back to the generic item name in gray.
                if (fuelItem.itemStack.hasItemMeta() && fuelItem.itemStack.getItemMeta().hasDisplayName()) {
                    this.vehicleFuelLines.add(Main.lang.get("fuel-item").replace("{type}", ChatColor.stripColor(fuelItem.itemStack.getItemMeta().getDisplayName())).replace("{amount}", fuelItem.amount + ""));
                }
                else {
                    this.vehicleFuelLines.add(Main.lang.get("fuel-item").replace("{type}", ItemNames.getDisplayName(fuelItem.itemStack, ChatColor.GRAY)).replace("{amount}", fuelItem.amount + ""));
                }
            }
        }
        // Runs last, after all loot and mob lines exist, because the conversion replaces those
        // string lists with a placeholder.
        if (NmsFeatures.current.translatableNames) {
            this.convertToComponents(this.lootLines, this.lootComponents);
            this.convertToComponents(this.mobLines, this.mobComponents);
        }
    }
    
    /**
     * Fallback mob name from the entity type, either as a TRANSLATE_ marker line or as a plain
     * name, depending on whether translatable names are supported.
     */
    private void addMobLine(final MobLoot lootTable) {
        if (NmsFeatures.current.translatableNames) {
            this.mobLines.add(ChatColor.AQUA + "TRANSLATE_" + EntityNames.getTranslationKey(lootTable.getType()));
        }
        else {
            this.mobLines.add(ChatColor.AQUA + "" + EntityNames.getName(lootTable.getType()));
        }
    }
    
    // Lines marked with TRANSLATE_ become translatable components; the source list is then replaced by a placeholder
    private void convertToComponents(final List<String> lines, final List<BaseComponent[]> components) {
        for (final String line : lines) {
            if (line.contains("TRANSLATE_")) {
                // The key is the line with its color codes and the marker removed, so
                // "§bTRANSLATE_block.minecraft.stone" gives "block.minecraft.stone".
                final String translationKey = ChatColor.stripColor(line).replace("TRANSLATE_", "");
                final BaseComponent[] lineComponents = TextComponent.fromLegacyText(line);
                // The first parsed component holds the line's leading color. It is copied onto the
                // translatable component that replaces it, and any later components stay as
                // parsed.
                final net.md_5.bungee.api.ChatColor color = lineComponents[0].getColor();
                lineComponents[0] = new TranslatableComponent(translationKey, new Object[0]);
                lineComponents[0].setColor(color);
                lineComponents[0].setItalic(false);
                components.add(lineComponents);
            }
            else {
                final BaseComponent[] lineComponents = TextComponent.fromLegacyText(line);
                // Plain lines keep all their parsed components, with italic cleared on each one.
                for (int i = 0; i < lineComponents.length; ++i) {
                    lineComponents[i].setItalic(false);
                }
                components.add(lineComponents);
            }
        }
        // The list is reduced to a single placeholder entry only when it had lines, so an empty
        // source list stays empty and can still be tested for emptiness.
        if (lines.size() > 0) {
            lines.clear();
            lines.add("dummy");
        }
    }
}
