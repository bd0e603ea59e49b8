// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: what a server gives a plug-in (its config.yml in
// plugins/<name>/, its logger) and the calls it makes on it. The stand-in server (org.bukkit.Server) sets it up.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	public final void init(File dataFolder) {
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(dataFolder.getName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			try {
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + dataFolder, e);
		}
	}
}
