// Stand-in for a Minecraft server running Bukkit. Started on a server folder, it loads each plugins/*.jar as Bukkit
// does: the main class that the jar's plugin.yml names, from a class loader of that jar that shares only the Bukkit
// and Skript stand-ins with the server, and calls onEnable; stop() calls onDisable.
package org.bukkit;

import ch.njol.skript.Skript;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(File folder) throws Exception {
		Skript.clear();
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		// A jar that fails to load stops the whole start, unlike Bukkit, which logs it and goes
		// on.
		for (File jar : jars == null ? new File[0] : jars) {
			Map<String, Object> description;
			try (JarFile jarFile = new JarFile(jar)) {
				description = new Yaml().load(jarFile.getInputStream(jarFile.getEntry("plugin.yml")));
			}
			ClassLoader loader = new PluginClassLoader(jar.toURI().toURL(), getClass().getClassLoader());
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(new File(jar.getParentFile(), (String) description.get("name")));
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** Takes a plug-in's classes, and the libraries inside its jar, from the jar first; Bukkit and Skript from the server. */
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL jar, ClassLoader server) {
			super(new URL[] {jar}, server);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c == null && !name.startsWith("org.bukkit.") && !name.startsWith("ch.njol.")) {
					try {
						c = findClass(name);
					} catch (ClassNotFoundException e) {
						// not in the jar: the server's
					}
				}
				return c != null ? c : super.loadClass(name, resolve);
			}
		}
	}
}
