/*
 * Plugin entry point for a Skript addon that drives web browsers through Selenium. On enable it
 * fills in missing config defaults and picks an operating system from the config. When Chrome is
 * enabled and the driver folder next to the plugin jar is absent, it downloads and unzips the
 * Chrome driver there, then points Selenium's driver property at the executable. It then registers
 * the addon's types, followed by the expressions, effects and condition whose patterns use them.
 * The static os, debug and firefoxFL fields are set during onEnable, and the effects read debug to
 * decide whether to print stack traces.
 */
package com.lanrevio.GameBuSK;

import ch.njol.skript.Skript;
import ch.njol.skript.conditions.base.PropertyCondition;
import ch.njol.skript.lang.ExpressionType;

import com.lanrevio.GameBuSK.conditions.CondIsBrowser;
import com.lanrevio.GameBuSK.effects.EffClickElement;
import com.lanrevio.GameBuSK.effects.EffCloseBrowser;
import com.lanrevio.GameBuSK.effects.EffGoToURL;
import com.lanrevio.GameBuSK.effects.EffNewTab;
import com.lanrevio.GameBuSK.effects.EffOpenBrowser;
import com.lanrevio.GameBuSK.effects.EffTypeToElement;
import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.expressions.ExprBrowserType;
import com.lanrevio.GameBuSK.expressions.ExprGetAllWindows;
import com.lanrevio.GameBuSK.expressions.ExprGetBrowser;
import com.lanrevio.GameBuSK.expressions.ExprGetElement;
import com.lanrevio.GameBuSK.expressions.ExprKey;
import com.lanrevio.GameBuSK.expressions.ExprPitch;
import com.lanrevio.GameBuSK.expressions.ExprYaw;
import com.lanrevio.GameBuSK.misc.Debug;
import com.lanrevio.GameBuSK.types.BrowserType;
import com.lanrevio.GameBuSK.types.Element;
import com.lanrevio.GameBuSK.types.KeyType;
import com.lanrevio.GameBuSK.types.SearchType;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.ant.compress.taskdefs.Unzip;
import org.apache.commons.io.FileUtils;
import org.bukkit.plugin.java.JavaPlugin;
import org.openqa.selenium.WebElement;

public class GameBuSK extends JavaPlugin{
	
	/**
	 * Set to "Windows", "Linux" or "Mac" by onEnable, and left untouched when the configured OS
	 * name matches none of them.
	 */
	public static String os;

	/**
	 * Copied from the "debug" config key in onEnable and null until then, so unboxing it earlier
	 * would throw.
	 */
	public static Boolean debug;
	
	/**
	 * Path of the Firefox driver executable. It is reset to null on every enable and assigned only
	 * in the Windows branch.
	 */
	public static File firefoxFL;
	
	public static void main(String[] args) {
		
	}
	
