/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit.entity;

public interface Pig extends LivingEntity {
}
