/*
 * Wraps a Selenium WebDriver as the Skript type "browser" and keeps every browser opened through
 * create in one static map keyed by the name it was created with. create starts a Firefox or
 * Chrome driver and adds the entry only after the driver is built, so a failed start leaves the
 * name free. getWindow, getKey, getAllKeys and stop all read or change that same map. The class is
 * also a Skript expression whose get resolves a name through getWindow. Instances that were not
 * filled in by create have a null driver, so GetElement, newTab and goTo need an instance taken
 * from the map.
 */
package com.lanrevio.GameBuSK.effects;

import ch.njol.skript.classes.ClassInfo;
import ch.njol.skript.classes.Parser;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.skript.lang.util.SimpleExpression;
import ch.njol.skript.registrations.Classes;
import ch.njol.util.Kleenean;

import com.lanrevio.GameBuSK.GameBuSK;
import com.lanrevio.GameBuSK.exceptions.AlreadyExistsException;
import com.lanrevio.GameBuSK.misc.Debug;
import com.lanrevio.GameBuSK.types.BrowserType;
import com.lanrevio.GameBuSK.types.SearchType;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.firefox.FirefoxBinary;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.firefox.FirefoxProfile;

public class GWebDriver extends SimpleExpression<GWebDriver>{
	
	/**
	 * Set by create; stays null on any instance that create did not build.
	 */
	public WebDriver driver;
	public String name;
	/**
	 * Holds the BrowserType chosen in create, not a driver.
	 */
	public Object type;
	/**
	 * Shared, process-wide registry of open browsers, keyed by the name given to create.
	 */
	public static Map<String, GWebDriver> GWebDrivers = new HashMap<String, GWebDriver>();
	/**
	 * Name sub-expression that get resolves when this class is used as an expression.
	 */
	private Expression<String> objname;
	
	public static void register() {
		// Registers "browser" with Skript; toString and variable naming both go through getKey, so
		// a registered browser shows as its name.
		Classes.registerClass(new ClassInfo<GWebDriver>(GWebDriver.class, "browser").user(new String[] {"browser"})
				.name("browser")
				.parser(new Parser<GWebDriver>() {
					// Returning null means script text is never parsed into a browser; browsers
					// only come from the registry.
					public GWebDriver parse(String s, ParseContext context) {
				    	return null; 
				    }
					public String getVariableNamePattern() {
						return ".+";
					}
					@Override
					public String toString(GWebDriver locDriver, int flags) {
						return getKey(locDriver);
					}
					@Override
					public String toVariableNameString(GWebDriver locDriver) {
						return getKey(locDriver);
					}						 
				})
		);
	}
	
