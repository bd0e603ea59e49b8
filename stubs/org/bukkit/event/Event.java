// Stand-in for Bukkit's org.bukkit.event.Event: what a script runs for.
package org.bukkit.event;

/**
 * Bukkit's Event declares abstract getHandlers(); this one has nothing to implement.
 */
public abstract class Event {
}
