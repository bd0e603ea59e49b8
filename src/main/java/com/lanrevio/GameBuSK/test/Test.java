/*
 * Manual run that points Selenium at a local Chrome driver, creates a Chrome GWebDriver named
 * "Test", opens a search page and clicks the element named q, printing the GWebDrivers map before
 * and after.
 */
package com.lanrevio.GameBuSK.test;

import com.lanrevio.GameBuSK.GameBuSK;
import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.exceptions.AlreadyExistsException;
import com.lanrevio.GameBuSK.types.BrowserType;
import com.lanrevio.GameBuSK.types.SearchType;

import org.openqa.selenium.WebElement;

public class Test {

	public static void main(String[] args) {
		System.setProperty("webdriver.chrome.driver","C:/Users/Administrator/Desktop/Server/RPG/plugins/GameBuSK/dependencies/chromedriver/chromedriver.exe");
		
		System.out.println(GWebDriver.GWebDrivers);
		System.out.println(GWebDriver.GWebDrivers.keySet());
		try {
			GWebDriver.create(BrowserType.CHROME, "Test");
		} catch (AlreadyExistsException e) {
			// The trace prints only when debug is on, or if reading the flag throws
			// NullPointerException; either way the run continues with whatever driver is stored
			// under Test.
			try {
				if(GameBuSK.debug) e.printStackTrace();
			}
			catch(NullPointerException np) {
				e.printStackTrace();
			}
		}
		System.out.println(GWebDriver.GWebDrivers);
		GWebDriver value = GWebDriver.GWebDrivers.get("Test");
		value.goTo("www.google.com");
		WebElement search = value.GetElement(SearchType.NAME, "q");
		search.click();
		System.out.println(GWebDriver.GWebDrivers.keySet());
	}
}
