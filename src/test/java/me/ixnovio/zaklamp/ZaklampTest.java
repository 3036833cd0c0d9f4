/*
 * Runs the plugin against the stubbed Bukkit classes. Before each test the config file is deleted,
 * the shared LightAPI.lights map is cleared and onEnable is called. Each test then sends
 * /flashlight commands or fires events and checks which lights were made.
 */
package me.ixnovio.zaklamp;

import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.Assert.*;
import static ru.beykerykt.lightapi.LightAPI.lights;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.junit.*;

public class ZaklampTest {
	File config = new File("plugins/Zaklamp/config.yml");
	Zaklamp zaklamp = new Zaklamp();
	/**
	 * Has every permission used here except zaklamp.reload, which the reload test gives to a
	 * separate sender.
	 */
	Player player = new Player("zaklamp.toggle", "zaklamp.get", "zaklamp.ghost", "zaklamp.light");

	@Before
	public void enable() {
		config.delete();
		lights.clear();
		zaklamp.onEnable();
	}

	boolean flashlight(CommandSender sender, String... args) {
		return zaklamp.onCommand(sender, new Command("flashlight"), "flashlight", args);
	}

	void call(Object event) throws Exception {
		zaklamp.getServer().getPluginManager().callEvent(event);
	}

	@Test
	public void toggle() {
		assertTrue(flashlight(player, "toggle"));
		// The player stands at (0,64,0) and the stub aims the reach distance along +x, so this
		// expects reach 10 and level 15.
		assertEquals(Map.of(new Location(10, 64, 0), 15), lights);
		flashlight(player, "toggle");
		assertTrue(lights.isEmpty());
	}

	@Test
	public void moveAndQuit() throws Exception {
		flashlight(player, "toggle");
		player.teleport(new Location(5, 64, 3));
		call(new PlayerMoveEvent(player));
		// From (5,64,3) the target is (15,64,3); a map holding only that entry means the old light
		// at (10,64,0) was deleted.
		assertEquals(Map.of(new Location(15, 64, 3), 15), lights);
		call(new PlayerQuitEvent(player));
		assertTrue(lights.isEmpty() && zaklamp.locaties.isEmpty());
	}

	@Test
	public void getAndClick() throws Exception {
		flashlight(player, "get");
		assertEquals("TORCH Flashlight [Right-click it]", player.getInventory().getItemInMainHand().toString());
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, HAND));
		assertTrue(lights.isEmpty());
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, HAND));
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, OFF_HAND));
		assertEquals(1, lights.size());
	}

	@Test
	public void reload() throws Exception {
		// With distance 5 and intensity 10, the next toggle is expected at (5,64,0), level 10.
		Files.writeString(config.toPath(), "distance: 5\nintensity: 10");
		assertTrue(flashlight(new CommandSender("zaklamp.reload"), "reload"));
		flashlight(player, "toggle");
		assertEquals(Map.of(new Location(5, 64, 0), 10), lights);
	}

	@Test
	public void ghost() {
		lights.put(player.getLocation(), 15);
		flashlight(player, "ghost");
		assertTrue(lights.isEmpty());
	}

	@Test
	public void disable() {
		flashlight(player, "toggle");
		zaklamp.onDisable();
		assertTrue(lights.isEmpty());
	}

	@Test
	public void help() {
		StringBuilder help = new StringBuilder();
		assertTrue(flashlight(new CommandSender() {
			public void sendMessage(String message) {
				help.append(message);
			}
		}));
		assertTrue(help.toString().contains("/flashlight get"));
	}

	@Test
	public void refusals() {
		// Three senders must all get false: one that is not a Player, even with the toggle
		// permission; a player with no permissions; and an unknown subcommand.
		assertFalse(flashlight(new CommandSender("zaklamp.toggle"), "toggle"));
		assertFalse(flashlight(new Player(), "get"));
		assertFalse(flashlight(player, "foo"));
		assertTrue(lights.isEmpty());
	}
}
