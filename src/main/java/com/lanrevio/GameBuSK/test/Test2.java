/*
 * Manual run that creates a Chrome GWebDriver named "Test", fetches it with getWindow, opens a
 * search page, clicks the field named q and then stops the driver.
 */
package com.lanrevio.GameBuSK.test;

import com.lanrevio.GameBuSK.effects.GWebDriver;
import com.lanrevio.GameBuSK.exceptions.AlreadyExistsException;
import com.lanrevio.GameBuSK.types.BrowserType;
import com.lanrevio.GameBuSK.types.SearchType;

import org.openqa.selenium.WebElement;

public class Test2 {

	/**
	 * Unlike Test, a duplicate name is not caught here, so AlreadyExistsException ends the run.
	 */
	public static void main(String[] args) throws AlreadyExistsException, InterruptedException {
		System.setProperty("webdriver.chrome.driver","C:/Users/Administrator/Desktop/Server/RPG/plugins/GameBuSK/dependencies/chromedriver/chromedriver.exe");
		
		GWebDriver.create(BrowserType.CHROME, "Test");
		
		GWebDriver wd = GWebDriver.getWindow("Test");
		System.out.println(GWebDriver.GWebDrivers);
		wd.goTo("https://www.google.com/");
		System.out.println(wd);
		// Waits two seconds after navigation before locating the field.
		Thread.sleep(2000);
		
		WebElement test = wd.GetElement(SearchType.NAME, "q");
		System.out.println(test);
		test.click();
		// Waits one second after the click before calling stop().
		Thread.sleep(1000);
		wd.stop();
	}
}
