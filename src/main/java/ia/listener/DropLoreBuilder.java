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

/**
 * Builds the lore lines that tell where the filter item can be obtained: world populators, custom
 * block drops, loot tables and mob drops, plus the fuel lines for vehicles. Each category goes
 * into its own public list, and the constructor fills every list once.
 */
public class DropLoreBuilder
{
    final ItemRegistry registry;
    final CustomItem filter;
    public final List<String> worldBlockLines;
    public final List<String> worldFurnaceLines;
    public final List<String> worldSpawnerLines;
    public final List<String> worldItemLines;
    public final List<String> mobLines;
    public final List<BaseComponent[]> mobComponents;
    public final List<String> lootLines;
    public final List<BaseComponent[]> lootComponents;
    public final List<String> lootTableLines;
    public final List<String> vehicleFuelLines;

    /**
     * The lists are created before buildLore runs because it appends to all of them. A list stays
     * empty when nothing in its category matches.
     */
    public DropLoreBuilder(final ItemRegistry registry, final CustomItem filter_items) {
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
        this.filter = filter_items;
        this.buildLore();
    }
    
    /**
     * Splits text into lines of nEveryWord words by turning the whitespace after each such group
     * into a newline. With 3, "a b c d e" becomes "a b c" and "d e". nEveryWord must be at least
     * 1, or the regex quantifier is invalid.
     */
    private static String[] wrapWords(final String longString, final int nEveryWord) {
        return longString.replaceAll("((?:\\w+\\s){" + (nEveryWord - 1) + "}\\w+)(\\s)", "$1\n").split("\n");
    }
    
    /**
     * Flattens the set to space-separated words, wraps them, then puts the comma separators back.
     * With 3, {plains, desert, forest, taiga} gives "plains, desert, forest" and "taiga". Line
     * order follows the set's iteration order.
     */
    private String[] wrapSetWords(final Set<String> stringSet, final int nEveryWord) {
        final String longString = stringSet.toString().replace("[", "").replace("]", "").replace(",", "");
        final String[] lines = wrapWords(longString, nEveryWord);
        for (int j = 0, l = lines.length; j < l; ++j) {
            lines[j] = lines[j].replace(" ", ", ");
        }
        return lines;
    }
    