	@Override
	public void onEnable() {
		boolean googleDriverExists = false; //chrome driver currently exists
		{ //Get a file
		// The jar's directory is its code source path with the last segment cut off, so
		// "/srv/plugins/GameBuSK.jar" becomes "/srv/plugins". Only %20 is decoded, so any other
		// escaped characters stay as they are.
		String path = this.getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
		path = path.substring(0, path.lastIndexOf("/"));
		path = path.replaceAll("%20", " "); //decode spaces in the jar path
		File chromeD = new File(path + "/GameBuSK/dependencies/chrome.zip");
		File firefoxD = new File(path + "/GameBuSK/dependencies/firefox.zip");
		//Downloaded drivers are unzipped with Apache Ant
		{
		File chromeF = null;
		File firefoxF = null;
		String chromeFL = null;
		firefoxFL = null;
		URL chromeLoc = null;
		URL firefoxLoc = null;
		// A key gets its default only when it is missing, so existing values are never
		// overwritten. Nothing reaches disk until saveConfig runs at the end of this block.
		if(!this.getConfig().contains("Chrome")) {
			this.getConfig().set("Chrome", false);
			this.getLogger().info("Chrome is false");
		}
		if(!this.getConfig().contains("Firefox")) {
			this.getConfig().set("Firefox", false);
			this.getLogger().info("Firefox is false");
		}
		if(!this.getConfig().contains("Linux")) {
			this.getConfig().set("Linux", false);
			this.getLogger().info("Linux is false");
		}
		// The OS name is stored once. Later starts read the stored value, so editing this key
		// overrides the detected system.
		if (!this.getConfig().contains("operating system")) {
			this.getConfig().set("operating system", System.getProperty("os.name"));
			this.getLogger().info("OS is " + System.getProperty("os.name"));
		}
		if (!this.getConfig().contains("debug")) {
			this.getConfig().set("debug", false);
		}
		debug = this.getConfig().getBoolean("debug");

		// Branches match by substring and in order. "Mac OS X", for example, reaches the third
		// branch through "Mac". An unmatched name leaves chromeF null, which skips both the
		// download and the driver setup below.
		if (this.getConfig().getString("operating system").contains("Windows")) {
			os = "Windows";
			Debug.Debug("Operating system is windows");
			
			chromeF = new File(path + "/GameBuSK/dependencies/" +  "chromedriver");
			chromeFL = (chromeF + "/chromedriver.exe");
			firefoxF = new File(path + "/GameBuSK/dependencies/" +   "firefoxdriver");
			firefoxFL = new File(firefoxF + "/" +  "firefoxdriver.exe");
			Debug.Debug("defined new file " + chromeF);
			try {
				chromeLoc = new URL("https://chromedriver.storage.googleapis.com/2.20/chromedriver_win32.zip");
				Debug.Debug("Downloading chrome from " + chromeLoc);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			try {
				firefoxLoc = new URL("https://github.com/jgraham/wires/releases/download/v0.5.0/wires-v0.5.0-win.zip");
				Debug.Debug("Downloading firefox from " + firefoxLoc);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		else if (this.getConfig().getString("operating system").contains("Linux")) {
			os = "Linux";
			chromeF = new File(path + "/GameBuSK/dependencies/" +  "chromedriver");
			chromeFL = (chromeF + "/" +  "chromedriver");
			firefoxF = new File(path + "/GameBuSK/dependencies/" +   "firefoxdriver");
			try {
				chromeLoc = new URL("https://chromedriver.storage.googleapis.com/2.20/chromedriver_linux32.zip");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			try {
				firefoxLoc = new URL("https://github.com/jgraham/wires/releases/download/v0.5.0/wires-0.5.0-linux64.gz");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		else if (this.getConfig().getString("operating system").contains("Mac") || this.getConfig().getString("operating system").contains("OS X")) {
			os = "Mac";
			chromeF = new File(path + "/GameBuSK/dependencies/" +  "chromedriver");
			chromeFL = (chromeF + "/" + "chromedriver");
			firefoxF = new File(path + "/GameBuSK/dependencies/" +   "firefoxdriver");
			try {
				chromeLoc = new URL("https://chromedriver.storage.googleapis.com/2.20/chromedriver_mac32.zip");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			try {
				firefoxLoc = new URL("https://github.com/jgraham/wires/releases/download/v0.5.0/wires-0.5.0-osx.gz");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		}
		else {
			this.getLogger().severe("Selenium does not support this operating system");
		}
		// The folder's existence is the only marker of an installed driver, so deleting the folder
		// forces a fresh download on the next enable.
		if (this.getConfig().getBoolean("Chrome") && chromeF != null && !chromeF.exists()) { //driver folder has not been created yet
			this.getLogger().info("Chrome has been enabled but the driver has not been downloaded... downloading now. Please do not close the server.");
			try {
				// The zip is saved to chromeD and then extracted into chromeF. Any failure is
				// printed and enabling continues.
				FileUtils.copyURLToFile(chromeLoc, chromeD); //DOWNLOAD!
				this.getLogger().info("Unzipping file...");
				Unzip chromeUnzip = new Unzip();
				chromeUnzip.setSrc(chromeD);
				chromeUnzip.setDest(chromeF);
				chromeUnzip.execute();
			}
			catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			catch (NullPointerException e) {
				this.getLogger().severe("Operating system not supported, could not download chrome.");
			}
		} 
		// This runs whenever the folder exists, even with Chrome disabled in the config.
		// webdriver.chrome.driver is the system property Selenium's ChromeDriver reads to find its
		// executable.
		if (chromeF != null && chromeF.exists()){
			googleDriverExists = true;
			System.setProperty("webdriver.chrome.driver", chromeFL.toString()); //set google driver path
			Debug.Debug("set chrome driver property to " + chromeFL.toString());
			File theFile = new File(chromeFL); //Set theFile to this file
			Debug.Debug("setting file \"theFile\" to \"" + chromeFL + "\"");
			Debug.Debug("can theFile execute?: " + theFile.canExecute());
			// Extraction may not keep the execute permission that the driver needs on Linux and
			// Mac, so it is set explicitly. The Debug lines report the state before and after.
			theFile.setExecutable(true);
			Debug.Debug("setting \"" + chromeFL + "\" as executable");
			Debug.Debug("now can theFile execute?: " + theFile.canExecute());
			Debug.Debug("The driver at runtime is: " + System.getProperty("webdriver.chrome.driver"));
		}
	
	this.saveConfig();
		}
}
		try {
			
			// Placeholders such as %browser% and %element% in the patterns below refer to Skript
			// types, so these registrations come before any syntax.
			GWebDriver.register();
			
			//Register types
			BrowserType.register();
			Element.register();
			SearchType.register();
			KeyType.register();
			
			//Startup work
			Skript.registerAddon(this);
			
			//Expressions
			Skript.registerExpression(ExprYaw.class, Number.class, ExpressionType.PROPERTY, "[gamebuster's] [fixed] yaw of %location%", "%location%'s [fixed] yaw");
			// Square brackets mark optional words and (a|b) marks a choice. Each string is a
			// separate pattern, and its index reaches init as matchedPattern.
			Skript.registerExpression(ExprPitch.class, Number.class, ExpressionType.PROPERTY, "[gamebuster's] [fixed] pitch of %location%", "%location%'s [fixed] pitch");
			Skript.registerExpression(ExprGetBrowser.class, GWebDriver.class, ExpressionType.PROPERTY, "browser named %string%");
			Skript.registerExpression(ExprGetAllWindows.class, String.class, ExpressionType.SIMPLE, "all browsers");
			Skript.registerExpression(ExprBrowserType.class, BrowserType.class, ExpressionType.PROPERTY, "type of %browser%", "%browser%'s type");
			Skript.registerExpression(ExprGetElement.class, WebElement.class, ExpressionType.PROPERTY, "element found (by|using) %searchtype% [with parameter] %string% in %browser%");
			Skript.registerExpression(ExprKey.class, String.class, ExpressionType.PROPERTY, "%keytype% [key]");
			//Effects
			Skript.registerEffect(EffGoToURL.class, "(go to|open) [url] %string% in %browser%", "set %browser%'s url to %string%");
			Skript.registerEffect(EffNewTab.class, "open new tab in %browser%");
			Skript.registerEffect(EffCloseBrowser.class, "close browser %browser%");
			Skript.registerEffect(EffOpenBrowser.class, "open %browsertype% [browser] named %string%");
			Skript.registerEffect(EffClickElement.class, "click %element%");
			Skript.registerEffect(EffTypeToElement.class, "send [key[s]] %string% to %element%");
			
			//Conditions
			PropertyCondition.register(CondIsBrowser.class, "browsertype", "browsertype");
			
			this.getLogger().info("Do not take life too seriously. You will never get out of it alive.");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDisable() {
		//pick one of two messages at random
		double n = Math.random() * 100;
		// Math.random() lies in [0, 1), so n lies in [0, 100) and each message has an even chance.
		// For example, n = 37.2 prints the first.
		if(n < 50) {
			this.getLogger().info("NO GOD! NO GOD PLEASE NO, NOO NOOO.... NOOOOOOOOOOOOOOOOOOOO!");
		}
		else {
			this.getLogger().info("Y u do dis 3:");
		}
	}
}
