/*
 * Registers itself as the handler of the "mojang" command and, when a sender holding quaveno.use
 * runs it with no arguments, sends one chat line per QuaveNoAPI service with its current status.
 */
package net.quaveno.pl;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin
{
    public Main()
    {
    }
    
    @Override
	public void onEnable() {
    	this.getCommand("mojang").setExecutor(this);
    }
        
    @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	if(cmd.getName().equals("mojang")) {
    		if(!sender.hasPermission("quaveno.use")) {
    			sender.sendMessage("§cYou don't have the permission to use this command.");
    			// Returning false also makes Bukkit show the command's usage message.
    			return false;
    		}else {
    			if(args.length == 0) {
    				for(QuaveNoAPI api : QuaveNoAPI.values()) {
    					String name = api.getName();
    					// Each call makes a blocking HTTP request on the calling thread, bounded
    					// by two-second connect and read timeouts.
    					QuaveNoAPI.Status status = api.getStatus(true);
    					sender.sendMessage("§7Mojang State : §e" + name + "§r: " + status.getColor() + status.getDescription());
    				}
    			}
    		}
    	}
    	return true;
    }

}
