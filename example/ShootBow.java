// The example: does the server's part on the stand-in server (stubs/), then shoots a custom bow.
import ia.listener.CustomBow;
import ia.listener.ItemGroup;
import ia.listener.ItemRegistry;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityShootBowEvent;

public class ShootBow {
    public static void main(String[] args) throws Exception {
        // The built plug-in jar: its plugin.yml names the main class, which is created and enabled.
        Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(new File(args[0])));

        CustomBow bow = new CustomBow(true, new ItemGroup(), "example:fire_bow", "Fire Bow", Material.BOW, 1, 384, false, false, true, true, 4);
        ItemRegistry.getInstance().register(bow);
        Player player = new Player();
        player.getInventory().setItemInMainHand(bow.getItemStack());

        Arrow arrow = new Arrow(player);
        Bukkit.getPluginManager().callEvent(new EntityShootBowEvent(player, player.getInventory().getItemInMainHand(), arrow));

        System.out.println("IAArrowDamage: " + arrow.getMetadata("IAArrowDamage").get(0).value());
        System.out.println("fire ticks: " + arrow.getFireTicks());
        System.out.println("glowing: " + arrow.isGlowing());
    }
}
