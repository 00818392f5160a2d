/*
 * Holds the key of the use_special_tnt advancement. The first time the server does not yet know
 * that key, it loads the definition from the bundled advancements/use_special_tnt.json. It
 * completes the advancement for a player by awarding every criterion still outstanding.
 */
package me.galtalin.tNTDuper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.entity.Player;

/**
 * Registers and grants the "use special TNT" advancement.
 */
public final class AdvancementManager {

    private final NamespacedKey key;

    public AdvancementManager(TNTDuper plugin) {
        key = new NamespacedKey(plugin, "use_special_tnt");
        // Skips loading when an advancement with this key already exists, so it is not registered
        // a second time.
        if (Bukkit.getAdvancement(key) != null) {
            return;
        }
        try (InputStream in = plugin.getResource("advancements/use_special_tnt.json")) {
            Bukkit.getUnsafe().loadAdvancement(key, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void grantUseSpecialTnt(Player player) {
        AdvancementProgress progress = player.getAdvancementProgress(Bukkit.getAdvancement(key));
        for (String criterion : progress.getRemainingCriteria()) {
            progress.awardCriteria(criterion);
        }
    }
}
