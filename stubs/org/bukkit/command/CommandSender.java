// Bukkit stand-in.
package org.bukkit.command;

import java.util.List;

public class CommandSender {
	private final List<String> permissions;
	public CommandSender(String... permissions) { this.permissions = List.of(permissions); }
	public void sendMessage(String message) { System.out.println(message); }
	/**
	 * Only names passed to the constructor count, with no defaults or attachments as in Bukkit.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
}
