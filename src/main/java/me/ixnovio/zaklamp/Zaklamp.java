/*
 * Bukkit plugin that gives players a movable light source, placed with LightAPI at the block they
 * are looking at. Each player's on/off state and the location of their one active light are kept
 * in two maps keyed by UUID. Toggling comes from the command or from right-clicking air with the
 * configured item; every movement then removes the old light and places a new one. Item, distance
 * and intensity are read from the config at enable and on reload.
 */
package me.ixnovio.zaklamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.ixnovio.zaklamp.customconfig.ConfigManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

import ru.beykerykt.lightapi.LightAPI;
import ru.beykerykt.lightapi.chunks.ChunkInfo;

public class Zaklamp extends JavaPlugin implements Listener {
	/**
	 * Assigned in onEnable only after the config values have been cached.
	 */
	public static Plugin instance;
	int taskId;
	String flashlightItem;
	int intensity;
	int distance;
	
	public void onEnable() {
		// The plugin must be registered with ConfigManager before addConfig and getConfig are
		// used.
		ConfigManager.setPlugin(this);
		
		ConfigManager.addConfig("config");
		
		// Cached in fields because lightupdater runs on every move and reads distance and
		// intensity each time.
		this.flashlightItem = ConfigManager.getConfig("config").getData().getString("flashlightItem");
		this.distance = ConfigManager.getConfig("config").getData().getInt("distance");
		this.intensity = ConfigManager.getConfig("config").getData().getInt("intensity");
		instance = this;
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void onDisable() {
		removeLights();
	}
	
	// Get flashlight
	
	public ItemStack getFlashlight() {
		// The material is looked up by its config name, so flashlightItem must match a Material
		// constant name.
		ItemStack item = new ItemStack(Material.getMaterial(this.flashlightItem), 1);
		ItemMeta itemMeta = item.getItemMeta();
		String flashlightName = ConfigManager.getConfig("config").getData().getString("flashlightName");
		String flashlightLore = ConfigManager.getConfig("config").getData().getString("flashlightLore");
		// The lore holds a single line taken from the config.
		List<String> flashlightDescription = new ArrayList<>();
		flashlightDescription.add(flashlightLore);

		itemMeta.setDisplayName(flashlightName);
		itemMeta.setLore(flashlightDescription);
		item.setItemMeta(itemMeta);
		return item;
	}
	
	// Commands
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("flashlight")){
			// player is null for console senders, so each branch that uses it first checks that
			// the sender is a Player.
			Player player = sender instanceof Player ? (Player) sender : null;
			// Returning false on a denied permission or an unknown argument makes Bukkit show the
			// command's usage, while the help text returns true.
			if(args.length == 0) {
				sender.sendMessage("Use '" + ChatColor.GREEN + "" + ChatColor.BOLD + "/flashlight toggle" + ChatColor.RESET + "' to turn on your flashlight without an item");
				
				sender.sendMessage("Use '" + ChatColor.GREEN + ChatColor.BOLD + "/flashlight reload" + ChatColor.RESET + "' to reload the config");
				
				sender.sendMessage("Use '" + ChatColor.GREEN + "" + ChatColor.BOLD + "/flashlight ghost" + ChatColor.RESET + "' to remove any ghost light at your position");
				
				sender.sendMessage("Use '" + ChatColor.GREEN + "" + ChatColor.BOLD + "/flashlight get" + ChatColor.RESET + "' to get the flashlight item");
				return true;
			}
			
			if(args[0].equalsIgnoreCase("ghost")) {
				if(sender instanceof Player) {
					if(player.hasPermission("zaklamp.ghost")) {
					// Clears light at the player's own position without touching locaties, so it
					// also removes lights this plugin no longer tracks.
					LightAPI.deleteLight(player.getLocation(), false);
					for (ChunkInfo chunk : LightAPI.collectChunks(player.getLocation())) {
						LightAPI.updateChunk(chunk);
					}
					return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
			
			if(args[0].equalsIgnoreCase("toggle")) {
				if(sender instanceof Player) {
					if(player.hasPermission("zaklamp.toggle")) {
						// The light is updated right after toggling so it appears or disappears
						// without waiting for movement.
						this.toggleZaklamp(player);
						this.lightupdater(player);
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
			
			if(args[0].equalsIgnoreCase("get")) {
				if(sender instanceof Player) {
					if(player.hasPermission("zaklamp.get")) {
						player.getInventory().addItem(this.getFlashlight());
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
			
			if(args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("zaklamp.reload")) {
					// Reloading refreshes only these three cached fields; name and lore are
					// re-read from the config on each getFlashlight call.
					ConfigManager.getConfig("config").reload();
					this.flashlightItem = ConfigManager.getConfig("config").getData().getString("flashlightItem");
					this.distance = ConfigManager.getConfig("config").getData().getInt("distance");
					this.intensity = ConfigManager.getConfig("config").getData().getInt("intensity");
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return false;
	}
	
	// Eventhandlers
	
	@EventHandler
	public void uitloggen(PlayerQuitEvent e) {
		// Removing the state first means lightupdater only deletes the player's old light and
		// creates no new one.
		zaklampAan.remove(e.getPlayer().getUniqueId());
		lightupdater(e.getPlayer());
	}
	
	@EventHandler
	public void beweging(PlayerMoveEvent e) {
		// Move events also fire on head rotation, so the light follows where the player looks.
		lightupdater(e.getPlayer());
	}
	
	/**
	 * No entry in zaklampAan counts as off; locaties holds at most one placed light per player.
	 */
	Map<UUID, Boolean> zaklampAan = new HashMap<UUID, Boolean>();
	Map<UUID, Location> locaties = new HashMap<UUID, Location>();
	
	public void lightupdater(Player player) {
		// The old light is deleted and its chunks resent before a new one is placed. For example,
		// with distance 20 and intensity 15, a light of level 15 goes on the block looked at up to
		// 20 blocks away.
		Location locatie = locaties.get(player.getUniqueId());
		if(locatie != null) {
			LightAPI.deleteLight(locatie, false);
			locaties.remove(player.getUniqueId());
			for (ChunkInfo chunk : LightAPI.collectChunks(locatie)) {
				LightAPI.updateChunk(chunk);
			}
		}
		if(!(zaklampAan.get(player.getUniqueId()) == null) && zaklampAan.get(player.getUniqueId()) == true)
		{
			// A null set of transparent materials means only air is passed through when finding
			// the target block.
			Location locatieNew = player.getTargetBlock(null, distance).getLocation();
			LightAPI.createLight(locatieNew, intensity, false);
			locaties.put(player.getUniqueId(), locatieNew);
			for (ChunkInfo chunk : LightAPI.collectChunks(locatieNew)) {
				LightAPI.updateChunk(chunk);
			}
		} else {
			return;
		}
	}
	
	// Zaklamp klik
	
	
	@EventHandler
	public void zaklampIsAanKlik(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// Only main-hand clicks on air count, so the off-hand copy of the event and clicks on
		// blocks do not toggle.
		if (e.getAction() == Action.RIGHT_CLICK_AIR && e.getHand() == EquipmentSlot.HAND && player.getInventory().getItemInMainHand().getType() == Material.getMaterial(flashlightItem) && player.hasPermission("zaklamp.light")) {
			this.toggleZaklamp(player);
			this.lightupdater(player);
		}
	}
	
	public void toggleZaklamp(Player player) {
		// A first toggle seeds false and then flips it, so it turns the light on.
		if(!zaklampAan.containsKey(player.getUniqueId()))
		{
			zaklampAan.put(player.getUniqueId(), false);
		}
		zaklampAan.put(player.getUniqueId(), !zaklampAan.get(player.getUniqueId()));
	}
	
	/**
	 * Places and records a light at the target block without deleting any light already stored for
	 * the player.
	 */
	public void zaklampLicht(Player player) {
		Location locatie = player.getLocation();
		if(!(locatie == player.getTargetBlock(null, distance).getLocation())) {
			locatie = player.getTargetBlock(null, distance).getLocation();
			LightAPI.createLight(locatie, intensity, false);
			locaties.put(player.getUniqueId(), locatie);
			for (ChunkInfo chunk : LightAPI.collectChunks(locatie)) {
				LightAPI.updateChunk(chunk);
			}
		} else {
			return;
		}
	}
	
	/**
	 * Deletes every recorded light and resends its chunks; the entries stay in locaties.
	 */
	public void removeLights() {
        Iterator iterate = locaties.entrySet().iterator();

        while (iterate.hasNext()) {
            Map.Entry pair = (Map.Entry)iterate.next();

            LightAPI.deleteLight((Location)pair.getValue(), false);

            for (ChunkInfo chunk : LightAPI.collectChunks((Location)pair.getValue())) {
                LightAPI.updateChunk(chunk);
            }
        }
    }
}
