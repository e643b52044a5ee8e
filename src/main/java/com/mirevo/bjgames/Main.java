/*
 * Bukkit plugin that lets a player save their current position as a named shop or as one default
 * shop in the plugin config, teleport to any player's saved shop, and delete their own. onEnable
 * makes sure the config file exists before any command reads messages from it. onCommand branches
 * on the command name, and each branch reads or writes the shared config under
 * Lojas.<player>.<name> or LojasPadrao.<player>, saving the file after every change. Player-facing
 * texts come from config keys, with & turned into § colour codes and $loja replaced by a shop or
 * owner name.
 */
package com.mirevo.bjgames;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onEnable and onDisable when the plugin loads and unloads, and onCommand for the
 * commands registered to it.
 */
public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		this.getServer().getConsoleSender().sendMessage("§a ==================");
		this.getServer().getConsoleSender().sendMessage("§a ====BJLoja PRO====");
		this.getServer().getConsoleSender().sendMessage("§a Criado Por AutorExemplo");
		this.getServer().getConsoleSender().sendMessage("§a ==================");
        // Copies the bundled config.yml to the data folder only when no file exists yet, so the
        // message keys read by onCommand are there on first run.
        this.saveDefaultConfig();
	}
	@Override
	public void onDisable() {
		this.getServer().getConsoleSender().sendMessage("§c ==================");
		this.getServer().getConsoleSender().sendMessage("§c ====BJLoja PRO====");
		this.getServer().getConsoleSender().sendMessage("§c Criado Por AutorExemplo");
		this.getServer().getConsoleSender().sendMessage("§c ==================");
		// Writes the in-memory config to disk on shutdown; each command also saves right after its
		// own change.
		this.saveConfig();
	}
	/**
	 * Only one command name can match, so at most one of the three blocks runs per call. Returning
	 * true tells Bukkit the command was handled, so the usage text is never shown.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get no player; the commands below check instanceof before using it
		Player p = sender instanceof Player ? (Player)sender : null;
		if(cmd.getName().equalsIgnoreCase("setarloja")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("Comando nao executavel no console!");
			} else if(sender.hasPermission("bjloja.setarloja")) {
				// Exactly one argument stores a named shop; any other count, zero or more than
				// one, overwrites the player's default shop instead.
				if(args.length == 1) {
					// Keys are built from the sender's name, e.g. /setarloja mina by a player
					// named Bob writes Lojas.Bob.mina.World and five more fields; repeating it
					// with the same name overwrites them.
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".World", p.getWorld().getName());
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".X", p.getLocation().getX());
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Y", p.getLocation().getY());
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Z", p.getLocation().getZ());
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Yaw", p.getLocation().getYaw());
					this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Pitch", p.getLocation().getPitch());
					this.saveConfig();
					p.sendMessage(this.getConfig().getString("LojaSetada").replace("&", "§").replace("$loja", args[0]));
				} else {
					this.getConfig().set("LojasPadrao."+p.getName()+".World", p.getWorld().getName());
					this.getConfig().set("LojasPadrao."+p.getName()+".X", p.getLocation().getX());
					this.getConfig().set("LojasPadrao."+p.getName()+".Y", p.getLocation().getY());
					this.getConfig().set("LojasPadrao."+p.getName()+".Z", p.getLocation().getZ());
					this.getConfig().set("LojasPadrao."+p.getName()+".Yaw", p.getLocation().getYaw());
					this.getConfig().set("LojasPadrao."+p.getName()+".Pitch", p.getLocation().getPitch());
					this.saveConfig();
					p.sendMessage(this.getConfig().getString("SetadaPadrao").replace("&", "§"));
				}
			} else {
				p.sendMessage(this.getConfig().getString("SemPermissao").replace("&", "§"));
			}

		}
		
		

		
		// The owner's name comes from the arguments, so any player with the permission can reach
		// another player's shops, not only their own.
		if(cmd.getName().equalsIgnoreCase("loja")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("bjloja.loja")) {
					// Two arguments pick a named shop (owner, shop name); one picks that owner's
					// default shop; any other count sends nothing.
					if(args.length == 2) {
						// getString on the shop's section path acts as an existence check: null
						// means nothing is stored there, so NaoEncontrada is sent and the method
						// stops.
						if(this.getConfig().getString("Lojas."+args[0]+"."+args[1]) == null) {
							p.sendMessage(this.getConfig().getString("NaoEncontrada").replace("&", "§"));
							return true;
						} else {
							// The world is looked up by its stored name among the worlds loaded on
							// the server.
							World w = Bukkit.getWorld(this.getConfig().getString("Lojas."+args[0]+"."+args[1]+".World"));
							double x = this.getConfig().getDouble("Lojas."+args[0]+"."+args[1]+".X");
							double y = this.getConfig().getDouble("Lojas."+args[0]+"."+args[1]+".Y");
							double z = this.getConfig().getDouble("Lojas."+args[0]+"."+args[1]+".Z");
							// Yaw and pitch were stored as floats but are read back through
							// getDouble and narrowed to float.
							float yaw = (float) this.getConfig().getDouble("Lojas."+args[0]+"."+args[1]+".Yaw");
							float pitch = (float) this.getConfig().getDouble("Lojas."+args[0]+"."+args[1]+".Pitch");
							// The four-argument constructor leaves yaw and pitch at zero, so they
							// are set afterwards to restore the saved facing direction.
							Location l = new Location(w, x, y, z);
							l.setYaw(yaw);
							l.setPitch(pitch);
							p.teleport(l);
							p.sendMessage(this.getConfig().getString("Teleportado").replace("&", "§").replace("$loja", args[1]));
						
						}
					} else if(args.length == 1) {
						// Here args[0] is the owner whose default shop is looked up under
						// LojasPadrao.<owner>.
						if(this.getConfig().getString("LojasPadrao."+args[0]) == null) {
							p.sendMessage(this.getConfig().getString("NaoEncontrada").replace("&", "§"));
							return true;
						} else {
							World w = Bukkit.getWorld(this.getConfig().getString("LojasPadrao."+args[0]+".World"));
							double x = this.getConfig().getDouble("LojasPadrao."+args[0]+".X");
							double y = this.getConfig().getDouble("LojasPadrao."+args[0]+".Y");
							double z = this.getConfig().getDouble("LojasPadrao."+args[0]+".Z");
							float yaw = (float) this.getConfig().getDouble("LojasPadrao."+args[0]+".Yaw");
							float pitch = (float) this.getConfig().getDouble("LojasPadrao."+args[0]+".Pitch");
							Location l = new Location(w, x, y, z);
							l.setYaw(yaw);
							l.setPitch(pitch);
							p.teleport(l);
							// $loja gets the owner's name, since a default shop has no name of its
							// own.
							p.sendMessage(this.getConfig().getString("TeleportadoPadrao").replace("&", "§").replace("$loja", args[0]));
						}
					}
				} else {
					p.sendMessage(this.getConfig().getString("SemPermissao").replace("&", "§"));
				}
			} else {
				sender.sendMessage("Comando nao executavel no console!");
				
			}

		}
		
		// Deletion only touches the sender's own entries: the player's name, not an argument,
		// picks the owner.
		if(cmd.getName().equalsIgnoreCase("deletarloja")) {
			if (sender instanceof Player) {
				if(sender.hasPermission("bjloja.deletar")) {
					// One argument removes that named shop; any other count removes the default
					// shop.
					if(args.length == 1) {
						if(this.getConfig().getString("Lojas."+p.getName()+"."+args[0]) == null) {
							p.sendMessage(this.getConfig().getString("NaoEncontrada").replace("&", "§"));
							return true;
						} else {
							// Each field is cleared, then the section itself, so the existence
							// check in /loja finds nothing at this path afterwards.
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".World", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".X", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Y", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Z", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Yaw", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0]+".Pitch", null);
							this.getConfig().set("Lojas."+p.getName()+"."+args[0], null);
							this.saveConfig();
							p.sendMessage(this.getConfig().getString("Deletada").replace("&", "§").replace("$loja", args[0]));						
						}					
					} else {
						// The same existence check as for named shops, run against the sender's
						// default-shop section.
						if(this.getConfig().getString("LojasPadrao."+p.getName()) == null) {
							p.sendMessage(this.getConfig().getString("NaoEncontrada").replace("&", "§"));
							return true;
						} else {
							this.getConfig().set("LojasPadrao."+p.getName()+".World", null);
							this.getConfig().set("LojasPadrao."+p.getName()+".X", null);
							this.getConfig().set("LojasPadrao."+p.getName()+".Y", null);
							this.getConfig().set("LojasPadrao."+p.getName()+".Z", null);
							this.getConfig().set("LojasPadrao."+p.getName()+".Yaw", null);
							this.getConfig().set("LojasPadrao."+p.getName()+".Pitch", null);
							this.getConfig().set("LojasPadrao."+p.getName(), null);
							this.saveConfig();
							p.sendMessage(this.getConfig().getString("DeletadaPadrao").replace("&", "§"));						
						}
					}
				} else {
					p.sendMessage(this.getConfig().getString("SemPermissao").replace("&", "§"));
				}
			} else {
				sender.sendMessage("§cComando nao executavel no console!");
				
			}

		}
		
		
		return true;
	}
}