    public void buildLore() {
        // This flag is shared by the block, furnace and spawner sections. The "worlds" header
        // therefore goes only into the first of those three lists that receives a match.
        boolean isEntry = false;
        for (final WorldBlockPopulator spawn : this.registry.blockPopulators) {
            for (final BlockPopulatorEntry seg : spawn.entries) {
                // Each matching entry adds its own block of lines: world name, chance, amount and
                // height range, then the wrapped biome list when the entry is limited to biomes.
                if (this.filter.matches(seg.item)) {
                    if (!isEntry) {
                        this.worldBlockLines.add(Main.lang.get("worlds"));
                    }
                    isEntry = true;
                    this.worldBlockLines.add(ChatColor.AQUA + spawn.world.getName());
                    this.worldBlockLines.add(Main.lang.get("chance").replace("{value}", seg.chance + ""));
                    this.worldBlockLines.add(Main.lang.get("amount").replace("{value}", seg.amount + ""));
                    this.worldBlockLines.add(Main.lang.get("min-height").replace("{value}", seg.minHeight + ""));
                    this.worldBlockLines.add(Main.lang.get("max-height").replace("{value}", seg.maxHeight + ""));
                    if (seg.biomes.size() > 0) {
                        this.worldBlockLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(seg.biomes, 3)) {
                            this.worldBlockLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                }
            }
        }
        for (final WorldFurnacePopulator furnace : this.registry.furnacePopulators) {
            for (final FurnacePopulatorEntry seg2 : furnace.entries) {
                if (this.filter.matches(seg2.item)) {
                    if (!isEntry) {
                        this.worldFurnaceLines.add(Main.lang.get("worlds"));
                    }
                    isEntry = true;
                    this.worldFurnaceLines.add(ChatColor.AQUA + furnace.world.getName());
                    this.worldFurnaceLines.add(Main.lang.get("chance").replace("{value}", seg2.chance + ""));
                    this.worldFurnaceLines.add(Main.lang.get("amount").replace("{value}", seg2.amount + ""));
                    this.worldFurnaceLines.add(Main.lang.get("min-height").replace("{value}", seg2.minHeight + ""));
                    this.worldFurnaceLines.add(Main.lang.get("max-height").replace("{value}", seg2.maxHeight + ""));
                    if (seg2.biomes.size() > 0) {
                        this.worldFurnaceLines.add(Main.lang.get("biome"));
                        for (final String line : wrapSetWords(seg2.biomes, 3)) {
                            this.worldFurnaceLines.add(ChatColor.GRAY + "     " + line);
                        }
                    }
                }
            }
        }
        for (final WorldSpawnerPopulator spawner : this.registry.spawnerPopulators) {
            for (final SpawnerPopulatorEntry seg3 : spawner.entries) {
                // A spawner entry counts when either its main item or its secondary item matches.
                if (!this.filter.matches(seg3.item) && !this.filter.matches(seg3.secondaryItem)) {
                    continue;
                }
                if (!isEntry) {
                    this.worldSpawnerLines.add(Main.lang.get("worlds"));
                }
                isEntry = true;
                this.worldSpawnerLines.add(ChatColor.AQUA + spawner.world.getName());
                this.worldSpawnerLines.add(Main.lang.get("chance").replace("{value}", seg3.chance + ""));
                this.worldSpawnerLines.add(Main.lang.get("amount").replace("{value}", seg3.amount + ""));
                this.worldSpawnerLines.add(Main.lang.get("min-height").replace("{value}", seg3.minHeight + ""));
                this.worldSpawnerLines.add(Main.lang.get("max-height").replace("{value}", seg3.maxHeight + ""));
                if (seg3.biomes.size() > 0) {
                    this.worldSpawnerLines.add(Main.lang.get("biome"));
                    for (final String line : wrapSetWords(seg3.biomes, 3)) {
                        this.worldSpawnerLines.add(ChatColor.GRAY + "     " + line);
                    }
                }
            }
        }
        // Only custom blocks carry their own drop lists, and each matching drop is listed under
        // the block's display name.
        for (final CustomItem item0 : this.registry.items.values()) {
            if (!(item0 instanceof CustomBlock)) {
                continue;
            }
            for (final LootDrop drop : ((CustomBlock)item0).drops) {
                if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                    continue;
                }
                this.worldItemLines.add(ChatColor.AQUA + "" + item0.getItemMeta().getDisplayName());
                this.worldItemLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                // Equal bounds print a single number, otherwise a range such as "1-3".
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
                    // With translatable names the block is written as a TRANSLATE_ marker followed
                    // by its key. convertToComponents turns it into a translatable component at
                    // the end of buildLore.
                    if (NmsFeatures.current.translatableNames) {
                        this.lootLines.add(ChatColor.AQUA + "TRANSLATE_" + ItemNames.getTranslationKey(lootTable.getBlockType()));
                    }
                    else {
                        this.lootLines.add(ChatColor.AQUA + "" + ItemNames.getName(lootTable.getBlockType()));
                    }
                    if (lootTable.getBiomes().size() > 0) {
                        this.lootLines.add(Main.lang.get("biome"));
                        for (final String line2 : wrapSetWords(lootTable.getBiomes(), 3)) {
                            this.lootLines.add(ChatColor.GRAY + "     " + line2);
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
            for (final CustomBlockLoot lootTable2 : entry.getValue()) {
                for (final LootDrop drop : lootTable2.getDrops()) {
                    if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                        continue;
                    }
                    this.lootLines.add(ChatColor.AQUA + "" + lootTable2.getBlockItem().getItemMeta().getDisplayName());
                    if (lootTable2.getBiomes().size() > 0) {
                        this.lootLines.add(Main.lang.get("biome"));
                        for (final String line2 : wrapSetWords(lootTable2.getBiomes(), 3)) {
                            this.lootLines.add(ChatColor.GRAY + "     " + line2);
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
        // Generic loot tables have no block or mob to name, so only their biomes and chance are
        // listed.
        for (final GenericLoot lootTable3 : this.registry.loots.genericLoots) {
            for (final LootDrop drop : lootTable3.getDrops()) {
                if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                    continue;
                }
                if (lootTable3.getBiomes().size() > 0) {
                    this.lootTableLines.add(Main.lang.get("biome"));
                    for (final String line3 : wrapSetWords(lootTable3.getBiomes(), 3)) {
                        this.lootTableLines.add(ChatColor.GRAY + "     " + line3);
                    }
                }
                this.lootTableLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
            }
        }
        for (final Map.Entry<?, List<MobLoot>> entry2 : this.registry.loots.mobLoots.entrySet()) {
            for (final MobLoot mobLootTable : entry2.getValue()) {
                for (final LootDrop drop : mobLootTable.getDrops()) {
                    if (!drop.isCustomItem() || !this.filter.matches(drop.getItem())) {
                        continue;
                    }
                    // ItemsAdderMob is checked first. ItemsAdderEntity is used only when that
                    // property is absent and custom entities are enabled. If the named mob or
                    // entity is not found, the vanilla entity name is used instead.
                    final Optional<MobProperty> internalMobID = mobLootTable.getProperty("ItemsAdderMob");
                    final Optional<MobProperty> plugin = mobLootTable.getProperty("ItemsAdderEntity");
                    boolean found = false;
                    if (internalMobID.isPresent()) {
                        final CustomItem theItem = ItemRegistry.getInstance().getItem((String)internalMobID.get().getValue());
                        if (theItem != null) {
                            // Colors are stripped so the name always shows in aqua.
                            final String customMobName = ChatColor.stripColor(theItem.getDisplayName());
                            this.mobLines.add(ChatColor.AQUA + "" + customMobName);
                            found = true;
                        }
                    }
                    else if (plugin.isPresent() && CustomEntities.isEnabled()) {
                        final CustomEntity customEntity = CustomEntities.getInstance().getEntity((String)plugin.get().getValue());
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
                        for (final String line4 : wrapSetWords(mobLootTable.getBiomes(), 3)) {
                            this.mobLines.add(ChatColor.GRAY + "     " + line4);
                        }
                    }
                    this.mobLines.add(Main.lang.get("chance").replace("{value}", drop.getChance() + ""));
                    // Each NBT rule of the table adds one line with its rule and value.
                    for (final NbtRule p : mobLootTable.getNbtRules()) {
                        this.mobLines.add(Main.lang.get("nbt-rule").replace("{rule}", p.getRule() + "").replace("{value}", p.getValue() + ""));
                    }
                }
            }
        }
        if (this.filter.behaviours.has("vehicle")) {
            final VehicleBehaviour vg = (VehicleBehaviour)this.filter.behaviours.get("vehicle");
            for (final FuelItem f2 : vg.fuelItems) {
                // Fuel items with a display name show it without colors. Other items fall
                // back to the generic item name in gray.
                if (f2.itemStack.hasItemMeta() && f2.itemStack.getItemMeta().hasDisplayName()) {
                    this.vehicleFuelLines.add(Main.lang.get("fuel-item").replace("{type}", ChatColor.stripColor(f2.itemStack.getItemMeta().getDisplayName())).replace("{amount}", f2.amount + ""));
                }
                else {
                    this.vehicleFuelLines.add(Main.lang.get("fuel-item").replace("{type}", ItemNames.getDisplayName(f2.itemStack, ChatColor.GRAY)).replace("{amount}", f2.amount + ""));
                }
            }
        }
        // Only loot and mob lines can hold TRANSLATE_ markers, so only those two lists are
        // converted.
        if (NmsFeatures.current.translatableNames) {
            this.convertToComponents(this.lootLines, this.lootComponents);
            this.convertToComponents(this.mobLines, this.mobComponents);
        }
    }
    
    /**
     * Fallback name taken from the table's vanilla entity type. It uses the same TRANSLATE_ marker
     * rule as block names.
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
                // The key is the line without colors and marker, e.g.
                // "§bTRANSLATE_block.minecraft.stone" gives "block.minecraft.stone".
                final String translationKey_ = ChatColor.stripColor(line).replace("TRANSLATE_", "");
                final BaseComponent[] components2 = TextComponent.fromLegacyText(line);
                // The first component is replaced by the translatable one, so the color from the
                // legacy prefix is kept and reapplied.
                final net.md_5.bungee.api.ChatColor color = components2[0].getColor();
                components2[0] = new TranslatableComponent(translationKey_, new Object[0]);
                components2[0].setColor(color);
                // Lore renders italic by default, so italics are turned off on every component.
                components2[0].setItalic(false);
                components.add(components2);
            }
            else {
                final BaseComponent[] components3 = TextComponent.fromLegacyText(line);
                for (int i = 0; i < components3.length; ++i) {
                    components3[i].setItalic(false);
                }
                components.add(components3);
            }
        }
        // The strings are replaced by one placeholder, so the list is non-empty exactly when
        // components were built. An empty list stays empty.
        if (lines.size() > 0) {
            lines.clear();
            lines.add("dummy");
        }
    }
}
