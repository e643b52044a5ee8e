// Stand-in for Bukkit's Player: a named sender in a place; only an operator has permissions.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private Location location;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void teleport(Location to) {
		location = to;
		System.out.println("[" + name + "] em " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
	}

	public void sendMessage(String text) {
		System.out.println("[" + name + "] " + text);
	}

	/**
	 * Only the operator flag counts here; Bukkit checks the permission's own settings and grants.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
