// Stand-in for Bukkit's org.bukkit.Location: only the facing (yaw and pitch) that the add-on reads and sets.
package org.bukkit;

/**
 * Built with no world or coordinates, unlike Bukkit's Location.
 */
public class Location {

	private float yaw;
	private float pitch;

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
}
