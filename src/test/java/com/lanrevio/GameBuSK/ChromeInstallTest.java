/*
 * Checks the Chrome driver setup that runs on enable when config.yml says "Chrome: true".
 * DownloadHost answers the plug-in's https download from a local folder with a zip that wraps this
 * machine's /usr/bin/chromedriver. After start, an executable driver must be unpacked under
 * dependencies/chromedriver, the webdriver.chrome.driver property must point to it, and a Chrome
 * browser must open. A second start, with the downloaded zip deleted, must reuse the unpacked
 * driver without fetching the zip again.
 */
package com.lanrevio.GameBuSK;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ch.njol.skript.lang.util.SimpleLiteral;

import host.DownloadHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChromeInstallTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void forgetDriver() {
		// The system property is global to the JVM, so it is cleared so that later tests don't
		// inherit this test's driver path.
		System.clearProperty("webdriver.chrome.driver");
	}

	@Test
	public void chromeDriverIsDownloadedOnceThenUsed() throws Throwable {
		File downloads = folder.newFolder("downloads");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(downloads, "chromedriver_linux32.zip")))) {
			zip.putNextEntry(new ZipEntry("chromedriver"));
			Files.copy(Paths.get("/usr/bin/chromedriver"), zip);
		}
		// URL.setURLStreamHandlerFactory may be called only once per JVM; a second install in the
		// same run would throw an Error.
		DownloadHost.install(downloads);
		File root = folder.newFolder("server");
		File config = new File(root, "plugins/GameBuSK/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), "Chrome: true\n".getBytes());

		Server server = Host.start(root);
		File driver = new File(root, "plugins/GameBuSK/dependencies/chromedriver/chromedriver");
		try {
			assertTrue(driver.canExecute());
			assertEquals(driver.getCanonicalFile(), new File(System.getProperty("webdriver.chrome.driver")).getCanonicalFile());
			Host.run("open %browsertype% [browser] named %string%", Host.literal("chrome", "browsertype"), new SimpleLiteral<>("installed"));
			assertArrayEquals(new Object[] {"installed"}, Host.expr("all browsers").getArray(Host.EVENT));
		} finally {
			Host.closeAll();
			server.stop();
		}

		// Deleting the zip and restarting shows that no new download happens, because the zip does
		// not reappear. The property is still set again to the same unpacked driver.
		File zip = new File(root, "plugins/GameBuSK/dependencies/chrome.zip");
		assertTrue(zip.delete());
		System.clearProperty("webdriver.chrome.driver");
		Host.start(root).stop();
		assertFalse(zip.exists());
		assertEquals(driver.getCanonicalFile(), new File(System.getProperty("webdriver.chrome.driver")).getCanonicalFile());
	}
}
