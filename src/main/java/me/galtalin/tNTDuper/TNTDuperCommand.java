/*
 * Handles the /tntduper command: onCommand lowercases the first argument and routes it to one
 * private handler per subcommand, and each handler checks its own arguments and replies to the
 * sender. The handlers pass list changes and confiscation to the plugin's access manager, flip
 * flags through the config manager, and leave reloading to the plugin itself. onTabComplete
 * mirrors the same subcommand names and argument shapes, so the two methods must be kept in step
 * when a subcommand is added. Every path of onCommand returns true, so Bukkit never prints the
 * command's registered usage text.
 */
package me.galtalin.tNTDuper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.StringUtil;

/**
 * Handles the /tntduper command and its subcommands.
 */
public final class TNTDuperCommand implements CommandExecutor, TabCompleter {

    /**
     * Shared plugin instance; every handler reaches the access manager, the config manager and the
     * reload logic through it.
     */
    private final TNTDuper plugin;

    public TNTDuperCommand(TNTDuper plugin) {
        this.plugin = plugin;
    }

    // --- CommandExecutor ---

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0) {
            sender.sendMessage("Usage: /tntduper <give|allow|deny|allowlist|denylist|enabled|disabled|confiscate|reload>");
            return true;
        }

        // Lowercasing makes subcommands case-insensitive, so "GIVE" and "Give" both reach
        // handleGive.
        String sub = args[0].toLowerCase();

        switch (sub) {
            case "give" -> handleGive(sender, args);
            case "allow" -> handleAllow(sender, args);
            case "deny" -> handleDeny(sender, args);
            case "allowlist" -> handleAllowlist(sender);
            case "denylist" -> handleDenylist(sender);
            case "enabled" -> handleEnabled(sender);
            case "disabled" -> handleDisabled(sender);
            case "confiscate" -> handleConfiscate(sender, args);
            case "reload" -> handleReload(sender);
            default -> sender.sendMessage("Unknown subcommand. Usage: /tntduper <give|allow|deny|allowlist|denylist|enabled|disabled|confiscate|reload>");
        }
        return true;
    }

    // --- Sub-command handlers ---

    private void handleGive(CommandSender sender, String[] args) {
        // Needs the subcommand, a player name and an amount; any arguments after the third are
        // ignored.
        if (args.length < 3) {
            sender.sendMessage("Usage: /tntduper give <playername> <amount>");
            return;
        }

        // getPlayerExact matches only an online player with exactly this name, so offline players
        // and partial names end up in the not-found branch.
        Player target = Bukkit.getPlayerExact(args[1]);
        if (target == null) {
            sender.sendMessage("Player not found: " + args[1]);
            return;
        }

        int amount;
        try {
            // The range check sits inside the try so that both failures stop the command: "0" or
            // "65" fail the range test, and "abc" throws NumberFormatException into the catch
            // below.
            amount = Integer.parseInt(args[2]);
            if (amount < 1 || amount > 64) {
                sender.sendMessage("Amount must be between 1 and 64.");
                return;
            }
        } catch (NumberFormatException e) {
            sender.sendMessage("Invalid amount: " + args[2]);
            return;
        }

        // The factory builds a stack of 4, so setAmount must follow to replace that size with the
        // requested count.
        ItemStack item = TntFactory.createOperationalShortcut(plugin);
        item.setAmount(amount);
        // addItem returns the stacks that did not fit, and subtracting them makes the message
        // report what actually arrived. For example, asking for 10 with room for 6 leaves 4 over,
        // and the message says 6. The leftovers are not dropped or stored anywhere.
        for (ItemStack rest : target.getInventory().addItem(item).values()) {
            amount -= rest.getAmount();
        }
        sender.sendMessage("Gave " + amount + " Operational Shortcut TNT to " + target.getName() + ".");
    }

    private void handleAllow(CommandSender sender, String[] args) {
        if (args.length < 2) {
            sender.sendMessage("Usage: /tntduper allow <playername>");
            return;
        }
        String name = args[1];
        // A false result gets one message that covers both an existing entry and an unresolved
        // name, because the boolean cannot tell these cases apart.
        boolean added = plugin.getAccessManager().allowPlayer(name);
        if (added) {
            sender.sendMessage(name + " has been added to the allowlist.");
        } else {
            sender.sendMessage(name + " is already on the allowlist or could not be resolved.");
        }
    }

    private void handleDeny(CommandSender sender, String[] args) {
        if (args.length < 2) {
            sender.sendMessage("Usage: /tntduper deny <playername>");
            return;
        }
        String name = args[1];
        boolean added = plugin.getAccessManager().denyPlayer(name);
        if (added) {
            sender.sendMessage(name + " has been added to the denylist.");
        } else {
            sender.sendMessage(name + " is already on the denylist or could not be resolved.");
        }
    }

    private void handleAllowlist(CommandSender sender) {
        Set<UUID> list = plugin.getAccessManager().getAllowlist();
        if (list.isEmpty()) {
            sender.sendMessage("Allowlist is empty.");
            return;
        }
        sender.sendMessage("Allowlist (" + list.size() + " players):");
        for (UUID uuid : list) {
            // A UUID can map to an OfflinePlayer with no known name, so the UUID string is printed
            // instead in that case.
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            String name = player.getName();
            sender.sendMessage("  - " + (name != null ? name : uuid.toString()));
        }
    }

    private void handleDenylist(CommandSender sender) {
        Set<UUID> list = plugin.getAccessManager().getDenylist();
        if (list.isEmpty()) {
            sender.sendMessage("Denylist is empty.");
            return;
        }
        sender.sendMessage("Denylist (" + list.size() + " players):");
        for (UUID uuid : list) {
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            String name = player.getName();
            sender.sendMessage("  - " + (name != null ? name : uuid.toString()));
        }
    }

    private void handleEnabled(CommandSender sender) {
        // Checking first makes a repeated command report that nothing changed instead of writing
        // the same flag again.
        if (plugin.getConfigManager().isTntEnabled()) {
            sender.sendMessage("TNTDuper is already enabled.");
            return;
        }
        plugin.getConfigManager().setTntEnabled(true);
        sender.sendMessage("TNTDuper has been enabled.");
    }

    private void handleDisabled(CommandSender sender) {
        if (!plugin.getConfigManager().isTntEnabled()) {
            sender.sendMessage("TNTDuper is already disabled.");
            return;
        }
        plugin.getConfigManager().setTntEnabled(false);
        sender.sendMessage("TNTDuper has been disabled.");
    }

    private void handleConfiscate(CommandSender sender, String[] args) {
        if (args.length < 2) {
            sender.sendMessage("Usage: /tntduper confiscate <enabled|disabled>");
            return;
        }

        // The mode is lowercased as well, so "Enabled" and "ENABLED" are accepted.
        String mode = args[1].toLowerCase();
        if ("enabled".equals(mode)) {
            if (plugin.getConfigManager().isConfiscateDeniedPlayerTnt()) {
                sender.sendMessage("Confiscation is already enabled.");
                return;
            }
            plugin.getConfigManager().setConfiscateDeniedPlayerTnt(true);
            sender.sendMessage("Confiscation of custom TNT from denied players has been enabled.");
            // Immediately apply confiscation to currently online players
            for (Player online : Bukkit.getOnlinePlayers()) {
                // This call is made for every online player whatever list they are on; which of
                // them lose items is decided inside confiscateFromPlayer.
                plugin.getAccessManager().confiscateFromPlayer(online);
            }
        } else if ("disabled".equals(mode)) {
            if (!plugin.getConfigManager().isConfiscateDeniedPlayerTnt()) {
                sender.sendMessage("Confiscation is already disabled.");
                return;
            }
            // Disabling only clears the flag; nothing here gives back items that were already
            // confiscated.
            plugin.getConfigManager().setConfiscateDeniedPlayerTnt(false);
            sender.sendMessage("Confiscation of custom TNT from denied players has been disabled.");
        } else {
            sender.sendMessage("Usage: /tntduper confiscate <enabled|disabled>");
        }
    }

    private void handleReload(CommandSender sender) {
        // The whole reload is left to the plugin, and the reply is sent without checking whether
        // the reload succeeded.
        plugin.reloadPluginConfig();
        sender.sendMessage("TNTDuper configuration reloaded.");
    }

    // --- TabCompleter ---

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) {
            // copyPartialMatches keeps the options that start with the typed prefix, ignoring
            // case; for example, "d" yields deny, denylist and disabled.
            return StringUtil.copyPartialMatches(args[0],
                    Arrays.asList("give", "allow", "deny", "allowlist", "denylist", "enabled", "disabled", "confiscate", "reload"),
                    new ArrayList<>());
        }
        if (args.length == 2) {
            String sub = args[0].toLowerCase();
            // These three subcommands take a player name second, so every online player's name is
            // offered, even though allow and deny also resolve names of players who are offline.
            if ("give".equals(sub) || "allow".equals(sub) || "deny".equals(sub)) {
                List<String> names = new ArrayList<>();
                for (Player player : Bukkit.getOnlinePlayers()) {
                    names.add(player.getName());
                }
                return StringUtil.copyPartialMatches(args[1], names, new ArrayList<>());
            }
            if ("confiscate".equals(sub)) {
                return StringUtil.copyPartialMatches(args[1], Arrays.asList("enabled", "disabled"), new ArrayList<>());
            }
        }
        // An empty list means no suggestions at all for a third argument or for subcommands
        // without a second argument; returning null would make Bukkit offer player names instead.
        return Collections.emptyList();
    }
}
