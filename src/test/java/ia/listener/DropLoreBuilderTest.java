/*
 * Checks the lore lines that DropLoreBuilder makes for one item from each registry source that can
 * produce it. The sources are world block, furnace and spawner populators, custom block drops,
 * vanilla block and mob loot, generic biome loot and vehicle fuel. populate puts entries for gem
 * next to entries for other items, so each list must keep only what concerns gem. One test enables
 * the plug-in under a 1.12.2 version string and expects plain colored names. The other keeps the
 * version from Bukkit.reset and expects translatable components.
 */
package ia.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lone.itemsadder.Main;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TranslatableComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DropLoreBuilderTest extends ServerTest {
    private CustomItem gem;
    private CustomItem other;

    /**
     * Builds an expected lore line from the language entry for key, with value's string form in
     * place of {value}. For example, 0.5 becomes "0.5" and "1-3" stays as it is.
     */
    private static String line(String key, Object value) {
        return Main.lang.get(key).replace("{value}", value + "");
    }

    /**
     * Adds a mob loot for type that drops gem at chance 0.1, limited by one property when property
     * is not null. It files the loot under type in the registry and creates that list on first
     * use. gem must already be registered.
     */
    private MobLoot mobLoot(EntityType type, String property, String value) {
        MobLoot loot = new MobLoot(type);
        if(property != null) loot.properties.put(property, new MobProperty(value));
        loot.getDrops().add(new LootDrop(gem.getItemStack(), 0.1, 1, 1));
        registry.loots.mobLoots.computeIfAbsent(type, t -> new ArrayList<>()).add(loot);
        return loot;
    }

    /**
     * Registers gem and the places where it generates and drops, beside entries for other items.
     */
    private void populate() {
        // gem and other are kept in fields. boss is only registered so that the ItemsAdderMob
        // property below can name it.
        gem = register(item("test:gem", "Gem", Material.APPLE, 1));
        other = register(item("test:other", "\u00a7eOther", Material.APPLE, 2));
        register(item("test:boss", "\u00a7cBoss", Material.APPLE, 3));

        WorldBlockPopulator blocks = new WorldBlockPopulator(new World("world"));
        // This entry is for other, so it must not appear in gem's worldBlockLines.
        blocks.entries.add(new BlockPopulatorEntry(other, 1, 1, 0, 10, Set.of()));
        // Four biomes are given in order. The expected lines wrap them three per line, gray and
        // indented, under the biome header.
        blocks.entries.add(new BlockPopulatorEntry(gem, 0.5, 2, 5, 40, new LinkedHashSet<>(List.of("plains", "desert", "forest", "taiga"))));
        registry.blockPopulators.add(blocks);
        WorldFurnacePopulator furnaces = new WorldFurnacePopulator(new World("world"));
        // Only other has a furnace entry, so gem's worldFurnaceLines must come out empty.
        furnaces.entries.add(new FurnacePopulatorEntry(other, 1, 1, 0, 10, Set.of()));
        registry.furnacePopulators.add(furnaces);
        WorldSpawnerPopulator spawners = new WorldSpawnerPopulator(new World("nether"));
        // gem is the second item of this entry. The test expects it to list nether with chance
        // 0.3, amount 1 and heights 10 to 20.
        spawners.entries.add(new SpawnerPopulatorEntry(other, gem, 0.3, 1, 10, 20, Set.of()));
        registry.spawnerPopulators.add(spawners);

        CustomBlock ore = register(new CustomBlock(true, new ItemGroup(), "test:ore", "Ore", Material.STONE, 4, 0, false, false));
        // Two drops from one block: 1 to 3 is expected as the range "1-3", while 2 to 2 collapses
        // to "2".
        ore.drops.add(new LootDrop(gem.getItemStack(), 0.25, 1, 3));
        ore.drops.add(new LootDrop(gem.getItemStack(), 1.0, 2, 2));

        BlockLoot diamondOre = new BlockLoot(Material.DIAMOND_ORE);
        diamondOre.getDrops().add(new LootDrop(gem.getItemStack(), 0.2, 1, 1));
        // Diamond ore is expected as "Diamond Ore" on the old version and as the
        // block.minecraft.diamond_ore key on the newer one.
        registry.loots.blockLoots.put(Material.DIAMOND_ORE, List.of(diamondOre));

        // The property value names a registered item here and a registered custom entity below.
        // The expected lines show their names with the color codes replaced by aqua, as Boss and
        // Ghost.
        mobLoot(EntityType.ZOMBIE, "ItemsAdderMob", "test:boss");
        CustomEntities.getInstance().register(new CustomEntity("test:ghost", "\u00a75Ghost"));
        mobLoot(EntityType.ZOMBIE, "ItemsAdderEntity", "test:ghost");
        // With no property the mob is named from its type, Cave Spider, and its NBT rule adds a
        // line after the chance.
        mobLoot(EntityType.CAVE_SPIDER, null, null).getNbtRules().add(new NbtRule("Size", "2"));

        GenericLoot generic = new GenericLoot();
        generic.getBiomes().add("plains");
        generic.getDrops().add(new LootDrop(gem.getItemStack(), 0.05, 1, 1));
        registry.loots.genericLoots.add(generic);

        VehicleBehaviour vehicle = new VehicleBehaviour();
        // The fuel lines are expected to show other's name without its yellow code, and the
        // vanilla coal name in gray, each with its fuel amount.
        vehicle.fuelItems.add(new FuelItem(other.getItemStack(), 2));
        vehicle.fuelItems.add(new FuelItem(new ItemStack(Material.COAL), 1));
        gem.behaviours.add("vehicle", vehicle);
    }

    @Test
    void linesTellWhereTheItemGeneratesAndDrops() throws Exception {
        // Resets again to discard the server from the @BeforeEach method, so the plug-in is
        // enabled only after the older version string is set.
        Bukkit.reset();
        Bukkit.setBukkitVersion("1.12.2-R0.1-SNAPSHOT");
        enablePlugin();
        populate();
        DropLoreBuilder lore = new DropLoreBuilder(registry, gem);

        assertEquals(List.of(Main.lang.get("worlds"), ChatColor.AQUA + "world", line("chance", 0.5), line("amount", 2),
                line("min-height", 5), line("max-height", 40), Main.lang.get("biome"),
                ChatColor.GRAY + "     plains, desert, forest", ChatColor.GRAY + "     taiga"), lore.worldBlockLines);
        assertEquals(List.of(), lore.worldFurnaceLines);
        assertEquals(List.of(ChatColor.AQUA + "nether", line("chance", 0.3), line("amount", 1), line("min-height", 10),
                line("max-height", 20)), lore.worldSpawnerLines);
        assertEquals(List.of(ChatColor.AQUA + "Ore", line("chance", 0.25), line("amount", "1-3"),
                ChatColor.AQUA + "Ore", line("chance", 1.0), line("amount", 2)), lore.worldItemLines);
        assertEquals(List.of(ChatColor.AQUA + "Diamond Ore", line("chance", 0.2), line("amount", 1)), lore.lootLines);
        assertEquals(List.of(ChatColor.AQUA + "Boss", line("chance", 0.1), ChatColor.AQUA + "Ghost", line("chance", 0.1),
                ChatColor.AQUA + "Cave Spider", line("chance", 0.1), Main.lang.get("nbt-rule").replace("{rule}", "Size").replace("{value}", "2")),
                lore.mobLines);
        assertEquals(List.of(Main.lang.get("biome"), ChatColor.GRAY + "     plains", line("chance", 0.05)), lore.lootTableLines);
        assertEquals(List.of(Main.lang.get("fuel-item").replace("{type}", "Other").replace("{amount}", "2"),
                Main.lang.get("fuel-item").replace("{type}", ChatColor.GRAY + "Coal").replace("{amount}", "1")), lore.vehicleFuelLines);
        // On this version no components are built; every name is plain text.
        assertTrue(lore.lootComponents.isEmpty());
    }

    @Test
    void newerServersGetTranslatableNames() {
        populate();
        DropLoreBuilder lore = new DropLoreBuilder(registry, gem);

        // On the newer version lootLines holds the single line "dummy", and the names move into
        // lootComponents.
        assertEquals(List.of("dummy"), lore.lootLines);
        BaseComponent block = lore.lootComponents.get(0)[0];
        assertEquals("block.minecraft.diamond_ore", ((TranslatableComponent) block).getTranslate());
        assertEquals(net.md_5.bungee.api.ChatColor.AQUA, block.getColor());
        assertFalse(block.isItalic());
        // Three loot components are expected, and the fifth mob component starts with the cave
        // spider's translation key.
        assertEquals(3, lore.lootComponents.size());
        assertEquals("entity.minecraft.cave_spider", ((TranslatableComponent) lore.mobComponents.get(4)[0]).getTranslate());
    }
}
