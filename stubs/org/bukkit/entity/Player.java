// Stands in for Bukkit's API.
package org.bukkit.entity;

public interface Player extends org.bukkit.command.CommandSender {
}