	/**
	 * Linear search for the entry whose value equals the given driver; cost grows with the number
	 * of open browsers.
	 */
	public static String getKey(GWebDriver locDriver) {
		
		for(Map.Entry<String, GWebDriver> entry : GWebDrivers.entrySet()) {
			if(locDriver.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		// Fallback for a driver that is not in the map, for example one already stopped.
		return locDriver.toString();
	}
	
	public static GWebDriver getWindow(String s) {
		return GWebDrivers.get(s);
	}
	
	public static String[] getAllKeys() {
		// Snapshot of the current names; later puts or removes do not change the returned array.
		return GWebDrivers.keySet().toArray(new String[GWebDrivers.size()]);
		
	}
	
	/**
	 * Throws only when the name is taken; a browser that fails to start is logged and simply not
	 * registered, and no exception reaches the caller.
	 */
	public static void create(final BrowserType finalType, String name) throws AlreadyExistsException{
		GWebDriver value = GWebDrivers.get(name);
		if(value == null) {
			final GWebDriver createdDriver = new GWebDriver();
			if(finalType == BrowserType.FIREFOX) {
				try {
					final FirefoxBinary binary = new FirefoxBinary(GameBuSK.firefoxFL);
					final FirefoxProfile profile = new FirefoxProfile();
					final WebDriver theDriver = new FirefoxDriver(binary, profile);
					System.out.println("GWebDriver createdDriver is " + createdDriver);
					createdDriver.driver = theDriver;
					System.out.println("Driver: " + createdDriver.driver);
					createdDriver.name = name;
					System.out.println("Name: " + createdDriver.name);
					createdDriver.type = BrowserType.FIREFOX;
					System.out.println("Type: " + createdDriver.type);
					// Put happens last, so a constructor failure above skips registration.
					GWebDrivers.put(name, createdDriver);
				}
				catch(WebDriverException e) {
					if(GameBuSK.debug) {
						e.printStackTrace();
					}
					System.out.println("[SEVERE]: You have not enabled firefox in the config. Stop the server and enable firefox in the config, then restart the server");
				};
			}
			if(finalType == BrowserType.CHROME) {
				System.out.println(BrowserType.CHROME);
				try {
					System.out.println(1);
					final WebDriver theDriver = new ChromeDriver();
					System.out.println("GWebDriver createdDriver is " + createdDriver);
					createdDriver.driver = theDriver;
					System.out.println("Driver: " + createdDriver.driver);
					createdDriver.name = name;
					System.out.println("Name: " + createdDriver.name);
					createdDriver.type = BrowserType.CHROME;
					System.out.println("Type: " + createdDriver.type);
					GWebDrivers.put(name, createdDriver);
					System.out.println(GWebDrivers + "test");
				}
				catch(IllegalStateException e) {
					try {
						if(GameBuSK.debug) {
							e.printStackTrace();
						}
						System.out.println("[SEVERE]: You have not enabled chrome in the config. Stop the server and enable chrome in the config, then restart the server");
					}
					//for non-bukkit environements
					catch(NullPointerException n) {
						System.out.println("non-bukkit environment");
					}
				}
			}
			
			if(finalType == BrowserType.GHOST) {
				//not supported currently
			}
		}
		else {
			throw new AlreadyExistsException(name);
		}
	}
	
	/**
	 * Removes the map entry before quitting so the name is free even if quit throws; an
	 * unregistered instance removes nothing because getKey then returns toString.
	 */
	public void stop() {
		String key = getKey(this);
		GWebDrivers.remove(key);
		driver.quit();
	}
	
	public WebDriver type() {
		return (WebDriver)this.type;
	}
	
	public WebDriver getDriver() {
		return driver;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * Derived from the driver's runtime class rather than the type field; returns null when the
	 * driver is null or of another kind.
	 */
	public BrowserType getType() {
		if(driver instanceof FirefoxDriver) {
			return BrowserType.FIREFOX;
		}
		else if(driver instanceof ChromeDriver) {
			return BrowserType.CHROME;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Maps each SearchType to the matching By locator and returns the first match; returns null
	 * for an unlisted search type or when nothing matches.
	 */
	public WebElement GetElement(SearchType searchType, String parameter) {
		try {
			if(searchType == SearchType.CLASS_NAME) {
				return this.driver.findElement(By.className(parameter));
			}
			else if(searchType == SearchType.CSS_SELECTOR) {
				return this.driver.findElement(By.cssSelector(parameter));
			}
			else if(searchType == SearchType.ID) {
				return this.driver.findElement(By.id(parameter));
			}
			else if(searchType == SearchType.LINK_TEXT) {
				return this.driver.findElement(By.linkText(parameter));
			}
			else if(searchType == SearchType.NAME) {
				System.out.println("Driver is: " + this.driver);
				System.out.println("Type is: " + this.type);
				System.out.println("Name is: " + this.name);
				System.out.println("Searching by: " + searchType);
				WebElement element = this.driver.findElement(By.name(parameter));
				if(element instanceof WebElement) {
					System.out.println(element + " is a Web element");
				}
				System.out.println(element);
				System.out.println(element.getClass());
				return element;
			}
			else if(searchType == SearchType.PARTIAL_LINK_TEXT) {
				return this.driver.findElement(By.partialLinkText(parameter));
			}
			else if(searchType == SearchType.TAG_NAME) {
				return this.driver.findElement(By.tagName(parameter));
			}
			else if(searchType == SearchType.XPATH) {
				return this.driver.findElement(By.xpath(parameter));
			}
			else {
				return null;
			}
		}
		catch(NoSuchElementException e) {
			if(GameBuSK.debug) {
				e.printStackTrace();
			}
			System.out.println("No element was found using " + this.type + " with parameter \"" + parameter + "\" in " + this.driver.getTitle());
			return null;
		}
	}
	
	public void newTab() {
		try {
			// Both branches run the same script; the OS check only changes the debug output. If os
			// is null, the NullPointerException handler below opens the tab anyway.
			if(!GameBuSK.os.contains("Mac") && !GameBuSK.os.contains("OS X")) {
				Debug.Debug("newtab other");
				Debug.Debug("driver");
				Debug.Debug("------------------------------------------------");
				Debug.Debug("Driver: " + this.driver);
				Debug.Debug("Name: " + this.name);
				Debug.Debug("Type: " + this.type);
				Debug.Debug("Driver: " + this.driver);
				Debug.Debug("This: " + this);
				((JavascriptExecutor) driver).executeScript("window.open()");
			}
			else {
				Debug.Debug("newtab MAC");
				((JavascriptExecutor) driver).executeScript("window.open()");
			}
		}
		//for non-bukkit environmemnts
		catch(NullPointerException e) {
			System.out.println("Possible non-bukkit environment detected, assuming operating system is WINDOWS and trying again. A Nullpointer exception will appear below.");
			e.printStackTrace();
			((JavascriptExecutor) driver).executeScript("window.open()");
		}
	}
	
	/**
	 * Any WebDriverException from navigation is reported as a bad URL and swallowed, so callers
	 * cannot tell that it failed.
	 */
	public void goTo(String URL) {
		
		try {
			this.driver.get(URL);
		}
		catch(WebDriverException e) {
			System.out.println(URL + " is not a valid url, cannot go there");
		}
	}
	
	  @Override
	  public Class<? extends GWebDriver> getReturnType() {
		    return GWebDriver.class;
	  }
	@Override
	public boolean isSingle() {
		return true;
	}
	@SuppressWarnings("unchecked")
	@Override
	public boolean init(Expression<?>[] expr, int matchedPattern, Kleenean delayed, SkriptParser.ParseResult parseResult) {
		this.objname = (Expression<String>) expr[0];
		return true;
	}
	@Override
	public String toString(Event event, boolean debug) {
		return "browser";
	}
	/**
	 * Always one element; it is null when the name is not registered.
	 */
	@Override
	protected GWebDriver[] get(Event e) {
		return new GWebDriver[] {getWindow(objname.getSingle(e))};
	}
}
