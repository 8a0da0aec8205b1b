/*
 * Counts a player's saved homes and the saved warps by reloading the YAML files from disk on every
 * call, and plays teleport feedback at a player's location.
 */
package de.lantanex.utils;

import java.io.File;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class TeleportManager {
  
  public static Integer countHomes(final String UUID){
    File file = new File("plugins//ProfessionalTeleport//homes.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    if(cfg.getString(UUID) != null){
    int i = 0;
    // getKeys(false) returns only direct children, so each home counts once regardless of its
    // nested fields.
    for (String Home : cfg.getConfigurationSection(UUID).getKeys(false))
    {
      i++;
    }
    return i;
  }
    return 0;
  }
  public static Integer countWarps(){
    File file = new File("plugins//ProfessionalTeleport//warps.yml");
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
    int i = 0;
    // The empty path addresses the file's root section, so each top-level warp name counts once.
    for (String Warp : cfg.getConfigurationSection("").getKeys(false))
    {
      i++;
    }
    return i;
  }


  public static void playTeleportEffects(final Player p) {
    // The effect and the sound play at the player's current location.
    p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 15);
    p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_FLAP, 15, 15);
  }
}
